/*
 * Filters the track table to the chosen playlist, clears the search and updates the status line.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlaylistSelectionListener implements ActionListener {
   private ITunesImportDialog owner;


   private PlaylistSelectionListener(ITunesImportDialog owner, byte marker) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      int selectedIndex = this.owner.playlistCombo.getSelectedIndex();
      this.owner.filter.setColumn(selectedIndex);
      Library library = this.owner.library;
      // Uses the combo index as the playlist index, so the combo items must match the library's
      // playlists in order.
      this.owner.trackCount = ((Playlist)library.playlists.get(selectedIndex)).getTracks().size();
      this.owner.searchField.setText("");
      // Moving focus through the search field and back to the combo gives the field a focus-lost
      // event, and its listener then shows the hint again for the empty text.
      this.owner.searchField.requestFocus();
      this.owner.playlistCombo.requestFocus();
      this.owner.tableModel.fireTableDataChanged();
      String format = this.owner.countFormat;
      String length = (library = this.owner.library).sortedIndices.length + "";
      String withLength;
      // $length is the number of visible rows and $numTracks the playlist size, for example "40 of
      // 120 items".
      String status = (withLength = format.replace("$length", length)).replace("$numTracks", this.owner.trackCount + "");
      this.owner.statusLabel.setText(status);
   }

   PlaylistSelectionListener(ITunesImportDialog owner) {
      this(owner, (byte)0);
   }
}
