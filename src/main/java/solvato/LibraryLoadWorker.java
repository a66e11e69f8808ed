/*
 * Runs library parsing for the import dialog off the event thread, then fills the dialog from the
 * result. doInBackground runs LibraryLoadTask on a separate thread and waits for it. done runs on
 * the event thread and either lists the playlists and sets the status text or shows an error
 * message; in both cases it then clears the busy state and sizes the table columns.
 */
package solvato;

import java.util.Iterator;

import javax.swing.JOptionPane;

import org.jdesktop.swingworker.SwingWorker;

final class LibraryLoadWorker extends SwingWorker {
   private ITunesImportDialog owner;


   LibraryLoadWorker(ITunesImportDialog owner) {
      this.owner = owner;
   }

   protected final Object doInBackground() throws InterruptedException {
      byte priority = 1;
      Thread thread;
      (thread = new Thread(new LibraryLoadTask(this.owner))).setPriority(priority);
      thread.start();
      thread.join();
      return Boolean.valueOf(true);
   }

   protected final void done() {
      if(this.owner.loader.isLoaded()) {
         Iterator it = this.owner.library.playlists.iterator();

         while(it.hasNext()) {
            Playlist playlist = (Playlist)it.next();
            // Combo text has the form " Name (count)", for example " Music (120)".
            String item = " " + playlist.getName() + " (" + playlist.getTracks().size() + ")";
            if(this.owner.showEmpty || playlist.getTracks().size() > 0) {
               this.owner.playlistCombo.addItem(item);
            }
         }

         Library library = this.owner.library;
         this.owner.trackCount = library.tracks.size();
         String format = this.owner.countFormat;
         int trackCount = this.owner.trackCount;
         String withLength;
         // Nothing is filtered yet, so both placeholders get the total track count; 250 tracks
         // with the default format give "250 of 250 items".
         String status = (withLength = format.replace("$length", trackCount + "")).replace("$numTracks", this.owner.trackCount + "");
         this.owner.statusLabel.setText(status);
         this.owner.statusLabel.setPreferredSize(this.owner.statusLabel.getPreferredSize());
         // Selects the first playlist in the filter.
         this.owner.filter.setColumn(0);
         this.owner.progressPanel.setEnabled(true);
      } else {
         LibraryParser loader;
         int status;
         // Parser status 1 selects the bad-format message; any other status shows the no-library
         // message.
         if((status = (loader = this.owner.loader).status) == 1) {
            String message = this.owner.badFormatMessage;
            JOptionPane.showMessageDialog(this.owner.dialog, message);
         } else {
            String message = this.owner.noItunesMessage;
            JOptionPane.showMessageDialog(this.owner.dialog, message);
         }
      }

      this.owner.progressPanel.setBusy(false);
      this.owner.table.packAll();
   }
}
