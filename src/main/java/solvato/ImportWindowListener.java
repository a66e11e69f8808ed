/*
 * Treats closing the import dialog's window like dismissing it: result becomes -1 and the dialog
 * is hidden so showDialog returns.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ImportWindowListener extends WindowAdapter {
   private ITunesImportDialog owner;


   ImportWindowListener(ITunesImportDialog owner) {
      this.owner = owner;
   }

   public final void windowClosing(WindowEvent event) {
      this.owner.result = -1;
      this.owner.dialog.hide();
   }
}
