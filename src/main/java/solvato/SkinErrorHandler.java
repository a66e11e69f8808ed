/*
 * Receives SAX parse problems while skin.xml is built, logs each against the owning skin's URL and
 * writes -1 into the result array that readSkin created. For a recoverable error it also shows a
 * localized error dialog, with $1 in the message replaced by the skin's file path.
 */
package solvato;

import java.util.logging.Level;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

final class SkinErrorHandler implements ErrorHandler {
   private int[] resultHolder;
   private Skin2 owner;

   /**
    * result is the array passed in by readSkin; writes to index 0 are seen by readSkin after build
    * returns.
    */
   SkinErrorHandler(Skin2 skin, int[] result) {
      this.owner = skin;
      this.resultHolder = result;
   }

   /**
    * A warning sets the same failure value as an error but shows no dialog.
    */
   public final void warning(SAXParseException exception) {
      this.owner.logger.log(Level.WARNING, "Skin error (" + this.owner.skinUrl + ")", exception);
      this.resultHolder[0] = -1;
   }

   public final void error(SAXParseException exception) {
      this.owner.logger.log(Level.WARNING, "Skin error (" + this.owner.skinUrl + ")", exception);
      String title = this.owner.panelFactory.getString("setup/dialogs/dialog[@id='skin_corrupt_error']/title");
      String msg = this.owner.panelFactory.getString("setup/dialogs/dialog[@id='skin_corrupt_error']/message");
      MessageDialogs.showMessageDialog(MainWindow.getInstance(), msg.replace("$1", this.owner.skinUrl.getFile()), title, MessageDialogs.ERROR_MESSAGE);
      this.resultHolder[0] = -1;
   }

   public final void fatalError(SAXParseException exception) {
      this.owner.logger.log(Level.WARNING, "Skin error (" + this.owner.skinUrl + ")", exception);
      this.resultHolder[0] = -1;
   }
}
