/*
 * Presents the library's folder structure as a single-selection tree and links it to the owning
 * panel. LibraryManager builds the model. Separate listener classes handle selection, mouse, key
 * and drag events, and they call back into the public methods and package-visible fields here.
 * saveSelection persists selection and expansion to preferences as strings and restoreSelection
 * reads them back, so the two formats must stay in step. Preference changes for the font and for
 * the drag lock are applied while the tree is showing.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.geom.Point2D;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public final class FileArchiveTree extends SearchableTree implements PreferenceChangeListener {

    private SystemPreferences preferences = SystemPreferences.getInstance();

	private LibraryManager archive;
	
	private GroupPopupMenu popupMenu; 
	
	Logger logger = Logger.getLogger(getClass().getName());
	
	private DragGestureListener dragListener;
	
	private DragGestureRecognizer dragRecognizer;
	
	DefaultMutableTreeNode selectedNode = null;
	
	/**
	 * Set by TreeDragGestureListener when a drag gesture starts over a node.
	 */
	DefaultMutableTreeNode dragNode;

	LibraryPanel owner;
	
	public FileArchiveTree(LibraryPanel _owner) {
		super();
		new Point2D.Double();
		
		owner = _owner;
		archive = LibraryManager.getInstance();
		logger.info("Reading filearchive...");
		Stopwatch sw = new Stopwatch(true);
        sw.start();
		setModel(new LibraryTreeModel(archive.buildTreeModel()));
		sw.stop();
		logger.info("FileArchive read: " + sw.elapsedText());
		
		setRootVisible(true);
		setDoubleBuffered(true);
		setExpandsSelectedPaths(true);
		setScrollsOnExpand(false);
		setAutoscrolls(true);
		setShowsRootHandles(false);
		setEditable(false);
		setBorder(BorderFactory.createEmptyBorder(0,3,0,0));
		// Called again once the tree is configured, so the skin colours and the preference font
		// apply.
		updateUI();
		
		this.selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		
		this.setCellRenderer(new ItemTreeCellRenderer(this));
	    this.setCellEditor(new ItemTreeCellEditor(this, (DefaultTreeCellRenderer) this.getCellRenderer()));
		
	    this.addTreeSelectionListener(new TreeSelectionHandler(this));
		
		this.addMouseListener(new TreeMouseListener(this));
		
		
		// WHEN_IN_FOCUSED_WINDOW makes Delete trigger group removal while any component in this
		// window has focus, not only the tree.
		this.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke ("pressed DELETE"), "remove_selected_group");
		this.getActionMap().put("remove_selected_group", new RemoveGroupAction(this));
		
		setDropTarget(new TreeDropHandler(this));
		DragSource dragSource = DragSource.getDefaultDragSource();
		dragListener = new TreeDragGestureListener(this);
		// The recognizer is kept so that preferenceChange can switch dragging off and on later. It
		// starts with move enabled whatever the stored lock says.
		dragRecognizer = dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_MOVE, dragListener);
		
		this.addKeyListener(new TreeKeyListener(this));
		preferences.addPreferencesChangeListener(this);
	}
	
	/**
	 * Row height is 110% of the font's line height, truncated. A 15-pixel height gives 16.5, so
	 * rows are 16 pixels high.
	 */
	private void applyFont(Font f) {
		setFont(f);
		FontMetrics fontMetrics = this.getFontMetrics(this.getFont());
		setRowHeight((int)(fontMetrics.getHeight()*1.1));
	}
	
	public final void updateUI() {
		super.updateUI();
		setBackground(SkinManager.tableBackground);
		setForeground(SkinManager.tableForeground);
		applyFont(SystemPreferences.getInstance().getFileArchiveFont());
	}
	
	/**
	 * Widens each node's bounds 20 pixels to the left: x 40 with width 100 becomes x 20 with width
	 * 120. Hit tests made against these bounds, such as getPathForLocation, then also accept
	 * points just left of a node.
	 */
	public final Rectangle getPathBounds(TreePath path) {
	    Rectangle r = super.getPathBounds(path);
	    if (r == null)
	        return null;
	    r.x = r.x-20;
	    r.width += 20;
	    return r;
	}
	
	/**
	 * Picks the popup state from the selected group. No group or id "root" gives the root state. A
	 * history group gives the session state for a MixingSession and the history state otherwise.
	 * Ids "0", "1" and any other id give the unsorted, search and group states, and these also
	 * enable or disable spreading depending on whether the group is empty.
	 */
	public final void showPopup(Component c, int x, int y) {
		
		FolderNode group = getSelectedGroup();
		if (group == null || group.getId().equals("root"))
			getPopupMenu().applyRootState();
		else if(isHistoryGroup(group)){
			if(group instanceof MixingSession)
				getPopupMenu().applySessionState();
			else 
				((GroupPopupMenu)getPopupMenu()).applyHistoryState();
		} else {
			if(group.getId().equals("0"))
				((GroupPopupMenu)getPopupMenu()).applyUnsortedState();
			else if(group.getId().equals("1"))
				((GroupPopupMenu)getPopupMenu()).applySearchState();
			else
				((GroupPopupMenu)getPopupMenu()).applyGroupState();
			
			
			if(group != null) {
				if(archive.isGroupEmpty(group, true))
					((GroupPopupMenu)getPopupMenu()).applySpreadDisabledState();
				else ((GroupPopupMenu)getPopupMenu()).applySpreadEnabledState();
			}
		}
		
		getPopupMenu().show(c,x, y);
		c.repaint();
	}
	
	/**
	 * Returns the FolderNode held by the selected node, or null when nothing is selected. Any
	 * exception, such as a node holding another type, is logged and also gives null.
	 */
	public final FolderNode getSelectedGroup() {
		
		try  {
			TreePath selectedPath = getSelectionPath();
			if (selectedPath == null)
				return null;
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) selectedPath
					.getLastPathComponent();
			FolderNode g = (FolderNode) node.getUserObject();
			return g;
		}
		catch(Exception e) {
			logger.log(Level.WARNING,"",e);
			return null;
		}
	}
		
	/**
	 * Null-safe. A MixingSession or a group with id "2" counts as history.
	 */
	public static boolean isHistoryGroup(FolderNode group) {
		if(group!= null &&(group instanceof MixingSession || group.getId().equals("2")))
			return true;
		return false;
	}
	
	/**
	 * True for ids "0", "1" and "2". The group must not be null.
	 */
	public static boolean isSystemGroup(FolderNode g) {
        if (!g.getId().equals("1") && !g.getId().equals("0") && !g.getId().equals("2") ) 
            return false;
        else return true;
    }
	
	/**
	 * The inherited handler runs first. Locking sets the drag source actions to none and disables
	 * editing; unlocking restores move drags and editing.
	 */
	public final void preferenceChange(PreferenceChangeEvent evt) {
		super.preferenceChange(evt);
		if (evt.getKey().equals("fa.font")) {
			applyFont(SystemPreferences.getInstance().getFileArchiveFont());
			this.repaint();
		}
        else if (evt.getKey().equals("fa.disable_dnd_in_tree")) {
            boolean disable = SystemPreferences.getInstance().fa_isDisableDnDInFATree();
            if (disable) {
                dragRecognizer.setSourceActions(DnDConstants.ACTION_NONE);
                setEditable(false);
            } else {
                dragRecognizer.setSourceActions(DnDConstants.ACTION_MOVE);
                setEditable(true);
            }
        }
	}
	
	/**
	 * Created from the owner panel on first use and reused afterwards.
	 */
	public final GroupPopupMenu getPopupMenu() {
		if(popupMenu==null)
			popupMenu=GroupPopupMenu.getInstance(owner);
		return popupMenu;
	}
	
	
	/**
	 * The selection is stored as comma-separated child indexes from the root: "2,0" walks to the
	 * root's third child, then to its first child. An empty string, a bad number or an index out
	 * of range selects and expands the root instead. Expansion is restored after the selection.
	 */
	public final void restoreSelection() {
        
        String selectedState = preferences.fa_get_selected_group();
        String expandedState = preferences.fa_getTreeExpandingState();

        if (selectedState.equals("")) {
        	selectRoot();
        }
        else {
            try {
                String[] groups = selectedState.split(",");
                
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)((LibraryTreeModel)owner.tree.getModel()).getRoot();
                for (String group : groups) {
                    node = (DefaultMutableTreeNode) node.getChildAt(Integer.parseInt(group));
                }
                TreePath selectedPath = new TreePath(node.getPath());
                setSelectionPath(selectedPath);
            }
            catch (Exception e) {
                logger.info("Error while reading selectedGroupState.");
                selectRoot();
            }
        }
        
        TreeExpansionUtil.setExpandedRows(this, expandedState);
    }
	
	
	private void selectRoot() {
		setSelectionRow(0);
		expandRow(0);
	}
	
	/**
	 * Clears the table model's cache before swapping in a freshly built root.
	 */
	public final void reloadModel() {
		logger.info("Reload Tree Model Data");
        ((PlaylistTableModel2) owner.table.getModel()).clearCache();
        // Compile new TreeModel
        ((LibraryTreeModel) getModel()).setRoot(archive.buildTreeModel());
    }
	
	/**
	 * Writes the selection in restoreSelection's format, one index of each child within its
	 * parent. Root, then its third child, then that child's first child gives "2,0". The root
	 * alone or no selection gives an empty string. The expanded rows are saved alongside.
	 */
	public void saveSelection() {
		TreePath selectedPath = getSelectionPath();
		String state = "";
		if(selectedPath != null) {
			Object path[] = selectedPath.getPath();
			for(int i = 0; i < path.length-1; i++) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) path[i];
				if (i==0)
					state += node.getIndex((DefaultMutableTreeNode) path[i+1]);
				else 
					state += ","+node.getIndex((DefaultMutableTreeNode) path[i+1]);
			}	
		}
		
		preferences.fa_set_selected_group(state);
		
		String treeExpandingState = TreeExpansionUtil.getExpandedRows(this);
		preferences.fa_setTreeExpandingState(treeExpandingState);
	}
	
	/**
	 * With no selection the start row is 1, so row 2 is chosen. Past the end the selection wraps
	 * to row 1, skipping the root, or stays on the last row. For example, with 5 rows and row 4
	 * selected, the result is 1 with wrap and 4 without.
	 */
	public final void selectNextRow(boolean wrap) {
		int selRow = 1;
		int[] sel = getSelectionRows();
		if(sel != null && sel.length > 0) {
			selRow = sel[0]; 
		}
		selRow++;
		if(selRow >= getRowCount()) {
			if(wrap) selRow = 1;
			else selRow = getRowCount()-1;
		} else if(selRow <= 0) {
			if(wrap) selRow = getRowCount()-1;
			else selRow = 0;
		}
		setSelectionRow(selRow);
		scrollPathToVisible(getSelectionPath());
	}
	
	/**
	 * Stepping back to row 0 or below wraps to the last row, or selects the root when not
	 * wrapping. With no selection the step starts from 1 and lands on 0.
	 */
	public final void selectPreviousRow(boolean wrap) {
		int selRow = 1;
		int[] sel = getSelectionRows();
		if(sel != null && sel.length > 0) {
			selRow = sel[0]; 
		}
		selRow--;
		if(selRow >= getRowCount()) {
			if(wrap) selRow = 1;
			else selRow = getRowCount()-1;
		} else if(selRow <= 0) {
			if(wrap) selRow = getRowCount()-1;
			else selRow = 0;
		}
		setSelectionRow(selRow);
		scrollPathToVisible(getSelectionPath());
	}
	
	/**
	 * Row 0 is the visible root, so re-expanding it keeps the top-level groups shown after a full
	 * collapse.
	 */
	@Override
	public final void collapseAll() {
		super.collapseAll();
		expandRow(0);
	}
	
}
