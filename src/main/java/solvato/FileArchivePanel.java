/*
 * Builds the single file-archive side panel: a header with a centred title and a drag-and-drop
 * lock toggle, the group tree in a scroll pane, and a menu button at the bottom. Each control is
 * wired to a small listener class that receives this panel and reaches back through its
 * package-visible fields, such as tree, menuButton, archive and preferences. The toggles start
 * from stored preferences. updateUI reapplies the skin colours when the look and feel changes.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXPanel;

@SuppressWarnings("serial")
public final class FileArchivePanel extends JXPanel {

	/**
	 * Read by MenuButtonListener to anchor the popup menu above this button.
	 */
	JButton menuButton;
    private DropScrollPane treeView;

    SystemPreferences preferences = SystemPreferences.getInstance();
    LibraryPanel archive;
	private JComponent headerPanel;
	private AntialiasedList viewSelector;
	FileArchiveTree tree;
	private AntialiasedLabel headerLabel;
	private static FileArchivePanel instance;
	
    /**
     * Lazily creates the one shared panel. The argument is used only on the first call and is
     * ignored afterwards. The method is synchronized so that two first calls cannot build two
     * panels.
     */
    public static synchronized FileArchivePanel getInstance(LibraryPanel _archive) {
    	if(instance == null)
    		instance = new FileArchivePanel(_archive);
    	return instance;
    }
	private FileArchivePanel(LibraryPanel _archive) {
		this.archive = _archive;
	    tree = new FileArchiveTree(archive);
		
		// One filling column. The rows are a 17-pixel header, the filling tree area, a 1-pixel gap
		// and a 22-pixel button row; rows 0, 1 and 3 are filled.
		double[][] layoutRows = {
		        {TableLayout.FILL},
		        {17, TableLayout.FILL, 1, 22}
		    };
	        
		setLayout(new TableLayout(layoutRows));
		setOpaque(true);
		setBackground(SkinManager.toggleBackground);
		setBorder(BorderFactory.createEmptyBorder(3,0,0,2));
		
		// Header columns are 34 pixels, the filling title column 1, and two preferred-width
		// columns. The lock toggle goes in column 3.
		double[][] headerRows = {
		        {34, TableLayout.FILL, TableLayout.PREFERRED, TableLayout.PREFERRED}, // columns
		        {18}
		    };
		
		TableLayout headerLayout = new TableLayout(headerRows);
		headerPanel = new JPanel(headerLayout);
		headerPanel.setOpaque(true);
		
		headerLabel = new AntialiasedLabel();
		Localizer.getInstance().localize(headerLabel,"filearchive/tree/jlabel[@id='header']");
		headerPanel.setBackground(SkinManager.tableHeaderBackground);
		headerLabel.setOpaque(false);
		headerLabel.setFont(SkinManager.getInstance().smallBoldFont);
		headerLabel.setForeground(SkinManager.tableHeaderForeground);
		headerLabel.setHorizontalAlignment(SwingConstants.CENTER);
		headerPanel.add(headerLabel,"1,0");
		
		JCheckBox showGroups = new JCheckBox();
		showGroups.setFocusable(false);
		showGroups.setOpaque(false);
		showGroups.setBorderPainted(false);
		showGroups.setFocusPainted(false);
		showGroups.addItemListener(new ShowGroupsListener(this));
		// The listener is attached before the stored value is applied. Restoring a checked state
		// therefore fires ShowGroupsListener, which writes the same value back and may refresh the
		// archive.
		showGroups.setSelected(preferences.fa_isShowGroupAndSubgroups());
		
		SkinButton disableDnD = new SkinButton();
		
		disableDnD.loadSingleSkin("filearchive/togglebutton[@id='lock_tree']");
		disableDnD.setFocusable(false);
		disableDnD.setOpaque(false);
		disableDnD.setBorderPainted(false);
		disableDnD.setFocusPainted(false);
		disableDnD.setRolloverEnabled(false);
		disableDnD.setToolTipText(Localizer.getInstance().getString(
				"filearchive/tree/jcheckbox[@id='lock']/tt"));
		disableDnD.addItemListener(new DisableDnDListener(this));
		// The same order applies here. Restoring a locked state fires DisableDnDListener, which
		// stores the value again, and the tree's preference listener then applies the lock.
		disableDnD.setSelected(SystemPreferences.getInstance().fa_isDisableDnDInFATree());
		headerPanel.add(disableDnD,"3,0");
		
		menuButton = new JButton();
		menuButton.setIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_fa_menu_en.png")));
		menuButton.setHorizontalAlignment(SwingConstants.CENTER);
		menuButton.setBackground(SkinManager.toggleBackground);
		menuButton.setForeground(SkinManager.toggleForeground);
		menuButton.setMargin(new Insets(1, 2, 1, 2));
		menuButton.setFocusPainted(false);
		menuButton.setBorderPainted(false);
		menuButton.setFont(SkinManager.getInstance().smallBoldFont);
		// This command string must equal the one MenuButtonListener checks.
		menuButton.setActionCommand("b_menu");
		menuButton.addActionListener(new MenuButtonListener(this));
		
		viewSelector = new AntialiasedList();
		viewSelector.setFont(SkinManager.getInstance().smallBoldFont);
		// These strings are matched literally by ViewModeListener.
		viewSelector.addItem("FILEARCHIVE");	
		viewSelector.addItem("EXPLORER");	
		
		viewSelector.setBackground(SkinManager.headlineBackground);
		viewSelector.setForeground(SkinManager.headlineForeground);
		
		viewSelector.addItemListener(new ViewModeListener(this));
	
		add(headerPanel, "0,0");
		
		treeView = new DropScrollPane(tree);	


		treeView.setBorder(BorderFactory.createEmptyBorder());		
		treeView.setBorder(BorderFactory.createLineBorder(SkinManager.toggleBackground));
		// The tree area takes the header background, so both follow the same skin colour.
		treeView.setBackground(headerPanel.getBackground());
		
		add(treeView,"0,1");
		
		add(menuButton, "0,3");
		
	}
	/**
	 * JPanel's constructor calls updateUI before these fields are assigned, so each one is
	 * null-checked.
	 */
	public final void updateUI() {
		if(headerPanel!=null){
			headerPanel.setBackground(SkinManager.tableHeaderBackground);
			headerPanel.setForeground(SkinManager.tableHeaderForeground);		
		}
		if(treeView!=null)
			treeView.setBackground(headerPanel.getBackground());
		if(headerLabel!=null)
			headerLabel.setForeground(SkinManager.tableHeaderForeground);
		if(viewSelector!=null){
			viewSelector.setBackground(SkinManager.tableHeaderBackground);
			viewSelector.setForeground(SkinManager.tableHeaderForeground);
		}
		if(menuButton!=null){
			menuButton.setBackground(SkinManager.toggleBackground);
			menuButton.setForeground(SkinManager.toggleForeground);
			
		}	
	}
}
