/*
 * Loads the translation XML from the classpath once, choosing the file for the language of the
 * Swing default locale and falling back to the base file. getInstance creates the singleton,
 * derives the language-specific file name from the base path, and looks the resource up by that
 * name under /res/i18n/. It then passes the URL to loadDocument, which parses it into the document
 * fields inherited from PropertiesFile. getDocument exposes the parsed tree.
 */
package solvato;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;

import org.jdom.Document;
import org.jdom.JDOMException;

public final class I18nManager extends PropertiesFile {

    private static I18nManager instance;
    /**
     * This is only a starting value; the constructor replaces it with the Swing default locale
     * unless that locale is null.
     */
    private Locale locale = Locale.ENGLISH;
    private Logger logger = Logger.getLogger(getClass().getName());

    /**
     * The base i18n.xml must exist on the classpath, or getResource returns null and the getFile
     * call throws.
     */
    private I18nManager(File f) {
        locale = UIManager.getDefaults().getDefaultLocale();
        if (locale == null) {
            locale = Locale.ENGLISH;
        }

        final String fn = this.getClass().getResource("/res/i18n/i18n.xml").getFile();
        final File file = new File(fn);

        propertiesFile = file;
    }

    public static synchronized I18nManager getInstance() {
        if (instance == null) {
            instance = new I18nManager(null);

            // option files
            String fn = instance.propertiesFile.getPath();

            // insert the current locale to the file
            fn = fn.replace(".xml", "_" + instance.locale.getLanguage() + ".xml");

            // With an English locale, the base path ending in i18n.xml becomes i18n_en.xml. Only
            // that file name is looked up under /res/i18n/, so the directories in the path do not
            // matter.
            File f = new File(fn);
            URL url = instance.getClass().getResource("/res/i18n/" + f.getName());

            // the resource not exist - so set backup
            if (url == null) {
                LoggerHolder.info("I18n-File not exists: " + fn + " -> Try to use backup-file: "
                        + instance.getFallbackFile());

                // The fallback is the same base i18n.xml, so a language without its own file gets
                // the base texts.
                fn = instance.getFallbackFile().getPath();
                url = instance.getClass().getResource("/res/i18n/" + new File(fn).getName());
            }

            LoggerHolder.info("Load i18n-file=" + fn);

            instance.loadDocument(url);
        }
        return instance;
    }

    @Override
    public File getDefaultFile() {
        return propertiesFile;
    }

    @Override
    protected Document createBlankDocument() {
        return newDocument();
    }

    @Override
    protected File getFallbackFile() {
        String fn = this.getClass().getResource("/res/i18n/i18n.xml").getFile();
        return new File(fn);
    }

    /**
     * Failures to open or parse are logged and leave the document fields as they were. The stream
     * is closed afterwards whether parsing succeeded or threw an IO or JDOM error.
     */
    private void loadDocument(final URL url) {
        InputStream is = null;
        try {
            is = url.openStream();
        } catch (final IOException e) {
            logger.log(Level.WARNING, "", e);
        }
        if (is != null) {
            try {
                // Parsing happens in two steps: the adapter yields a DOM document, which the
                // builder converts into the JDOM tree whose root is then cached.
                domDocument = adapter.getDocument(is, false);
                document = builder.build(domDocument);
                rootElement = document.getRootElement();
            } catch (final IOException e) {
                LoggerHolder.error(e.getLocalizedMessage());
            } catch (final JDOMException e) {
                LoggerHolder.error(e.getMessage());
            }
        }
        // now lets cleanup by closing the input stream
        if (is != null) {
            try {
                is.close();
            } catch (final IOException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
    }

    /**
     * Returns the tree stored by the last successful load, or the field's earlier value if loading
     * failed.
     */
    public Document getDocument() {
        return document;
    }
}
