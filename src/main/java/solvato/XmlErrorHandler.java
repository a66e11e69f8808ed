package solvato;

import java.util.logging.Level;

import javax.swing.JFrame;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * All three callbacks log with the URL of the file being parsed; only error() also shows a dialog.
 */
final class XmlErrorHandler implements ErrorHandler {

    private LocaleXmlLoader loader;

    /**
     * Creates the XML error handler for the I18n XML
     */
    XmlErrorHandler(LocaleXmlLoader loader) {
        this.loader = loader;
    }

    /**
     * Logs a warning for the invalid XML document.
     */
    @Override
    public void warning(SAXParseException exception) {
        loader.logger.log(Level.WARNING, "XML error (" + loader.xmlUrl + ")", exception);
    }

    /**
     * Logs a warning for the invalid XML document and tells the user that the
     * locale file is corrupt.
     */
    @Override
    public void error(SAXParseException exception) {
        loader.logger.log(Level.WARNING, "XML error (" + loader.xmlUrl + ")", exception);
        String dialogTitle = loader.i18n.getString("setup/dialogs/dialog[@id='locale_corrupt_error']/title");
        String message = loader.i18n.getString("setup/dialogs/dialog[@id='locale_corrupt_error']/message");

        // The dialog is parented to the first open frame, and $1 is replaced with the file path of
        // the XML URL.
        MessageDialogs.showMessageDialog(JFrame.getFrames()[0], message.replace("$1", loader.xmlUrl.getFile()), dialogTitle, MessageDialogs.WARNING_MESSAGE);
    }

    /**
     * Logs a warning for the invalid XML document.
     */
    @Override
    public void fatalError(SAXParseException exception) {
        loader.logger.log(Level.WARNING, "XML error (" + loader.xmlUrl + ")", exception);
    }
}
