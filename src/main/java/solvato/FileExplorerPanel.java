/*
 * Builds a two-pane file browser. The left pane holds a mode selector above a folder tree rooted
 * at the file system roots. The right pane holds a table of the selected folder's entries.
 * onTreeSelectionChanged picks the table's display mode from the tree's current node and reloads
 * it. onTableMouse turns a clicked row into a File, then either opens it with the desktop handler
 * or selects the matching child node in the tree. The public static selectedNode is shared by
 * these handlers. The tree model is built during field initialization, before the constructor body
 * runs.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.jdesktop.jdic.desktop.Desktop;
import org.jdesktop.jdic.desktop.DesktopException;

/**
 * File explorer panel with a folder tree on the left and a file table on the right.
 * The selection is synchronized between these two views.
 */
public final class FileExplorerPanel
    extends JPanel
{

    //~ Static fields/initializers ---------------------------------------------

    public static ImageIcon computerIcon = null;
    /**
     * Public static icons assigned each time a panel is constructed. They stay null until then, or
     * when loading fails before them.
     */
    public static ImageIcon driverIcon = null;
    public static ImageIcon folderIcon = null;

    /**
     * Computed once at class load. Node files are compared with this path to tell the Windows
     * placeholder computer root from real folders.
     */
    public static String computerName = System
            .getProperty("java.io.tmpdir")
        + File.separator + "My Computer";
    /**
     * Static, so it is shared by all panels. It starts at the placeholder root on Windows and at
     * "/" on Unix-like systems.
     */
    public static FileTreeNode selectedNode = null; //tree selected/highlighted item

    //~ Instance fields --------------------------------------------------------
    private File selectedFile = null; //table selected/highlighted item

    private BorderLayout layout = new BorderLayout();
    private JSplitPane splitPane = new JSplitPane();
    /**
     * Field initializers run in order, so selectedFile is set to null before buildTreeModel
     * assigns it here. Moving that field below this one would reset it. An unsupported OS makes
     * this throw outside the constructor's try.
     */
    private JTree tree = new JTree(buildTreeModel());
    private JScrollPane scrollPane = new JScrollPane();
    private FileTable fileTable = null;

    private Logger logger = Logger.getLogger(getClass().getName());

    /**
     * Holds the left pane: the mode selector above the tree.
     */
    private JPanel leftPanel;

    //~ Constructors -----------------------------------------------------------

    public FileExplorerPanel()
    {
        // Any exception while building the components is logged and leaves a partly built panel.
        // Image loading has its own handler so that missing icons do not stop the layout.
        try
        {
            try
            {
                // The icons are loaded in sequence inside one handler, so a failure on one skips
                // those after it.
                computerIcon = new ImageIcon(this.getClass().getResource(
                        "/res/pics/widgets/fileexplorer/Computer.gif"));
                driverIcon = new ImageIcon(this.getClass().getResource(
                        "/res/pics/widgets/fileexplorer/Driver.gif"));
                folderIcon = new ImageIcon(this.getClass().getResource(
                        "/res/pics/widgets/fileexplorer/Folder.gif"));
                new ImageIcon(this.getClass().getResource(
                        "/res/pics/widgets/fileexplorer/File.gif"));
                new ImageIcon(this.getClass().getResource(
                        "/res/pics/widgets/fileexplorer/Right.gif"));
            }
            catch (Exception e)
            {
                logger.log(Level.WARNING, "ERROR loading image files !", e);
            }

            this.setLayout(layout);

            Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

            // Four fifths of the screen width and seven tenths of its height. On a 1920x1080
            // screen, (1920 << 2) / 5 = 7680 / 5 = 1536 and 1080 * 7 / 10 = 756.
            setPreferredSize(new Dimension((d.width << 2) / 5,
                    (d.height * 7) / 10));

            // Tree Mouse Listeners
            tree.addTreeExpansionListener(new FileTreeExpansionListener(FileExplorerPanel.this));
            tree.addMouseListener(new TreeMouseListener2(FileExplorerPanel.this));
            tree.addTreeWillExpandListener(new FileTreeWillExpandListener(FileExplorerPanel.this));
            tree.setCellRenderer(new FileTreeCellRenderer());
            // Single selection makes getLastSelectedPathComponent in onTreeSelectionChanged the
            // one selected node.
            tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
            // The selection listener is added further down, so it is not notified of this initial
            // root selection, made before the table exists.
            tree.setSelectionRow(0);
            tree.setBackground(Color.white);
            tree.setAlignmentX((float) 0.5);
            tree.setShowsRootHandles(false);
            tree.addTreeSelectionListener(new FileTreeSelectionListener(FileExplorerPanel.this));

            // Created after the tree is set up. The table registers its own mouse and drag
            // listeners, which point back at this panel.
            fileTable = new FileTable(FileExplorerPanel.this);

            scrollPane.setViewportView(fileTable);

            setOpaque(true);

            // Replaces the field's default split pane with a horizontal one before it is added to
            // the panel.
            splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
            splitPane.setContinuousLayout(true);

            JPanel leftPanel = new JPanel();
            // One column fills the width. The rows are 16 pixels for the mode selector, the
            // remainder for the tree, and a 22-pixel row at the bottom with nothing placed in it.
            double[][] t = new double[][] {
                    { TableLayout.FILL },
                    { 16, TableLayout.FILL, 22 }
                };
            leftPanel.setLayout(new TableLayout(t));

            // Selecting an item makes ModeItemListener switch the main panel between the file
            // archive and this explorer.
            AntialiasedList modeComboBox = new AntialiasedList();
            modeComboBox.addItem("FILEARCHIVE");
            modeComboBox.addItem("EXPLORER");
            modeComboBox.setBackground(SkinManager.headlineBackground);
            modeComboBox.setForeground(SkinManager.headlineForeground);
            modeComboBox.addItemListener(new ModeItemListener(FileExplorerPanel.this));
            // TableLayout constraints are "column,row" indexes into the size arrays above.
            leftPanel.add(modeComboBox, "0,0");

            leftPanel.add(new DropScrollPane(tree),  "0,1");
            this.leftPanel = leftPanel;
            splitPane.setLeftComponent(this.leftPanel);

            JPanel rightBox = new JPanel();
            // Right pane: the table fills the top row, and a 22-pixel row stays below it.
            double[][] t2 = new double[][] {
                    { TableLayout.FILL },
                    { TableLayout.FILL, 22 }
                };
            rightBox.setLayout(new TableLayout(t2));

            DropScrollPane tableWrapper = new DropScrollPane(fileTable);
            tableWrapper.getViewport().setBackground(SkinManager.tableBackground);

            rightBox.add(tableWrapper, "0,0");

            splitPane.setRightComponent(rightBox);
            add(splitPane, BorderLayout.CENTER);
        }
        catch (Exception e)
        {
            logger.log(Level.WARNING, "", e);
        }
    }

    //~ Methods ----------------------------------------------------------------

    /////////////////////////////////////////////////////////
    // Private helper methods
    /////////////////////////////////////////////////////////
    /**
     *
     * @return DefaultTreeModel for this tree.
     */
    private DefaultTreeModel buildTreeModel()
    {
        FileTreeNode root = null;
        // Lower-cased so the prefix tests ignore case; for example "Mac OS X" becomes "mac os x".
        String osName = System.getProperty("os.name").toLowerCase();

        if (osName.startsWith("windows"))
        {
            // On Windows, a real directory named by computerName is created under the temp folder
            // to act as the root node's file. It is marked for deletion when the JVM exits.
            File scf = new File(computerName);
            scf.mkdirs();
            scf.deleteOnExit();
            root = new FileTreeNode(scf);

            File elst[] = File.listRoots();

            // Do not show A: drive access by default.
            int chd = 0;

            // Only the first root is checked. If listRoots puts A: first, the loop starts at index
            // 1; roots A:\, C:\ and D:\ give chd = 1 and nodes for C:\ and D:\ only.
            if (elst[0].getPath().toLowerCase().startsWith("a:"))
            {
                chd = 1; // Do NOT show A: drive
            }

            for (int i = chd; i < elst.length; i++)
            {
                // Each drive node has its children loaded now, one level below the root.
                FileTreeNode node = new FileTreeNode(elst[i]);
                node.loadChildren();
                root.add(node);
            }

            // Windows starts with the placeholder root selected and no file selected in the table.
            selectedNode = root;
            selectedFile = null;
        }
        else if (osName.startsWith("linux") || osName.startsWith("sunos")
            || osName.startsWith("freebsd") || osName.startsWith("mac os"))
        {
            // Unix-like systems use "/" as the single root, load its children now, and use the
            // root itself as the selected file.
            File scf = new File("/");
            root = new FileTreeNode(scf);
            root.loadChildren();
            selectedNode = root;
            selectedFile = selectedNode.getFile();
        }
        else
        {
            // Thrown during field initialization, so constructing the panel fails on any other OS.
            throw new UnsupportedOperationException("The demo is not supported on this platform.");
        }

        return new DefaultTreeModel(root);
    }

    /**
     * Change displayed detailed table.
    */
    public final void onTreeSelectionChanged()
    {
        // Get current selection.
        selectedNode = (FileTreeNode) tree.getLastSelectedPathComponent();
        // The table-side selection is dropped whenever the tree selection changes.
        selectedFile = null;

        if (selectedNode != null)
        {
            selectedNode.getUserObject();

            updateModeState();
        }

        FileTable dt = fileTable;
        FileTableModel model = dt.model;
        // Stays null when nothing is selected in the tree, and that null is stored in the model
        // before the reload.
        FileSystemDisplayMode displayMode = null;

        if (selectedNode != null)
        {
            File computer = (File) selectedNode.getUserObject();
            File selectedNodeFile = new File(computerName);

            // The placeholder computer root shows the model's computer mode, listing the drives.
            // Any other node shows its folder contents in file mode.
            if (computer.equals(selectedNodeFile))
            {
                displayMode = model.computerMode;
            }
            else
            {
                displayMode = model.fileMode;
            }
        }

        model.displayMode = displayMode;

        // reload rebuilds the rows for the chosen mode. repaint and revalidate then refresh the
        // view.
        dt.model.reload();
        dt.repaint();
        scrollPane.revalidate();
    }

    /**
     * Select a node in the tree.
    */
    public final void selectNodeInTree()
    {
        // Builds the root-to-node path for the static selectedNode, then selects and scrolls to
        // it. selectedNode must belong to this tree's model.
        DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
        TreePath tp = new TreePath(model.getPathToRoot(selectedNode));
        tree.setSelectionPath(tp);
        tree.scrollPathToVisible(tp);
    }

    /**
     * Handle mousepress on the tree.
     * @param event the mouse event
     */
    public final void onTreeMouse(MouseEvent event)
    {
        // getClosestPathForLocation returns the nearest row even for a click below the last one,
        // so a click in empty space still selects a node. Clearing first keeps a single selection.
        TreePath treePath = tree.getClosestPathForLocation(event.getX(), event.getY());
        tree.clearSelection();
        tree.addSelectionPath(treePath);
    }

    /**
     * Expand a node.
     * @param e the tree expansion event
     */
    public static void expandNode(TreeExpansionEvent e)
    {
        // Children are loaded on the first expansion only; isLoaded prevents repeated loading of
        // the same node.
        TreePath path = e.getPath();
        FileTreeNode node = (FileTreeNode) path.getLastPathComponent();

        if (!node.isLoaded())
        {
            node.loadChildren();
        }
    }

    /**
     * Child Node was selected in the Detailed View.
     * Find the parentNode in the tree view
     * and select and expand the child node.
    */
    private void selectFileNode(FileTreeNode node, File fileToFind)
    {
        FileTreeNode parentNode = node;

        // The children must be loaded before they can be searched.
        if (!parentNode.isLoaded())
        {
            parentNode.loadChildren();
        }

        int cnt = tree.getModel().getChildCount(parentNode);

        // Linear search for the child whose file equals fileToFind. If none matches, selectedNode
        // keeps its previous value, and that node is selected or expanded below instead.
        for (int i = 0; i < cnt; ++i)
        {
            Object child = tree.getModel().getChild(parentNode, i);

            if (child instanceof FileTreeNode)
            {
                File file = (File) ((FileTreeNode) child).getUserObject();

                if (file.equals(fileToFind))
                {
                    selectedNode = (FileTreeNode) child;

                    break;
                }
            }
        }

        //select only if expanded
        TreePath path = new TreePath(selectedNode.getPath());

        // An already expanded node is selected and scrolled into view. Otherwise it is only
        // expanded, so a first double-click opens the folder in the tree and a later one selects
        // it.
        if (tree.isExpanded(path))
        {
            tree.setSelectionPath(path);
            tree.scrollPathToVisible(path);
        }
        else
        {
            tree.expandPath(path);
        }
    }

    private void updateModeState()
    {
        File f = (File) selectedNode.getUserObject();
        File selNodeFile = new File(computerName);

        f.equals(selNodeFile);
    }

    /**
     * Handle mousepress on the details table.
     * @param event the mouse event
     */
    public final void onTableMouse(MouseEvent event)
    {
        // rowAtPoint returns -1 for a click outside any row. That clears the selected file and the
        // table selection.
        int rowIndex = fileTable.rowAtPoint(new Point(event.getX(), event.getY()));

        if (rowIndex == -1)
        {
            selectedFile = null;
            updateModeState();
            fileTable.clearSelection();

            return;
        }

        // A right click moves the selection to the clicked row first, so the row read below is the
        // one under the pointer.
        if (SwingUtilities.isRightMouseButton(event))
        {
            int selRow = fileTable.rowAtPoint(new Point(event.getX(), event.getY()));
            fileTable.clearSelection();
            fileTable.addRowSelectionInterval(selRow, selRow);
        }

        ListSelectionModel rowSM = fileTable.getSelectionModel();
        // The entry comes from column 0 of the lowest selected row index.
        int selectedIndex = rowSM.getMinSelectionIndex();
        FileSystemEntry file = (FileSystemEntry) fileTable.model
            .getValueAt(selectedIndex, 0);
        File dtFile = (File) selectedNode.getUserObject();
        File selNodeFile = new File(computerName);

        // Under the computer root, an entry's label is a drive path and is used as is. Elsewhere
        // the label is appended to the folder path: folder /home and label docs give /home/docs.
        if (dtFile.equals(selNodeFile))
        {
            selectedFile = new File(file.label);
        }
        else
        {
            selectedFile = new File(dtFile.toString() + File.separator + file.label);
        }

        updateModeState();

        if (SwingUtilities.isLeftMouseButton(event))
        {
            // Only a left double click acts. Single clicks just update selectedFile.
            if (event.getClickCount() != 2)
            {
                return;
            }

            // Files open in the desktop's associated application, and a DesktopException is shown
            // in an error dialog. Folders are looked up among the tree node's children and
            // selected or expanded there.
            if (!selectedFile.isDirectory())
            {
                // File selection
                try
                {
                    Desktop.open(selectedFile);
                }
                catch (DesktopException de)
                {
                    JOptionPane.showMessageDialog(this, de.getMessage(), "Error",
                        JOptionPane.ERROR_MESSAGE);
                }
            }
            else
            {
                // Directory / Folder Mouse Double Click
                selectFileNode(selectedNode, selectedFile);
            }
        }
    }

    @Override
    public final void updateUI()
    {
        super.updateUI();
    }
}
