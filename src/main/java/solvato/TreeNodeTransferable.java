/*
 * Carries a dragged tree node in two flavours: the DefaultMutableTreeNode itself and its
 * FolderNode user object. Both flavours share one human-readable name and are told apart by their
 * representation class. Requests for any other flavour fail with UnsupportedFlavorException.
 */
package solvato;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.tree.DefaultMutableTreeNode;

public final class TreeNodeTransferable implements Transferable {

	public static final DataFlavor TREE_NODE_FLAVOR = new DataFlavor(DefaultMutableTreeNode.class, "FileArchiveGroupsTree");
	public static final DataFlavor GROUP_FLAVOR = new DataFlavor(FolderNode.class, "FileArchiveGroupsTree");
	/**
	 * The node flavour is listed first. getTransferDataFlavors returns this shared array itself.
	 */
	private static DataFlavor[] FLAVORS = { TREE_NODE_FLAVOR, GROUP_FLAVOR };
	private DefaultMutableTreeNode treeNode;

	public TreeNodeTransferable(DefaultMutableTreeNode treeNode) {
		super();
		this.treeNode = treeNode;
	}

	public final Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {

		if (flavor.equals(TREE_NODE_FLAVOR)) {
			return treeNode;
		}
		else if (flavor.equals(GROUP_FLAVOR)) {
			// The cast fails if the node's user object is not a FolderNode.
			return (FolderNode)treeNode.getUserObject();
		}

		throw new UnsupportedFlavorException(flavor);
	}

	public final DataFlavor[] getTransferDataFlavors() {
		return FLAVORS;
	}

	public final boolean isDataFlavorSupported(DataFlavor flavor) {
		if (flavor.equals(TreeNodeTransferable.TREE_NODE_FLAVOR))
			return true;
		else if(flavor.equals(TreeNodeTransferable.GROUP_FLAVOR)) {
			return true;
		}
		return false;
	}
}
