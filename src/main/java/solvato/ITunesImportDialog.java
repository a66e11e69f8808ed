/*
 * Shows a modal dialog for picking tracks from a media library file, with a playlist combo, a
 * searchable track table and Add/Cancel buttons. showDialog builds the controls and starts parsing
 * the library in the background through LibraryLoadWorker. It then blocks until a listener hides
 * the dialog and returns result. The listener classes read and update this object's
 * package-private fields directly: table model, filter, status label, track count and placeholder
 * flag. After Add, getSelectedFiles turns the selected rows into files.
 */
package solvato;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.util.OS;

import solvato.itunes.Track;

public final class ITunesImportDialog {
   /**
    * True when the mrj.version system property is set; it turns on the scroll pane's corner image.
    */
   private static boolean onMac = System.getProperty("mrj.version") != null;
   JDialog dialog;
   /**
    * Set to -1 when the window is closed, 0 for Add and 1 for Cancel by the window and button
    * listeners, then returned by showDialog.
    */
   int result;
   JComboBox playlistCombo;
   AbstractTableModel tableModel;
   private JScrollPane scrollPane;
   TrackTable table;
   JTextField searchField;
   private JLabel clearLabel;
   ImageIcon clearIcon;
   JLabel statusLabel;
   /**
    * Size of the current playlist, used as $numTracks in the status text.
    */
   int trackCount;
   private JButton addButton;
   JButton cancelButton;
   /**
    * True while the search field shows the grey hint instead of user text; the search listener
    * ignores document changes while it is set.
    */
   boolean searchPlaceholder;
   Library library;
   LibraryParser loader;
   ListFilter filter;
   private JPanel contentPanel;
   LoadingPanel progressPanel;
   private String addLabel = "Add...";
   private String cancelLabel = "Cancel";
   private String title = "Add iTunes songs...";
   /**
    * Status template in which $length becomes the number of visible rows and $numTracks the track
    * count.
    */
   String countFormat = "$length of $numTracks items";
   String searchHint = "Search";
   String noItunesMessage = "Unfortunatly there was no iTunes found on your system.";
   String badFormatMessage = "Unfortunatly the format of the iTunes library file could not be recognized.";
   private Logger log = Logger.getLogger(this.getClass().getName());
   /**
    * When false, playlists with no tracks are left out of the combo.
    */
   boolean showEmpty = true;


   public ITunesImportDialog() {
      this.library = new Library();
      Library newLibrary = this.library;
      ITunesLibraryManager.getInstance();
      this.loader = new LibraryParser(newLibrary, ITunesLibraryManager.getLibraryFile());
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void setSearchHint(String searchHint) {
      this.searchHint = searchHint;
   }

   public final void setBadFormatMessage(String message) {
      this.badFormatMessage = message;
   }

   /**
    * Maps each selected table row through library.sortedIndices to its track, since rows follow
    * the filtered order rather than the library order, and collects the tracks' file paths.
    * Returns null when nothing is selected. A row whose location is not a valid URI is logged and
    * skipped, and so is a row with a null path.
    */
   public final ArrayList getSelectedFiles() {
      int[] selectedRows;
      if((selectedRows = this.table.getSelectedRows()) != null && selectedRows.length != 0) {
         ArrayList files = new ArrayList(selectedRows.length);
         int[] rows = selectedRows;
         int rowCount = selectedRows.length;

         for(int i = 0; i < rowCount; ++i) {
            int row = rows[i];
            try {
               String path = ((Track)this.library.tracks.get(this.library.sortedIndices[row])).getFilePath();
               Track track = (Track)this.library.tracks.get(this.library.sortedIndices[row]);
               URI uri = new URI(track.location);
               File file = new File(uri.getPath());
               System.out.println("file = " + file);
               System.out.println("path = " + path);
               if(path != null) {
                  files.add(new File(path));
               }
            } catch (URISyntaxException e) {
               this.log.log(Level.INFO, "", e);
            }
         }

         return files;
      } else {
         return null;
      }
   }

   public final void setAddLabel(String addLabel) {
      this.addLabel = addLabel;
   }

   public final void setCountFormat(String countFormat) {
      this.countFormat = countFormat;
   }

   public final void addFile(File file) {
      this.loader.setFile(file);
   }

   public final void setCancelLabel(String cancelLabel) {
      this.cancelLabel = cancelLabel;
   }

   /**
    * The dialog is modal, so setVisible(true) returns only after a listener hides it, and result
    * then holds the user's choice.
    */
   public final int showDialog(Frame frame) {
      Frame parent = frame;
      ITunesImportDialog owner = this;
      this.dialog = new JDialog(parent, owner.title, true);
      owner.result = -1;
      owner.progressPanel = new ImportProgressPanel(owner);
      owner.progressPanel.setBusy(true);
      // Blocks on the progress panel's loading worker before any control is built.
      SwingWorker worker = owner.progressPanel.startLoading();

      try {
         worker.get();
         owner.progressPanel.setBusy(true);
      } catch (InterruptedException e) {
         owner.log.log(Level.WARNING, "", e);
      } catch (ExecutionException e) {
         owner.log.log(Level.WARNING, "", e);
      }

      owner.dialog.add(owner.progressPanel);
      owner.playlistCombo = new JComboBox();
      owner.playlistCombo.addActionListener(new PlaylistSelectionListener(owner));
      owner.table = new TrackTable(owner.library);
      TrackTable trackTable;
      owner.tableModel = (trackTable = owner.table).model;
      owner.scrollPane = new JScrollPane(owner.table);
      // The vertical scroll bar is always shown (VERTICAL_SCROLLBAR_ALWAYS).
      owner.scrollPane.setVerticalScrollBarPolicy(22);
      if(onMac) {
         ImageIcon cornerIcon;
         owner.scrollPane.setCorner("UPPER_RIGHT_CORNER", new JLabel(cornerIcon = new ImageIcon(owner.getClass().getResource("/res/pics/Corner.png"))));
      }

      // The field starts out showing the grey hint, so the placeholder flag is set to match.
      owner.searchPlaceholder = true;
      owner.searchField = new JTextField(owner.searchHint, 10);
      owner.searchField.setForeground(Color.GRAY);
      SearchFieldListener2 searchListener;
      // One listener handles both document changes and focus, and both share the placeholder flag.
      owner.searchField.getDocument().addDocumentListener(searchListener = new SearchFieldListener2(owner));
      owner.searchField.addFocusListener(searchListener);
      // clearIcon must be set before SearchClearListener is built, because that listener reads the
      // icon's size in its constructor.
      owner.clearIcon = new ImageIcon(owner.getClass().getResource("/res/pics/Clear.png"));
      owner.clearLabel = new JLabel(owner.clearIcon);
      owner.clearLabel.addMouseListener(new SearchClearListener(owner));
      owner.statusLabel = new JLabel();
      owner.statusLabel.setFont(owner.statusLabel.getFont().deriveFont(10.0F));
      owner.statusLabel.setHorizontalAlignment(4);
      owner.addButton = new JButton(owner.addLabel);
      owner.cancelButton = new JButton(owner.cancelLabel);
      DialogButtonListener buttonListener;
      // One listener serves both buttons and tells them apart by event source.
      owner.addButton.addActionListener(buttonListener = new DialogButtonListener(owner));
      owner.cancelButton.addActionListener(buttonListener);
      JPanel topPanel;
      (topPanel = new JPanel()).setLayout(new FlowLayout(1));
      topPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      topPanel.add(owner.playlistCombo);
      JPanel searchPanel;
      (searchPanel = new JPanel()).setLayout(new GridBagLayout());
      searchPanel.setBorder(BorderFactory.createEmptyBorder(8, 0, 0, 0));
      GridBagConstraints constraints;
      (constraints = new GridBagConstraints()).weightx = 1.0D;
      constraints.anchor = 17;
      searchPanel.add(Box.createHorizontalStrut(10));
      constraints.anchor = 13;
      searchPanel.add(owner.searchField);
      searchPanel.add(Box.createHorizontalStrut(2));
      searchPanel.add(owner.clearLabel);
      searchPanel.add(Box.createHorizontalStrut(8));
      searchPanel.add(owner.statusLabel);
      owner.contentPanel = new JPanel();
      owner.contentPanel.setLayout(new BorderLayout());
      owner.contentPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
      owner.contentPanel.add(owner.scrollPane, "Center");
      owner.contentPanel.add(searchPanel, "South");
      JPanel buttonPanel;
      (buttonPanel = new JPanel()).setLayout(new FlowLayout(2));
      buttonPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      // Button order depends on the platform: Cancel before Add on Mac OS X, Add first elsewhere.
      if(OS.isMacOSX()) {
         buttonPanel.add(owner.cancelButton);
         buttonPanel.add(owner.addButton);
      } else {
         buttonPanel.add(owner.addButton);
         buttonPanel.add(owner.cancelButton);
      }

      // These North/Center/South regions rely on the BorderLayout set by the progress panel's
      // loadContent.
      owner.progressPanel.add(topPanel, "North");
      owner.progressPanel.add(owner.contentPanel, "Center");
      owner.progressPanel.add(buttonPanel, "South");
      owner.dialog.addWindowListener(new ImportWindowListener(owner));
      // Library parsing starts before the dialog is shown; the worker fills the combo and the
      // status text when it finishes.
      owner.loadLibraryAsync();
      owner.dialog.setSize(400, 400);
      owner.dialog.setLocationRelativeTo(frame);
      owner.dialog.setVisible(true);
      return owner.result;
   }

   /**
    * Skips parsing once the parser reports loaded; otherwise the panel stays disabled and busy
    * until the worker's done() re-enables it.
    */
   private synchronized void loadLibraryAsync() {
      if(!this.loader.isLoaded()) {
         SwingWorker worker = new LibraryLoadWorker(this);
         this.progressPanel.setEnabled(false);
         this.progressPanel.setBusy(true);
         worker.execute();
      }
   }

   public final void setNoItunesMessage(String message) {
      this.noItunesMessage = message;
   }
}
