/*
 * Records which import dialog button was pressed and hides the modal dialog, which lets showDialog
 * return that result.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogButtonListener implements ActionListener {
   private ITunesImportDialog owner;


   private DialogButtonListener(ITunesImportDialog owner, byte marker) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      // Any source other than the Cancel button counts as Add and gives 0; Cancel gives 1.
      if(event.getSource() == this.owner.cancelButton) {
         this.owner.result = 1;
         this.owner.dialog.hide();
      } else {
         this.owner.result = 0;
         this.owner.dialog.hide();
      }
   }

   DialogButtonListener(ITunesImportDialog owner) {
      this(owner, (byte)0);
   }
}
