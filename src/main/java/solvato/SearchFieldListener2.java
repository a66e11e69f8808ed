/*
 * Handles live search and the grey hint text of the import dialog's search field. Inserts and
 * removals refilter the table with the whole current text and update the status line, except while
 * the hint is showing. Gaining focus removes the hint, and losing focus puts it back when the
 * field is empty.
 */
package solvato;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class SearchFieldListener2 implements FocusListener, DocumentListener {
   private ITunesImportDialog owner;


   private SearchFieldListener2(ITunesImportDialog owner, byte marker) {
      this.owner = owner;
   }

   /**
    * Attribute changes don't alter the text, so nothing is filtered.
    */
   public final void changedUpdate(DocumentEvent event) {
   }

   public final void insertUpdate(DocumentEvent event) {
      // Skipped while the hint is showing, so writing the hint text never filters the table.
      if(!this.owner.searchPlaceholder) {
         this.owner.filter.handleTextChange(event, this.owner.searchField.getText());
         this.owner.tableModel.fireTableDataChanged();
         String format = this.owner.countFormat;
         Library library = this.owner.library;
         String length = library.sortedIndices.length + "";
         String withLength;
         // The status shows visible rows against the playlist size; for example, 7 matches in a
         // 120-track playlist give "7 of 120 items".
         String status = (withLength = format.replace("$length", length)).replace("$numTracks", this.owner.trackCount + "");
         this.owner.statusLabel.setText(status);
      }

   }

   public final void removeUpdate(DocumentEvent event) {
      if(!this.owner.searchPlaceholder) {
         this.owner.filter.handleTextChange(event, this.owner.searchField.getText());
         this.owner.tableModel.fireTableDataChanged();
         String format = this.owner.countFormat;
         Library library = this.owner.library;
         String length = library.sortedIndices.length + "";
         String withLength;
         String status = (withLength = format.replace("$length", length)).replace("$numTracks", this.owner.trackCount + "");
         this.owner.statusLabel.setText(status);
      }

   }

   public final void focusGained(FocusEvent event) {
      if(this.owner.searchPlaceholder) {
         // The text is cleared while the flag is still true, so the resulting removeUpdate does
         // not filter on the hint.
         this.owner.searchField.setText("");
         this.owner.searchField.setForeground(Color.BLACK);
         this.owner.searchPlaceholder = false;
      }

   }

   public final void focusLost(FocusEvent event) {
      if(this.owner.searchField.getText().equals("")) {
         // The flag is set before the hint is written, so the resulting insertUpdate ignores that
         // text.
         this.owner.searchPlaceholder = true;
         this.owner.searchField.setText(this.owner.searchHint);
         this.owner.searchField.setForeground(Color.GRAY);
      }

   }

   SearchFieldListener2(ITunesImportDialog owner) {
      this(owner, (byte)0);
   }
}
