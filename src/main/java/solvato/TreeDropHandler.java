/*
 * Drop target for the library tree that moves or copies tracks between groups and moves group
 * nodes under other groups. While a drag hovers, dragOver highlights the candidate node through
 * the tree's selectedNode field and rejects forbidden targets. It also restarts a 600 ms one-shot
 * timer whenever the hovered path changes, and when the timer fires ExpandHoverListener expands
 * hoverPath. The node being moved is the tree's dragNode field; drop reads it, and both drop and
 * dragExit clear the shared tree fields. Track changes are written through FileArchiveDatabase,
 * and group moves through LibraryManager before the tree model is updated.
 */
package solvato;

import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public final class TreeDropHandler extends DropTarget implements DropTargetListener
{
	private Logger log = Logger.getLogger(this.getClass().getName());
	FileArchiveTree tree;
	private Timer expandTimer;
	/**
	 * Last path seen by dragOver; ExpandHoverListener reads it when the timer fires.
	 */
	TreePath hoverPath;
	
	public TreeDropHandler(JComponent paramJComponent)
	{
		super();
		this.tree = ((FileArchiveTree)paramJComponent);
		// Move is the default drop action.
		this.setDefaultActions(DnDConstants.ACTION_MOVE);
		this.expandTimer = new Timer(600, new ExpandHoverListener(this));
		// One-shot, so a path expands once after 600 ms of hovering rather than repeatedly.
		this.expandTimer.setRepeats(false);
	}

	@Override
	public final synchronized void dragOver(DropTargetDragEvent event)
	{
	    Point point = event.getLocation();
		TreePath imposedTreePath = this.tree.getClosestPathForLocation(point.x, point.y);
		DefaultMutableTreeNode destinationNode = (DefaultMutableTreeNode) imposedTreePath.getLastPathComponent();
		FolderNode folderNode = (FolderNode) destinationNode.getUserObject();
		// The group with id "2" and history groups never accept drops.
		if (folderNode!=null &&
		    (folderNode.getId().equals("2") || FileArchiveTree.isHistoryGroup(folderNode)))
		{
			event.rejectDrag();
		}
		else
		{
			// A dragged group cannot go into its own subtree, and isNodeDescendant also counts the
			// node itself. This rejection returns before the hover-path update below.
			if (this.tree.dragNode != null &&
			    this.tree.dragNode.isNodeDescendant(destinationNode))
			{
				event.rejectDrag();
				return;
			}
			// The accepted target is recorded as the tree's highlight, and the tree is repainted
			// to show it.
			this.tree.selectedNode = destinationNode;
			this.tree.repaint();
			event.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
		}
		// Paths are compared by reference; a changed path restarts the timer, so expansion waits
		// until the pointer stays on one path.
		if (imposedTreePath != this.hoverPath)
		{
			this.hoverPath = imposedTreePath;
			this.expandTimer.restart();
		}
	}

	@Override
	public final synchronized void dragExit(DropTargetEvent dropTargetEvent)
	{
		// Leaving the tree removes the highlight.
		this.tree.selectedNode = null;
		this.tree.repaint();
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void drop(DropTargetDropEvent event)
	{
		this.log.info("Drop to FA-tree");
		Transferable transferable = event.getTransferable();
		// Labelled block: a failed transfer breaks out to the cleanup that follows it.
		dropHandling:
		if (transferable != null)
		{
			TreePath closestPath;
			DefaultMutableTreeNode destinationNode;
			Point location;
			FolderNode destinationFolderNode;
			Track2 track;
			Iterator<?> iterator;
			if (transferable.isDataFlavorSupported(FileArchiveTransferable.fileArchiveFlavor))
			{
				this.log.info("Drag from FA to Tree");
				ArrayList<Track2> tracks;
				try
				{
					// The file-archive flavor carries the dragged tracks as a list.
					tracks = (ArrayList<Track2>)transferable.getTransferData(FileArchiveTransferable.fileArchiveFlavor);
				}
				catch (UnsupportedFlavorException e)
				{
					this.log.log(Level.WARNING, "", e);
					break dropHandling;
				}
				catch (IOException e)
				{
					this.log.log(Level.WARNING, "", e);
					break dropHandling;
				}
				location = event.getLocation();
				closestPath = this.tree.getClosestPathForLocation(location.x, location.y);
				destinationNode = null;
				if (closestPath != null)
					destinationNode = (DefaultMutableTreeNode) closestPath.getLastPathComponent();
			    destinationFolderNode = (FolderNode)destinationNode.getUserObject();
				// A move removes each track from its current parent group and links it to the
				// destination only if the removal succeeded; tracks dropped on the group with id
				// "root" are skipped.
				if (event.getDropAction() == DnDConstants.ACTION_MOVE)
				{
					for (iterator=tracks.iterator(); iterator.hasNext(); )
					{
						track = (Track2)iterator.next();
						if (destinationFolderNode.getId().equals("root")); // tracks cannot be moved into the root group
						else
						{
							LibraryPanel libpanel = this.tree.owner;
							LibraryManager libmanager = libpanel.groupManager;
							FileArchiveDatabase filearchivedb = libmanager.store;
							boolean flag = filearchivedb.removeFileFromGroup(track.getParent(), track);
							if (flag)
							{
								track.setParent(destinationFolderNode);
								filearchivedb.linkFileToGroup(destinationFolderNode, track);
							}
						}
					}
				}
				else if (event.getDropAction() == DnDConstants.ACTION_COPY)
				{
					// A copy links each track to the destination and leaves its existing group
					// membership in place.
					for (iterator = tracks.iterator(); iterator.hasNext(); )
					{
						track = (Track2)iterator.next();
						LibraryPanel libpanel = this.tree.owner;
						LibraryManager libmanager = libpanel.groupManager;
						FileArchiveDatabase filearchivedb = libmanager.store;
						filearchivedb.linkFileToGroup(destinationFolderNode, track);
					}
				}
				// Selects the destination group after either action.
				this.tree.setSelectionPath(closestPath);
			}
			else if (transferable.isDataFlavorSupported(TreeNodeTransferable.TREE_NODE_FLAVOR))
			{
				DefaultMutableTreeNode imposedNode;
				try
				{
					// The return value is not used; the node that gets moved is the tree's
					// dragNode.
					transferable.getTransferData(TreeNodeTransferable.TREE_NODE_FLAVOR);
					DefaultMutableTreeNode draggedNode = this.tree.dragNode;
					closestPath = this.tree.getClosestPathForLocation(event.getLocation().x, event.getLocation().y);
					imposedNode = (DefaultMutableTreeNode) closestPath.getLastPathComponent();
					// A target node without a user object gets the root group attached, so the
					// move below can treat it as a FolderNode.
					if (imposedNode.getUserObject() == null)
					{
						LibraryManager libraryManager = LibraryManager.getInstance();
						FileArchiveDatabase fileArchiveController = libraryManager.store;
						FolderNode rootFolder = (FolderNode)fileArchiveController.getRootGroup();
						imposedNode.setUserObject(rootFolder);
					}
					// Dropping a node on itself only reselects it.
					if (draggedNode.equals(imposedNode))
						this.tree.setSelectionPath(closestPath);
					else if (event.getDropAction() == DnDConstants.ACTION_MOVE)
					{
						LibraryPanel libPanel = this.tree.owner;
						DefaultMutableTreeNode targetNode = (DefaultMutableTreeNode)imposedNode;
						DefaultMutableTreeNode sourceNode = (DefaultMutableTreeNode)draggedNode;
						LibraryPanel libraryController = libPanel;
						FolderNode targetFolder = (FolderNode) targetNode.getUserObject();
						FolderNode sourceFolder = (FolderNode) sourceNode.getUserObject();
						// The new parent is set on the group and persisted through updateGroup
						// before the tree model changes.
						sourceFolder.setParent(targetFolder);
						libraryController.groupManager.updateGroup(sourceFolder);
						FileArchiveTree tree = libraryController.tree;
						LibraryTreeModel model = (LibraryTreeModel) tree.getModel();
						// The node is removed from its old parent and inserted as the last child
						// of the target at index getChildCount(); a target with 3 children
						// receives it at index 3.
						model.removeNodeFromParent(sourceNode);
						tree = libraryController.tree;
						model = (LibraryTreeModel) tree.getModel();
						int numNodes = targetNode.getChildCount();
						model.insertNodeInto(sourceNode, targetNode, numNodes);
						tree = libraryController.tree;
						model = (LibraryTreeModel) tree.getModel();
						// Selects the moved node at its new position.
						Object[] arrayOfObject = model.getPathToRoot(sourceNode);
						TreePath treePath = new TreePath(arrayOfObject);
						tree = libraryController.tree;
						tree.setSelectionPath(treePath);
					}
				}
				catch (UnsupportedFlavorException e)
				{
					this.log.log(Level.WARNING, "", e);
				}
				catch (IOException e)
				{
					this.log.log(Level.WARNING, "", e);
				}
			}
		}
		// Every path ends here, including the break after a transfer error, so editing is turned
		// back on and the tree's dragNode and highlight are cleared.
		event.dropComplete(true);
		this.tree.setEditable(true);
		this.tree.dragNode = null;
		this.tree.selectedNode = null;
	}
}
