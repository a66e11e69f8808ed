/*
 * Loads a skin packaged as a jar file, parses its skin.xml into metadata fields held by one lazily
 * created shared instance, and applies the skin's look and feel. loadSkin reads the jar through
 * readSkin, which opens it, parses skin.xml with the shared SAX builder and fills the fields via
 * parseSkinXml. It then checks that the manifest's skin-version matches an encrypted MD5 checksum
 * of the other entries. On an outdated skin type or a checksum mismatch it retries with the
 * default skin from SystemPreferences; on success it hands a native or theme-pack look and feel to
 * SkinManager. The parsed document stays in memory so findElement and findXmlElement can query it
 * later.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.swing.JFrame;

import org.jdom.DataConversionException;
import org.jdom.JDOMException;

public final class Skin2 {
	/**
	 * Filled only when skin.xml has lnf/colorschemes; otherwise it keeps the schemes of the
	 * previously read skin, or null if none had any.
	 */
	private java.util.Vector colorSchemes;
    /**
     * Set once in the static block to 16 when isUM25 is true, else 15; readSkin returns -2 for any
     * skin whose skintype differs.
     */
    private static int requiredSkinType = -1;
    private static Skin2 instance;
    /**
     * Counts fallbacks after an outdated skin type; it is static and not reset, so a second -2
     * within the process lifetime exits.
     */
    private static int fallbackCount = 0;
    /**
     * One parser shared by every read; readSkin installs a fresh error handler on it before each
     * build.
     */
    private static org.jdom.input.SAXBuilder xmlBuilder;
    
    /**
     * panelFactory, skinUrl and logger are package-private because SkinErrorHandler reads them to
     * log and to build its error dialog.
     */
    PanelFactory panelFactory;
    java.net.URL skinUrl;
    /**
     * Opened by readSkin and kept, because the manipulation check and the theme-pack lookup read
     * entries from it after parsing.
     */
    private java.util.jar.JarFile skinJar;
    java.util.logging.Logger logger;
    /**
     * document and rootElement are set to null when readSkin runs with releaseXmlAfterParsing
     * true; the find methods then query a null root.
     */
    private org.jdom.Document document;
    private org.jdom.Element rootElement;
    private String copyright;
    private String author;
    private String licence;
    private String licenceName;
    private String version;
    private java.net.URL previewUrl;
    private String description;
    private String lnfSource;
    private String name;
    private boolean nativeLnf;
    /**
     * parseSkinXml writes width and height into this same Dimension, so an object returned earlier
     * by getSize reflects later loads.
     */
    private java.awt.Dimension size;
    /**
     * Starts at 1 and is reset to 1 at each parse before skin/skintype is read.
     */
    private int skinType;
    
    /**
     * Synchronized so that concurrent first calls create only one instance; the other methods are
     * not synchronized.
     */
    public static synchronized Skin2 getInstance() {
        if (instance == null) {
            instance = new Skin2();
        }
        
        return instance;
    }
    
    private Skin2() {
        this.nativeLnf = false;
        this.size = new java.awt.Dimension(1024, 768);
        this.skinType = 1;
        this.logger = java.util.logging.Logger.getLogger(this.getClass().getName());
        this.panelFactory = PanelFactory.getInstance();
    }
    
    public final java.net.URL getPreviewUrl() {
        return this.previewUrl;
    }
    
    public final String getAuthor() {
        return this.author;
    }
    
    public final String getCopyright() {
        return this.copyright;
    }
    
    public final String getDescription() {
        return this.description;
    }
    
    public final String getLicenceName() {
        return this.licenceName;
    }
    
    public final String getName() {
        return this.name;
    }
    
    /**
     * Returns the live Dimension, so a caller changing it changes the skin's size.
     */
    public final java.awt.Dimension getSize() {
        return this.size;
    }
    
    public final int getSkinType() {
        return this.skinType;
    }
    
    public final java.net.URL getSkinUrl() {
        return this.skinUrl;
    }
    
    public final String getVersion() {
        return this.version;
    }
    
    public final org.jdom.Element findElement(String xpath) {
        return XPathQuery.query(this.rootElement, xpath);
    }
    
    public final org.jdom.Element findElementWithId(String path, String id) {
        // Matches elements under path whose id attribute equals the given value.
        org.jdom.Attribute idAttribute = new org.jdom.Attribute("id", id);
        return XPathQuery.queryByAttribute(this.rootElement, path, idAttribute);
    }
    
    /**
     * For example, a size of 1024 by 768 gives "1024 x 768".
     */
    public final String getSizeString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append(this.size.width).append(" x ");
        return builder.append(this.size.height).toString();
    }
    
    /**
     * The licence checks need a skin to have been read, since licence is only set by parseSkinXml.
     */
    public final boolean isBasic() {
        return this.licence.equals("basic");
    }
    
    public final boolean isFree() {
        // An empty licence counts as free; for example, licence "" makes both isFree and isHome
        // true while isBasic and isProfessional are false.
        if (!this.licence.equals("free")) {
            if (!this.licence.equals("")) {
                return false;
            }
        }
        
        return true;
    }
    
    public final boolean isHome() {
        if (!this.licence.equals("home")) {
            if (!this.licence.equals("")) {
                return false;
            }
        }
        
        return true;
    }
    
    public final boolean isProfessional() {
        return this.licence.equals("professional");
    }
    
    public final int loadSkin(java.net.URL skinUrl) {
        // Not silent, so error dialogs are shown.
        return this.loadSkinOrFallback(skinUrl, false);
    }
    
    // Return codes: 1 loaded, -1 unreadable, -2 outdated skin type, -3 manipulated skin.
    private int loadSkinOrFallback(java.net.URL skinUrl, boolean silent) {
        int retCode;
        // The manipulation check runs only after a successful read, because it needs the opened
        // jar and the parsed fields.
        if ((retCode = this.readSkin(skinUrl, false)) == 1 && this.isSkinManipulated()) {
            retCode = -3;
        }
        
        switch(retCode) {
        // The recursive call's result is discarded, so the caller still receives -3 even when the
        // default skin loads.
        case -3:
            this.logger.info("Failed loading skin " + skinUrl + ". ret-code=" + retCode);
            if (!silent) {
                String title = this.panelFactory.getString("errors/jdialog[@id='skin_corrupt']/title");
                String msg = this.panelFactory.getString("errors/jdialog[@id='skin_corrupt']/message");
                MessageDialogs.showMessageDialog(MainWindow.getInstance(), msg, title, MessageDialogs.ERROR_MESSAGE);
            }
            
            // Retrying the default skin when the default itself failed would recurse again, so the
            // process ends here instead.
            if (skinUrl.equals(SystemPreferences.getInstance().getDefaultSkin())) {
                MessageDialogs.showMessageDialog(new JFrame("SolvaTo"), "The default skin of SolvaTo is corrupt. Please reinstall SolvaTo.");
                System.exit(0);
                break;
            }
            
            this.loadSkinOrFallback(SystemPreferences.getInstance().getDefaultSkin(), false);
            break;
        case -2:
            this.logger.info("Failed loading skin " + skinUrl + ". old skin type. use default skin of current version");
            // The first outdated skin triggers one retry with the default; if that skin is also
            // outdated, the count is already 1 and the process exits.
            if (fallbackCount > 0) {
                MessageDialogs.showMessageDialog(new JFrame("SolvaTo"), "The default skin of SolvaTo is corrupt. Please reinstall SolvaTo.");
                System.exit(0);
                break;
            }
            
            ++fallbackCount;
            this.loadSkinOrFallback(SystemPreferences.getInstance().getDefaultSkin(), silent);
            // Stores the default skin's file path as the selected skin once the retry has run.
            SystemPreferences.getInstance().setSkin(new File(SystemPreferences.getInstance().getDefaultSkin().getFile()));
            break;
        case 1:
            // A native flag bypasses the theme pack entirely.
            if (this.nativeLnf) {
                SkinManager.getInstance().useSystemLookAndFeel();
                break;
            }
            
            String source = this.lnfSource;
            java.net.URL themePack = null;
            // With the "cp:" prefix the rest is a classpath resource path, e.g. "cp:/res/a.zip"
            // resolves "/res/a.zip"; any other source names an entry inside the skin jar.
            if (source.startsWith("cp:")) {
                try {
                    String resourcePath = source.substring(3);
                    themePack = this.getClass().getResource(resourcePath);
                } catch (Exception e) {
                    this.logger.log(java.util.logging.Level.WARNING, "", e);
                }
            } else {
                java.util.jar.JarEntry themeEntry = this.skinJar.getJarEntry(this.lnfSource);
                if (themeEntry != null) {
                    // The entry name gets a leading slash so buildResourceUrl yields a jar URL
                    // such as "jar:file:/x/skin.jar!/theme.zip".
                    themePack = this.buildResourceUrl("/" + themeEntry.getName());
                }
            }
            
            // Falls back to the theme pack bundled on the classpath when neither source resolved.
            if (themePack == null) {
                try {
                    themePack = this.getClass().getResource("/res/skins/umthemepack2_1.zip");
                } catch (Exception e) {
                    this.logger.log(java.util.logging.Level.WARNING, "", e);
                }
            }
            
            if (themePack != null) {
                try {
                    // Failure to load the theme pack is only logged; the return code stays 1.
                    SkinManager.getInstance().loadThemePack(themePack);
                } catch (Exception e) {
                    this.logger.log(java.util.logging.Level.WARNING, "", e);
                }
                break;
            }
            
            this.logger.warning("Couldn't found themepack = " + this.lnfSource);
            break;
        default:
            break;
        }

        // Reflects the first skin tried, not the result of any fallback load.
        return retCode;
    }
    
    public final int loadSkinUnchecked(java.net.URL skinUrl) {
        // Skips the manipulation check and the look-and-feel step; only readSkin's codes are
        // possible.
        return this.readSkin(skinUrl, false);
    }
    
    public final boolean isNativeLnf() {
        return this.nativeLnf;
    }
    
    public final String getLnfSource() {
        return this.lnfSource;
    }

    /**
     * Returns 1 on success, -1 when the jar, skin.xml or its XML cannot be opened or parsed, and
     * -2 on a skin type mismatch.
     */
    public final int readSkin(java.net.URL skinUrl, boolean releaseXmlAfterParsing) {
        // A one-element array, so SkinErrorHandler can write into it from its parser callbacks.
        int[] errorState = new int[]{1};
        // Set before opening, so after a failure skinUrl names the URL that failed.
        this.skinUrl = skinUrl;
        
        this.logger.info("Loading Skin " + skinUrl);
        
        try {
            // The URL's path part is used as a file system path for JarFile.
            this.skinJar = new java.util.jar.JarFile(skinUrl.getFile());
            this.logger.info("Skin " + this.skinUrl + " loaded  = " + this.skinJar);
        } catch (IOException e) {
            this.logger.log(java.util.logging.Level.WARNING, "Couldn't load skin from  = " + skinUrl.getFile(), e);
            return -1;
        }
        
        java.io.InputStream jarInputStream;
        try {
            // A jar without a skin.xml entry ends in this exception path and returns -1.
            jarInputStream = this.skinJar.getInputStream(this.skinJar.getJarEntry("skin.xml"));
        } catch (Exception e) {
            this.logger.log(java.util.logging.Level.WARNING, "", e);
            System.out.println("this  SKIN_CORRUPT = -1");
            return -1;
        }

        // A new handler on each read binds the callbacks to this read's result array.
        xmlBuilder.setErrorHandler(new SkinErrorHandler(this, errorState));
        
        try {
            this.document = xmlBuilder.build(jarInputStream);
        } catch (JDOMException e) {
            this.logger.log(java.util.logging.Level.WARNING, "Skin error. Couldn't build skin " + skinUrl, e);
            return -1;
        } catch (IOException e) {
            this.logger.log(java.util.logging.Level.WARNING, "Skin error. Couldn't read skin " + skinUrl, e);
            return -1;
        }
        
        this.rootElement = this.document.getRootElement();
        // Parsing runs before the type check, so an outdated skin has already overwritten the
        // fields when -2 is returned.
        this.parseSkinXml();
        if (this.skinType != requiredSkinType) {
            return -2;
        } else {
            this.logger.info("skin successfully loaded.");
            errorState[0] = 1;
            if (releaseXmlAfterParsing) {
                this.document = null;
                this.rootElement = null;
            }

            return errorState[0];
        }
    }
    
    // Compares the skin-version stored in the manifest with the encrypted checksum of all other entries.
    private boolean isSkinManipulated() {
        String manifestVersion = this.getManifestVersion();
        java.util.jar.JarFile jar;
        // Entries are opened in jar enumeration order and fed to the checksum in that order.
        java.util.Enumeration entries = (jar = this.skinJar).entries();
        java.util.Vector streams = new java.util.Vector(jar.size());

        while(entries.hasMoreElements()) {
            java.util.jar.JarEntry entry;
            // The manifest is left out in any letter case because it carries the expected value
            // being checked.
            if (!(entry = (java.util.jar.JarEntry)entries.nextElement()).getName().toLowerCase().equals("meta-inf") && !entry.getName().toLowerCase().equals("meta-inf/manifest.mf")) {
                try {
                    streams.add(jar.getInputStream(entry));
                } catch (IOException e) {
                    // An entry that cannot be opened is skipped with a warning, and the checksum
                    // then covers fewer entries.
                    this.logger.log(java.util.logging.Level.WARNING, "", e);
                }
            }
        }

        Md5Hasher hasher = new Md5Hasher();
        String expectedVersion = null;

        try {
            // If hashing or encryption throws, expectedVersion stays null, the comparison below
            // fails and the skin counts as manipulated.
            expectedVersion = CryptoStore.getInstance().encrypt(hasher.computeChecksum(streams));
        } catch (Exception e) {
            this.logger.log(java.util.logging.Level.WARNING, "", e);
        }

        if (manifestVersion.equals(expectedVersion)) {
            return false;
        } else {
            this.logger.info("skin " + getInstance().skinUrl + " was manipulated!");
            return true;
        }
    }
    
    /**
     * Returns the manifest's skin-version main attribute, or "corrupt" when the manifest or the
     * attribute is missing or empty, or when reading fails.
     */
    private String getManifestVersion() {
        try {
            java.util.jar.Manifest manifest;
            java.util.jar.Attributes mainAttributes;
            String skinVersion;
            if ((manifest = this.skinJar.getManifest()) != null && (mainAttributes = manifest.getMainAttributes()) != null && (skinVersion = mainAttributes.getValue("skin-version")) != null && !skinVersion.equals("")) {
                return skinVersion;
            } else {
                return "corrupt";
            }
        } catch (IOException e) {
            this.logger.log(java.util.logging.Level.WARNING, "", e);
            return "corrupt";
        }
    }
    
    public final java.util.Vector getColorSchemes() {
        return this.colorSchemes;
    }
    
    private void parseSkinXml() {
        // getTextTrim is called directly on each lookup, so these elements must be present in
        // skin.xml.
        this.copyright = this.findXmlElement("skin/copyright").getTextTrim();
        this.author = this.findXmlElement("skin/author").getTextTrim();
        this.licence = this.findXmlElement("skin/licence").getTextTrim();
        this.licenceName = this.findXmlElement("skin/licence_name").getTextTrim();
        this.version = this.findElement("skin,version").getTextTrim();
        org.jdom.Element colorSchemesElement;
        java.util.List children;
        // Color schemes are optional; each child becomes a ColorScheme from its id and name
        // attributes, in document order.
        if ((colorSchemesElement = this.findXmlElement("lnf/colorschemes")) != null && (children = colorSchemesElement.getChildren("colorscheme")) != null) {
            this.colorSchemes = new java.util.Vector(children.size());
            for (Object child : children) {
                org.jdom.Element schemeElement = (org.jdom.Element)child;
                ColorScheme colorScheme = new ColorScheme(schemeElement.getAttributeValue("id"), schemeElement.getAttributeValue("name"));
                this.colorSchemes.add(colorScheme);
            }
        }

        // The img attribute is resolved inside the skin jar, e.g. "/preview.png" becomes
        // "jar:file:/x/skin.jar!/preview.png".
        this.previewUrl = this.buildResourceUrl(this.findXmlElement("skin/preview").getAttributeValue("img"));
        this.description = this.findXmlElement("skin/description").getTextTrim();
        org.jdom.Element lnfElement = this.findXmlElement("lnf");
        this.lnfSource = lnfElement.getAttributeValue("src");
        org.jdom.Attribute nativeAttribute;
        // A missing native attribute or a value that is not a boolean both give false.
        if ((nativeAttribute = lnfElement.getAttribute("native")) == null) {
            this.nativeLnf = false;
        } else {
            try {
                this.nativeLnf = nativeAttribute.getBooleanValue();
            } catch (DataConversionException e) {
                this.nativeLnf = false;
            }
        }

        this.name = this.findXmlElement("skin/name").getTextTrim();
        org.jdom.Element sizeElement;
        // Without a size element, the size from the previous load stays; a non-integer width or
        // height resets both values to 1024 by 768.
        if ((sizeElement = this.findXmlElement("skin/size")) != null) {
            try {
                this.size.width = sizeElement.getAttribute("width").getIntValue();
                this.size.height = sizeElement.getAttribute("height").getIntValue();
            } catch (DataConversionException e) {
                this.size.width = 1024;
                this.size.height = 768;
                this.logger.log(java.util.logging.Level.WARNING, "", e);
            }
        }

        // A missing or non-numeric skintype leaves 1, which differs from both possible required
        // types, so readSkin returns -2.
        this.skinType = 1;
        org.jdom.Element skinTypeElement = this.findXmlElement("skin/skintype");
        if (skinTypeElement != null) {
            String skinTypeText = skinTypeElement.getTextTrim();

            try {
                this.skinType = Integer.valueOf(skinTypeText);
            } catch (NumberFormatException e) {
                this.logger.log(java.util.logging.Level.WARNING, "", e);
            }
        }

    }
    
    public final java.net.URL buildResourceUrl(String resource) {
        // Returns null before any skin URL is set or for a null resource; the resource is appended
        // after "!" as it is, so it needs a leading slash.
        if (this.skinUrl != null && resource != null) {
            try {
                String urlString = "jar:" + this.skinUrl.toExternalForm() + "!" + resource;
                return new java.net.URL(urlString);
            } catch (MalformedURLException e) {
                this.logger.log(java.util.logging.Level.WARNING, "", e);
                return null;
            }
        } else {
            return null;
        }
    }
    
    public final org.jdom.Element findXmlElement(String xpath) {
        return XPathQuery.queryWithTimeout(this.rootElement, xpath);
    }
    
    static {
        // The required skin type is fixed once, at class load, from SystemPreferences.
        if (SystemPreferences.getInstance().isUM25()) {
            requiredSkinType = 16;
        } else {
            requiredSkinType = 15;
        }

        xmlBuilder = new org.jdom.input.SAXBuilder();
        // Validation is turned off both on the builder and through the matching SAX features.
        xmlBuilder.setValidation(false);
        xmlBuilder.setFeature("http://xml.org/sax/features/validation", false);
        xmlBuilder.setFeature("http://apache.org/xml/features/validation/schema", false);
        xmlBuilder.setFeature("http://apache.org/xml/features/validation/schema-full-checking", false);
        // Skins come from outside, so external entities and DTDs are not resolved.
        xmlBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        xmlBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        xmlBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }

}
