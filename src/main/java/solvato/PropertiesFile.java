/*
 * Base class for settings kept in an XML file and held as a JDOM tree. Subclasses supply a default
 * file, an optional fallback file and a blank document. loadProperties picks the first file that
 * exists, parses it through a JAXP DOM adapter and converts the result to JDOM. If nothing usable
 * is found, it uses a blank document and writes it back to disk. loadProperties must run before
 * getRootElement or saveProperties, because both rely on the document, root and file that it sets.
 */
package solvato;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.adapters.JAXPDOMAdapter;
import org.jdom.input.DOMBuilder;
import org.jdom.output.XMLOutputter;

public abstract class PropertiesFile {
	
    /**
     * The file that the last loadProperties chose; saveProperties always writes here, so after a
     * fallback was picked, saves go to the fallback file.
     */
    protected File propertiesFile;
    
    private XMLOutputter outputter;
    protected Element rootElement;
    protected Document document;
    protected DOMBuilder builder = new DOMBuilder("org.jdom.adapters.JAXPDOMAdapter");
    protected org.w3c.dom.Document domDocument;
    protected JAXPDOMAdapter adapter = new JAXPDOMAdapter();
    
    public abstract File getDefaultFile();

    protected abstract File getFallbackFile();

    protected abstract Document createBlankDocument();

    protected PropertiesFile() {
    	// do nothing
    }
    
    /**
     * Builds an empty JDOM document from a fresh DOM document; returns null if the conversion
     * throws.
     */
    protected final Document newDocument()
    {
    	try {
			return (builder.build(adapter.createDocument()));
		} catch (JDOMException e) {
			e.printStackTrace();
			return null;
		}
    }

    protected final void loadProperties()
    {
    	propertiesFile = getDefaultFile();
    	
        LoggerHolder.info("PropertiesFile: " + propertiesFile);
        
    	// The default file wins; the fallback is used only when the default is missing and a
    	// fallback is given and exists.
    	boolean fileExists = false;
        if (propertiesFile.exists()) {
        	fileExists = true;
        } else {
            if (getFallbackFile() != null && getFallbackFile().exists()) {
            	fileExists = true;
                propertiesFile = getFallbackFile();
            }
        }

        // No file anywhere: the blank document is saved to the default path, since propertiesFile
        // still points there.
        if (!fileExists) {
            document = createBlankDocument();
            LoggerHolder.info("CreateBlankProperties: doc=" + document);
            saveProperties();
        }
        else
        {
            InputStream propertiesStream = null;
            try {
            	propertiesStream = propertiesFile.toURL().openStream();
            } catch (IOException e)	{
				LoggerHolder.error(e.getLocalizedMessage());
            }
            if (propertiesStream != null) 
            {
            	// The DOM is parsed only while domDocument is null; once set, later calls reuse
            	// the already parsed DOM instead of reading the stream.
            	if (domDocument == null) {
            		try {
						domDocument = adapter.getDocument(propertiesStream, false);
					} catch (IOException e) {
						LoggerHolder.error(e.getLocalizedMessage());
					}	catch (JDOMException e) {
						LoggerHolder.error(e.getLocalizedMessage());
					}
            	}
            	if (domDocument != null) {
            		document = builder.build(domDocument);
            	}
            }
            // Opening or parsing failed, so the content becomes a blank document and overwrites
            // the chosen file.
            if (document == null) {
                LoggerHolder.info("CreateBlankProperties");
            	document = createBlankDocument();
            	if (document != null) {
            		saveProperties();
            	} else {
                	// Without a blank document, the fallback is copied over the default file and
                	// loading starts again, which then reads the copy.
                	FileAccess.copyFile(getFallbackFile(), getDefaultFile());
                	loadProperties();
            	}
            }
        }
        rootElement = document.getRootElement();
    }

    /**
     * Writes the current document as XML to propertiesFile. The outputter is created on the first
     * save and reused afterwards. An IOException is logged, not thrown.
     */
    protected final void saveProperties() 
    {
        LoggerHolder.info("saveProperties: " + this.propertiesFile);
        FileOutputStream fos;
        File file2 = this.propertiesFile;
        if (this.outputter == null) {
            this.outputter = new XMLOutputter();
        }
        try {
            fos = new FileOutputStream(file2);
            this.outputter.output(this.document, fos);
            return;
        } catch (IOException e) {
			LoggerHolder.error(e.getLocalizedMessage());
        }
    }

	public final Element getRootElement() {
		return rootElement;
	}

}
