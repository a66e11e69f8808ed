package solvato;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Checks, loads and manages an XML document that contains locale definitions
 *
 */
public final class LocaleXmlLoader {

    private static LocaleXmlLoader instance;
    private Document document;
    private Element rootElement;
    Logger logger = Logger.getLogger(getClass().getName());
    Localizer i18n;
    private File xmlFile;
    URL xmlUrl;

    /**
     * Returns the only instance of this class.
     */
    public static synchronized LocaleXmlLoader getInstance() {
        if (instance == null) {
            instance = new LocaleXmlLoader();
        }
        return instance;
    }

    /**
     * private constructor.
     */
    private LocaleXmlLoader() {
        i18n = Localizer.getInstance();
    }

    /**
     * read the <meta><languageType> value of the current xml
     *
     * @return the language type, or -1 if it is missing or not a number
     */
    private int readLanguageType() {

        String xPathExpr = "meta/languageType";
        Element element = XPathQuery.queryWithTimeout(rootElement, xPathExpr);

        if (element != null) {
            String elementText = element.getTextTrim();
            try {
                return Integer.valueOf(elementText);
            } catch (NumberFormatException ex) {
                logger.log(Level.WARNING, "", ex);
            }
        }
        return -1;
    }

    /**
     * Loads and checks the given XML file and extracts the informations listed
     * in the <meta> tag.
     *
     * @param xmlUrl The URL of the XML file.
     * @return TRUE if the <meta><languageType> value of the XML file is 16.
     */
    public boolean load(URL xmlUrl) {

        // Stored before parsing because XmlErrorHandler reads xmlUrl while the builder runs.
        this.xmlUrl = xmlUrl;
        logger.info("Checking XML " + this.xmlUrl);

        try {
            // xmlFile is only used in log messages; parsing reads from the URL itself.
            xmlFile = new File(xmlUrl.getFile());
            logger.info("XML " + this.xmlUrl + " loaded  = " + xmlFile);
        } catch (Exception ex) {
            logger.log(Level.WARNING, "Couldn't load xmlFile from  = " + xmlFile, ex);
        }

        SAXBuilder builder = new SAXBuilder();
        builder.setValidation(false);
        // Recoverable parse errors reach XmlErrorHandler, which may show a dialog; fatal errors
        // are only logged there, and the builder then throws the JDOMException caught below.
        builder.setErrorHandler(new XmlErrorHandler(this));

        // Reset so that a failed parse does not leave the previous document's root in place for
        // readLanguageType.
        rootElement = null;
        try {
            document = builder.build(xmlUrl);
            logger.fine("I18n xml document created. doc = " + document);
            rootElement = document.getRootElement();
        } catch (JDOMException ex) {
            logger.log(Level.WARNING, "XML error. Couldn't build xml " + xmlUrl, ex);
        } catch (IOException ex1) {
            logger.log(Level.WARNING, "XML error. Couldn't read xml " + xmlUrl, ex1);
        }

        int type = readLanguageType();
        // Only languageType 16 is accepted; -1, for a missing or bad value, fails the check.
        if (type == 16) {
            return true;
        } else {
            return false;
        }

    }
}
