/*
 * Panel, hosted in its own IconFrame, that lists the library's playlists with a check flag each
 * and offers select-all and select-none links plus import and cancel buttons. The constructor
 * builds the whole window and shows it, and starts PlaylistListPanel loading, which fills items,
 * playlistList, importer and the import button's state. selectAll, selectNone and getSelectedItems
 * work on the PlaylistItem flags, and ImportAction announces the choice through approvedProperty.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import java.awt.GridLayout;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

import org.jdesktop.swingx.JXHyperlink;

/**
 * Lets the user choose what playlists should be imported.
 * 
 * E.g. when importing iTunes.
 * 
 */
public final class PlaylistChooserDialog extends JPanel {
	
	public PlaylistChooserDialog() {
		Logger.getLogger(this.getClass().getName());
		
		resources = Localizer.getInstance();
		
		dialog = new IconFrame(resources.getString("filearchive/dialogs/dialog[@id='itunes_importer_playlist_chooser']/title"));
		dialog.addWindowListener(new WindowCloseListener(this));
		dialog.setSize(380, 330);
		dialog.setResizable(true);
		dialog.add(this);
		
        // TableLayout takes columns first, then rows: one filling column and four rows, with the
        // playlist list in the only filling row, so constraint "0,1" means column 0, row 1.
        double rows[][] = {{TableLayout.FILL}, 
                           {TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED, TableLayout.PREFERRED}};
        TableLayout tl = new TableLayout(rows);
        tl.setVGap(10);
        setLayout(tl);
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		
		JLabel label;
		label = new JLabel();
		resources.localize(label, "filearchive/dialogs/dialog[@id='itunes_importer_playlist_chooser']/jlabel[@id='select_playlist']");
		add(label, "0,0");
		
		LoadingPanel list = new PlaylistListPanel(this);
		list.setLayout(new GridLayout(1, 1));
		add(new JScrollPane(list), "0,1");
		
		// announce 'select all' and 'select none' links 
        rows = new double[][]{{TableLayout.PREFERRED, 10, TableLayout.PREFERRED}, 
                  {TableLayout.PREFERRED}};
        final JPanel selectionLinkPanel = new JPanel(new TableLayout(rows));
		
		final JXHyperlink selectAllLink = new JXHyperlink(new SelectAllAction(this));
		selectAllLink.setText(resources.getString("filearchive/dialogs/dialog[@id='itunes_importer_playlist_chooser']/message[@id='select_all']"));
		final JXHyperlink selectNoneLink = new JXHyperlink(new SelectNoneAction(this));
		selectNoneLink.setText(resources.getString("filearchive/dialogs/dialog[@id='itunes_importer_playlist_chooser']/message[@id='select_none']"));

		selectionLinkPanel.add(selectAllLink, "0,0");
		selectionLinkPanel.add(selectNoneLink, "2,0");
		
		add(selectionLinkPanel, "0,2");
		
		// the button panel		
		JPanel buttonPanel = new JPanel();
		add(buttonPanel, "0,3");
		
		// The import button must exist before startLoading, because loadContent enables or
		// disables it.
		importButton = new ShortcutButton(resources.getString("filearchive/dialogs/dialog[@id='itunes_importer_playlist_chooser']/button[@id='import']/label"));
		importButton.addActionListener(new ImportAction(this));
		buttonPanel.add(importButton);
		
		ShortcutButton cancelButton = new ShortcutButton();
		resources.localize(cancelButton, "general/jbutton[@id='cancel']");
		cancelButton.addActionListener(new ForwardingActionListener(this));
		buttonPanel.add(cancelButton);
		
		list.startLoading();
		doLayout();
		
		// now show the dialog
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}
	
	
	/**
	 * Sets every item's flag and repaints so the renderer shows the change; items and playlistList
	 * are set only after a successful load.
	 */
	public final void selectAll() {
		PlaylistItem item;
		for (final Iterator<PlaylistItem> i = items.iterator(); i.hasNext(); ) {
			item = i.next();
			item.selected = true;
		}
		playlistList.repaint();
	}
	
	
	public final void selectNone() {
		PlaylistItem item;
		for (final Iterator<PlaylistItem> i = items.iterator(); i.hasNext(); ) {
			item = i.next();
			item.selected = false;
		}
		playlistList.repaint();
	}
	
	
	/**
	 * Reads the flags from the list model, which holds the same items vector, and keeps only
	 * checked items in list order; it returns an empty vector if none are checked.
	 */
	public final Vector<PlaylistItem> getSelectedItems() {
		PlaylistItem current;
		final ListModel p = playlistList.getModel();		
		final Vector<PlaylistItem> selectedItems = new Vector<PlaylistItem>(p.getSize());
			
		// collect the checked playlists
		for (int i = 0; i < p.getSize(); i++) {
			current = (PlaylistItem) p.getElementAt(i);
			if (current.selected) {
				selectedItems.add(current);
			}
		}
		
		return selectedItems;		
	}
	
	
	JList playlistList;
	Vector<PlaylistItem> items;
	
	
	/** Window that hosts this panel */
	IconFrame dialog;
	
	
	Localizer resources;
	
	
	ShortcutButton importButton;
	
	
	/**
	 * Property name fired by ImportAction when the user confirms the import.
	 */
	public static String approvedProperty = "dialog_approved";
	
	
	ITunesLibraryManager importer;
}
