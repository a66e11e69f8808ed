package com.solvato.preferences;

import com.jidesoft.swing.FolderChooser;
import com.l2fprod.common.swing.JFontChooser;
import com.solvato.main.view.skinning.DefaultSkin;
import com.solvato.main.view.skinning.DefaultSkinsMapBasic;
import com.solvato.main.view.skinning.DefaultSkinsMapBasic_25;
import com.solvato.main.view.skinning.DefaultSkinsMapFree;
import com.solvato.main.view.skinning.DefaultSkinsMapFree_25;
import com.solvato.main.view.skinning.DefaultSkinsMapHome;
import com.solvato.main.view.skinning.DefaultSkinsMapHome_25;
import com.solvato.main.view.skinning.DefaultSkinsMapProfessional;
import com.solvato.main.view.skinning.DefaultSkinsMapProfessional_25;
import com.solvato.model.pn.MixdownFormat;

import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import model.PlayerNative;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.util.OS;

import solvato.AgcSettings;
import solvato.AppContext;
import solvato.AudioPlayer;
import solvato.CryptoStore;
import solvato.DecibelDisplayListener;
import solvato.DesktopUtil;
import solvato.EditAction;
import solvato.EventDispatcher;
import solvato.FadingCardPanel;
import solvato.FileUtils2;
import solvato.ITunesLibraryManager;
import solvato.LocaleItem;
import solvato.LocaleXmlLoader;
import solvato.Player;
import solvato.SearchableTable;
import solvato.SearchableTree;
import solvato.Skin2;
import solvato.SkinManager;
import solvato.Track2;
import solvato.TrackFormat;

/**
 * This class handles all the system-dependent preferences of UM. 
 * 
 */

public class SystemPreferences extends UMPreferences { 
        
        /* =========================================================================================================
         * ====  Attributes  ===================================================================================================
         * =========================================================================================================
         */
		private String version = "2.4.3";
        /**
         * Set from a system property in init and not persisted.
         */
        private boolean skinningDebugMode = false;
        
        private static boolean refreshShortcuts = false;

        private static Logger logger = Logger.getLogger(SystemPreferences.class.getName());
        
        // Cache
        private Boolean antialiasedCache;
        /**
         * Remains null when the jar or its manifest could not be read. setSolvaToVersion checks
         * for this.
         */
        private Attributes manifestAttributes;

        // Some custom preferences keys for the UI
        public static final Object PLAYER1_BPM_RANGE_KEY = "audio.player1.bpm_range"; //$NON-NLS-1$
        public static final Object PLAYER2_BPM_RANGE_KEY = "audio.player2.bpm_range"; //$NON-NLS-1$

        /* =========================================================================================================
         * =========================================================================================================
         * ====  Constructor  ======================================================================================
         * =========================================================================================================
         * =========================================================================================================
         */
        private static SystemPreferences instance;

        /**
         * Lazy creation under the class lock, so the constructor and its preference writes run
         * exactly once.
         */
        public static synchronized SystemPreferences getInstance() {
            if(SystemPreferences.instance == null) {
                SystemPreferences.instance = new SystemPreferences();
            }
            return SystemPreferences.instance;
        }
        
        public static String getUMUserDirectory() {
                // Falls back to "/" when user.home is unset. A home of "<home>" gives
                // "<home>/.solvato".
                String userHome = System.getProperty("user.home", "/");
                return userHome + File.separator + ".solvato";
        }

        /**
         * Runs once, through getInstance. The program version comes from the manifest of
         * /lib/SolvaTo.jar on the class path. If the jar, the manifest or the attribute is
         * missing, the built-in version string stays.
         */
        private SystemPreferences() {
                URL url = getClass().getResource("/lib/SolvaTo.jar"); //$NON-NLS-1$
                if (url != null) {
                        try {
                            // The resource URL path is percent-encoded, for example a space as
                            // %20. It must be decoded to give JarFile a real file-system path.
                            String sURL = URLDecoder.decode(url.getPath(), "UTF-8");
                            JarFile jf = new JarFile(sURL);
                        Manifest m = jf.getManifest(); 
                        if(m != null) {
                            manifestAttributes = m.getMainAttributes(); 
                            String v = manifestAttributes.getValue("Program-Version");
                            // An empty attribute is treated like a missing one and keeps the
                            // built-in version.
                            if (v != null && !v.equals("")) {
                                version = v;
                            }
                        }
                    } catch (IOException e) {
                        // An unreadable jar only costs the manifest data. manifestAttributes stays
                        // null, and init still runs.
                        SystemPreferences.logger.log(Level.WARNING, "", e); //$NON-NLS-1$
                    }
                }
                // init runs whatever the manifest lookup did, so locale and track format are
                // always set up.
                this.init();
        }
        
        /**
         * Initialization
         * 
         */
        private synchronized void init() {
            // Reading and then writing back the locale makes sure "g.locale" is stored. It also
            // applies the locale to every Swing component class before any UI is built.
            Locale locale = this.getLocale(); 
            this.setLocale(locale);
            // Only the exact, case-sensitive text "true" switches the model off. Once set here, it
            // is never reset.
            String p = System.getProperty("solvato.model.off", "false"); 
            if (p.equals("true")) { 
                Player.modelOff = true;
                SystemPreferences.logger.info("Switch model off"); //$NON-NLS-1$
            }
            try {
                // Boolean.valueOf accepts "true" in any letter case, and any other text gives
                // false. The catch covers a refused property read.
                this.skinningDebugMode = Boolean.valueOf(System.getProperty("solvato.skinning.debug", "false"));
            }
            catch (Exception e) {
                SystemPreferences.logger.log(Level.WARNING, "", e);
            }
            // Track number display format
            Track2.setTrackFormat(this.gui_getID3TrackDisplayFormatPattern(),
                this.gui_getID3TrackZeroPadding());

        }

        /**
         * Stores the locale and makes it the default locale of the Swing components.
         * 
         * @param locale
         *            The locale to use
         */
        public void setLocale(Locale locale) {
            // Stores the locale first, so the getLocale call below already reads the new value. A
            // null locale throws at toString before anything is stored or applied.
            synchronized (this) {
                this.prefs.put("g.locale", locale.toString()); //$NON-NLS-1$
                // This is set again from the parameter a few lines below. The first call goes
                // through the stored string and its parsing.
                JComponent.setDefaultLocale(this.getLocale());
                // Changes the JVM-wide default locale, not only the Swing defaults. Formatting
                // everywhere in the process follows it.
                Locale.setDefault(locale);
                JLabel.setDefaultLocale(locale);
                JPopupMenu.setDefaultLocale(locale);
                JComponent.setDefaultLocale(locale);
                JMenuItem.setDefaultLocale(locale);
                JMenu.setDefaultLocale(locale);
                JCheckBox.setDefaultLocale(locale);
                JTable.setDefaultLocale(locale);
                JXTable.setDefaultLocale(locale);
                UIManager.getDefaults().setDefaultLocale(locale);
                SearchableTable.setDefaultLocale(locale);
                SearchableTree.setDefaultLocale(locale);
                FolderChooser.setDefaultLocale(locale);
                JFontChooser.setDefaultLocale(locale);
            }
        }

        /**
         * Returns the stored locale or, if none is stored, the language of the UI default locale.
         * 
         * @return The locale
         */
        public Locale getLocale() {
            // Rebuilds a Locale from the Locale.toString form stored by setLocale. For example,
            // "de_CH" gives language de and country CH. When nothing is stored, the UI default is
            // used with only its language, so de_CH would become de.
            synchronized (this) {
                String sLocale = this.prefs.get("g.locale", null); //$NON-NLS-1$
                if (sLocale == null || sLocale.equals("")) {
                    return new Locale(UIManager.getDefaults().getDefaultLocale().getLanguage());
                }
                // The limit of 3 keeps a variant that contains underscores in one piece. For
                // example, "ja_JP_JP_x" gives the variant "JP_x".
                String[] parts = sLocale.split("_", 3); //$NON-NLS-1$
                if (parts.length == 3) {
                    return new Locale(parts[0], parts[1], parts[2]);
                }
                if (parts.length == 2) {
                    return new Locale(parts[0], parts[1]);
                }
                return new Locale(parts[0]);
            }
        }

    /* =========================================================================================================
     * =========================================================================================================
     * ====  Preferences Change Listener  ======================================================================
     * =========================================================================================================
     * =========================================================================================================
     */
    /**
     * Handles preference changes.<br>
     * 
     * @param event
     *            The preference change event
     */
    @Override
    public void preferenceChange(PreferenceChangeEvent event) {
        // Nothing to do at the moment
    }

	/* =========================================================================================================
	 * =========================================================================================================
	 * = AUDIO PREFERENCES                                                                                     =
	 * =========================================================================================================
	 * =========================================================================================================
	 */


    /**
     * Returns the silence detection threshold
     * 
     * @return The silence detection threshold
     */
    public double audio_getSilenceDetectionThreshold() {
            // A constant with no preference key behind it. There is no setter.
            return -85.0;
    }

    /**
     * Returns whether to use silence detection
     * 
     * @return The use-silence-detection-option
     */
    public boolean audio_isUseSilenceDetection() {
            return this.prefs.getBoolean("audio.sd.enabled", true); //$NON-NLS-1$
    }

    /**
     * Defines whether to use silence detection
     * 
     * @param b
     *            The use-silence detection-option
     */
    public void audio_setUseSilenceDetection(boolean b) {
            this.prefs.putBoolean("audio.sd.enabled", b); //$NON-NLS-1$
            
            // Only this setter forwards the value to Track2. Reading the preference leaves Track2
            // untouched.
            Track2.setUseAlternateLength(b);
    }


	/* =========================================================================================================
	 * =========================================================================================================
	 * = SKIN PREFERENCES                                                                                       =
	 * =========================================================================================================
	 * =========================================================================================================
	 */

    public void chooseDefaultUMProfessionalSkin() {
        // Stores the path of the edition's default skin, ignoring the skin now stored.
        File file = new File(getDefaultSkin().getFile());
        setSkin(file);
    }

    public void setSkin(File skin) {
        this.prefs.put("g.skin", skin.getPath()); //$NON-NLS-1$
    }
    
    public void setSkinColorScheme(String schemeName) {
        this.prefs.put("g.skin_colorscheme", schemeName); //$NON-NLS-1$
    }

	/* =========================================================================================================
	 * =========================================================================================================
	 * = INITIAL DEFAULT PREFERENCES                                                                           =
	 * =========================================================================================================
	 * =========================================================================================================
	 */

        /**
         * Initialises the default preferences
         */
        @Override
        protected void createDefaultPreferences() {
            
                // Each setX(getX()) writes the current value, or its default, back to the store,
                // so every listed key exists afterwards. The locale stored here is the full UI
                // default, unlike the language-only default of getLocale.
                Locale locale = UIManager.getDefaults().getDefaultLocale();
                this.setLocale(locale);
                this.setDebugging(this.isDebugging());
                this.setAudioBufferSize(this.getAudioBufferSize());
                this.setIsAntialiased(this.isAntialiased());
                // getSkin() validates the stored skin and already writes the result back. This
                // stores the same path again.
                File file = new File(this.getSkin().getFile());
                this.setSkin(file);
                this.setSwitchTool(this.getSwitchTool());
                this.fa_set_selected_group(this.fa_get_selected_group());
                this.setCheckFAConsistencyEnabled(this.isCheckFAConsistencyEnabled());
                this.setClearFASearchEnabled(this.isClearFASearchEnabled());
                // Both players are forced to soundcard 1 for main and monitor, overwriting any
                // stored choice.
                this.setPlayerSoundcards(1, 1, 1);
                this.setPlayerSoundcards(2, 1, 1);
                this.setToolTipEnabled(this.isToolTipEnabled());
        }
        
        /**
         * Sets the playmode to debugging when <i>b</i> equals <true/>.
         * 
         * @param b
         *            True if playmode should be Debugging else false.
         */
        public void setDebugging(boolean b) {
            synchronized (this) {
                this.prefs.putBoolean("g.debugging", b); //$NON-NLS-1$
            }
        }

        /**
         * Is playmode set to debugging?
         * 
         * @return True if playmode is debugging else false.
         */
        public boolean isDebugging() {
            synchronized (this) {    
                return this.prefs.getBoolean("g.debugging", false); //$NON-NLS-1$
            }
        }

        public void setAudioBufferSize(int b) {
            synchronized (this) {    
                this.prefs.putInt("audio.buffer_size", b); //$NON-NLS-1$
            }
        }

        public int getAudioBufferSize() {
            synchronized (this) {    
                // The default comes from getAudioBufferSize(true), which returns 1 whatever the
                // flag.
                return this.prefs.getInt("audio.buffer_size", this.getAudioBufferSize(true)); //$NON-NLS-1$
            }
        }

        public void setIsAntialiased(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("g.antialiasing", b); //$NON-NLS-1$
                // The cache is refreshed together with the store, so isAntialiased stays
                // consistent after this setter. Changes made to "g.antialiasing" by other means
                // are not picked up. The UIManager entry makes the value available to UI code.
                this.antialiasedCache = b;
                UIManager.put("um.antialiased", b);
            }
        }

        public boolean isAntialiased() {
            synchronized (this) {    
                // Read from the store once, on first access. Afterwards only setIsAntialiased
                // changes the value.
                if (this.antialiasedCache == null) {
                    this.antialiasedCache = this.prefs.getBoolean("g.antialiasing", true);
                }
                return this.antialiasedCache;
            }
        }

        public void setSwitchTool(String s) {
            synchronized (this) {    
                this.prefs.put("g.switchtool", s); //$NON-NLS-1$
            }
        }

        public String getSwitchTool() {
            synchronized (this) {    
                return this.prefs.get("g.switchtool", "mixer"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        /**
         * Stores the current group selected in the table in the FileArchive.
         * 
         * @param group
         *            The name of the current group selected in the table
         */
        public void fa_set_selected_group(String group) {
            synchronized (this) {    
                this.prefs.put("fa.set_selected_group", group); //$NON-NLS-1$
            }
        }

        public String fa_get_selected_group() {
            synchronized (this) {    
                return this.prefs.get("fa.set_selected_group", ""); //$NON-NLS-1$ //$NON-NLS-2$ 
            }
        }

        /**
         * Defines whether the FileArchive consistency check is enabled.
         * 
         * @param b
         *            True if CheckFAConsistency is enabled.
         */
        public void setCheckFAConsistencyEnabled(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("fa.consistency_check", b); //$NON-NLS-1$
            }
        }

        public boolean isCheckFAConsistencyEnabled() {
            synchronized (this) {    
                return this.prefs.getBoolean("fa.consistency_check", false); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for ClearFASearchEnabled attribute.
         * 
         * @param b
         *            True if ClearFASearch is enabled.
         */
        public void setClearFASearchEnabled(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("fa.clear_search", b); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for ClearDetailSearchEnabled attribute.
         * 
         * @param b
         *            True if ClearDetailSearch is enabled.
         */
        public void setClearDetailSearchEnabled(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("fa.clear_detail_search", b); //$NON-NLS-1$
            }
        }

        /**
         * Public getter for ClearFASearchEnabled attribute.
         * 
         * @return True if ClearFASearch is enabled.
         */
        public boolean isClearFASearchEnabled() {
            synchronized (this) {    
                return this.prefs.getBoolean("fa.clear_search", true); //$NON-NLS-1$
            }
        }

        /**
         * Public getter for ClearDetailSearchEnabled attribute.
         * 
         * @return True if ClearDetailSearch is enabled.
         */
        public boolean isClearDetailSearchEnabled() {
            synchronized (this) {    
                return this.prefs.getBoolean("fa.clear_detail_search", false); //$NON-NLS-1$
            }
        }

        /**
         * Set-Methode for PlayerSoundcards.
         * 
         * @param player
         *            The player for which the soundcards have to be set.
         * @param mainSoundcard
         *            The main soundcard for the given player.
         * @param secondarySoundcard
         *            The secondary soundcard for the given player.
         */
        public void setPlayerSoundcards(int player, int mainSoundcard, int secondarySoundcard) {
            synchronized (this) {    
                // Other player numbers are ignored and nothing is stored.
                if (player == 1) {
                    this.prefs.putInt("audio.player.1.mainsnd", mainSoundcard); //$NON-NLS-1$
                    this.prefs.putInt("audio.player.1.monitorsnd", secondarySoundcard); //$NON-NLS-1$
                } else if (player == 2) {
                    this.prefs.putInt("audio.player.2.mainsnd", mainSoundcard); //$NON-NLS-1$
                    this.prefs.putInt("audio.player.2.monitorsnd", secondarySoundcard); //$NON-NLS-1$
                }
            }
        }

        /**
         * Public setter for the tooltip enabling status of SolvaTo.
         * 
         * @param b
         *            State of the tooltip enabling.
         */
        public void setToolTipEnabled(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("g.showTooltips", b); //$NON-NLS-1$
            }
        }


        /**
         * Public getter for the tooltip enabling status of SolvaTo.
         * 
         * @return The current state of the tooltip enabling status.
         */
        public boolean isToolTipEnabled() {
            synchronized (this) {    
                return this.prefs.getBoolean("g.showTooltips", true); //$NON-NLS-1$
            }
        }
        
        /**
         * This method provides the last used location of the divider inside the FileArchive.
         * 
         * @return The last used divider location of the FileArchive 
         */
        public int fa_getDividerLocation() {
            synchronized (this) {    
                return this.prefs.getInt("fa.set_divider_location", 150); //$NON-NLS-1$
            }
        }

        public int fa_leftPanel_getDividerLocation() {
            synchronized (this) {    
                // This key starts with a dot and has no "fa" prefix. The matching setter uses the
                // identical string.
                return this.prefs.getInt(".set_leftpanel_divider_location", 150); //$NON-NLS-1$
            }
        }


        public String fa_getImporterFilePathFrom() {
            synchronized (this) {    
                return this.prefs.get("fa.filepath_from", ""); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        public String fa_getImporterFilePathTo() {
            synchronized (this) {    
                return this.prefs.get("fa.filepath_to", ""); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        public String fa_getImporterDeviceLetterFrom() {
            synchronized (this) {    
                return this.prefs.get("fa.deviceletter_from", ""); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        public String fa_getImporterDeviceLetterTo() {
            synchronized (this) {    
                return this.prefs.get("fa.deviceletter_to", ""); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        public String fa_getLastFAImporterFile() {
            synchronized (this) {    
                return this.prefs.get("fa.last_faimporter_file", ""); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        public int fa_getNumberOfMixingSessionsToSave() {
            synchronized (this) {    
                return this.prefs.getInt("fa.nr_of_mixing_sessions_to_save", 30); //$NON-NLS-1$
            }
        }

        /**
         * Returns the keystroke for starting a track while the preview player is open
         * 
         * @return the actual preview player key stroke
         */
        public KeyStroke fa_getPreviewPlayerKeyStroke() {
            synchronized (this) {    
                // The stored text is KeyStroke.toString output, such as "pressed ENTER", which
                // getKeyStroke can parse back. Unparseable text gives null.
                return KeyStroke.getKeyStroke(this.prefs.get("fa.pp.keystroke", "ENTER")); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        /**
         * This preference defines whethere the filename must equals artist - title
         * 
         * @return The status for renaming filenames to artist-title
         */
        public boolean fa_getRenameFilesToArtistMinusTitle() {
            synchronized (this) {    
                return this.prefs.getBoolean("fa.filename_equals_artist_minus_title", false); //$NON-NLS-1$
            }
        }

        /**
         * This method returns the value for the Rename Pattern.
         * 
         * The default of this value is: {artist} - {title}
         * 
         * @return A String containing the Rename Pattern.
         */
        public String fa_getRenamePattern() {
            synchronized (this) {
                // The key contains the default pattern text itself. The setter uses the same key
                // string, so both must change together.
                return this.prefs.get(".rp.{artist} - {title}", "{artist} - {title}"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        public String fa_getTreeExpandingState() {
            synchronized (this) {    
                return this.prefs.get("fa.expanding_state", ""); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        public boolean fa_isDisableDnDInFATree() {
            synchronized (this) {    
                return this.prefs.getBoolean("fa.disable_dnd_in_tree", false); //$NON-NLS-1$
            }
        }

        public boolean fa_isRenameDeviceLettersOnImport() {
            synchronized (this) {    
                return this.prefs.getBoolean("fa.rename_deviceletters", false); //$NON-NLS-1$
            }
        }

        public boolean fa_isShowGroupAndSubgroups() {
                // Always false. The "fa.group_and_subgroups" key written by the setter is not read
                // here.
                return false;
        }

        /**
         * This method sets the DnD disabled state in the FileArchive tree
         * 
         * @param disable
         *            true if DnD in FA tree should be disabled
         */
        public void fa_setDisableDnDInFATree(boolean disable) {
            synchronized (this) {    
                this.prefs.putBoolean("fa.disable_dnd_in_tree", disable); //$NON-NLS-1$
            }
        }

        /**
         * Stores the current location of the divider of the FileArchive.
         * 
         * @param dl
         *            The current divider location of in the FileArchive.
         */
        public void fa_setDividerLocation(int dl) {
            synchronized (this) {    
                this.prefs.putInt("fa.set_divider_location", dl); //$NON-NLS-1$
            }
        }


        public void fa_leftPanel_setDividerLocation(int dl) {
            synchronized (this) {    
               this.prefs.putInt(".set_leftpanel_divider_location", dl); //$NON-NLS-1$
            }
        }

        public void fa_setImporterFilePathFrom(String s) {
            this.prefs.put("fa.filepath_from", s); //$NON-NLS-1$
        }

        public void fa_setImporterFilePathTo(String s) {
            this.prefs.put("fa.filepath_to", s); //$NON-NLS-1$
        }

        public void fa_setImporterDeviceLetterFrom(String s) {
            synchronized (this) {    
                this.prefs.put("fa.deviceletter_from", s); //$NON-NLS-1$
            }
        }

        public void fa_setImporterDeviceLetterTo(String s) {
            synchronized (this) {    
                this.prefs.put("fa.deviceletter_to", s); //$NON-NLS-1$
            }
        }

        public void fa_setLastFAImporterFile(String s) {
            synchronized (this) {    
                this.prefs.put("fa.last_faimporter_file", s); //$NON-NLS-1$
            }
        }

        public void fa_setNumberOfMixingSessionsToSave(int nr) {
            synchronized (this) {    
                this.prefs.putInt("fa.nr_of_mixing_sessions_to_save", nr); //$NON-NLS-1$
            }
        }

        /**
         * Sets the keystroke for starting a track while the preview player is open
         * 
         * @param ks
         *            A keystroke, eg. Keystroke.getKeyStroke("INSERT")
         */
        public void fa_setPreviewPlayerKeyStroke(KeyStroke ks) {
            synchronized (this) {    
                // A null keystroke leaves the stored one unchanged.
                if(ks == null) {
                    return;
                }
                this.prefs.put("fa.pp.keystroke", ks.toString()); //$NON-NLS-1$
            }
        }

        /**
         * Defines whether device letters are renamed on import.
         * 
         * @param b
         *            If device letters are renamed or not
         */
        public void fa_setRenameDeviceLettersOnImport(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("fa.rename_deviceletters", b); //$NON-NLS-1$
            }
        }

        /**
         * Defines whether the file path is renamed on import.
         * 
         * @param b
         *            True if the file path should be renamed
         */
        public void fa_setRenameFilePathOnImport(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("fa.rename_filepath", b); //$NON-NLS-1$
            }
        }

        /**
         * Defines whether the filename is set to artist - title.
         * 
         * @param b
         */
        public void fa_setRenameFilesToArtistMinusTitle(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("fa.filename_equals_artist_minus_title", b); //$NON-NLS-1$
            }
        }

        /**
         * This method sets the value for the Rename Pattern.
         * 
         * The default of this value is: {artist} - {title}
         * 
         * @param pattern
         *            A String containing the Rename Pattern.
         */
        public void fa_setRenamePattern(String pattern) {
            synchronized (this) {    
                // A null pattern resets the stored pattern to the default.
                if (pattern == null) {
                    pattern = "{artist} - {title}"; //$NON-NLS-1$
                }
                this.prefs.put(".rp.{artist} - {title}", pattern); //$NON-NLS-1$
            }
        }

        public void fa_setShowGroupAndSubgroups(boolean b) {
           this.prefs.putBoolean("fa.group_and_subgroups", b); //$NON-NLS-1$
        }

        public void fa_setTreeExpandingState(String state) {
            synchronized (this) {    
                this.prefs.put("fa.expanding_state", state); //$NON-NLS-1$
            }
        }

        public void fa_setUseUpperCaseFontInTable(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("fa.use_uppercase_font", b); //$NON-NLS-1$
            }
        }

        public boolean fa_useUpperCaseFontInTable() {
            synchronized (this) {    
                return this.prefs.getBoolean("fa.use_uppercase_font", false); //$NON-NLS-1$
            }
        }

        /**
         * The flag is not used. The built-in default is returned either way. The other DSP and
         * stream getters with a flag follow the same pattern.
         */
        public int getAudioBufferSize(boolean defaultFlag) {
            synchronized (this) {    
                return 1;
            }
        }

        public int getAudioDSPBufferCount() {
            synchronized (this) {    
                return this.prefs.getInt("audio.dsp_buffer_count", this.getAudioDSPBufferCount(true)); //$NON-NLS-1$
            }
        }

        public int getAudioDSPBufferCount(boolean defaultFlag) {
            synchronized (this) {    
                return 4;
            }
        }

        public int getAudioDSPBufferSize() {
            synchronized (this) {    
                return this.prefs.getInt("audio.dsp_buffer_size", this.getAudioDSPBufferSize(true)); //$NON-NLS-1$
            }
        }

        public int getAudioDSPBufferSize(boolean defaultFlag) {
            synchronized (this) {    
                return 1024; 
            }
        }

        public int getAudioSoundSystem() {
            synchronized (this) {    
                return this.prefs.getInt("audio.soundsystem", 0); //$NON-NLS-1$
            }
        }

        public int getAudioStreamBufferSize() {
            synchronized (this) {    
                return this.prefs.getInt("audio.stream_buffer_size", this.getAudioStreamBufferSize(true)); //$NON-NLS-1$
            }
        }

        public int getAudioStreamBufferSize(boolean defaultFlag) {
            synchronized (this) {    
                return 4096; 
            }
        }

        /**
         * Public getter for the actual selected BPM Range in a player.
         * 
         * @param player
         *            The player from which the BPM Range is requested.
         * @return The actual BPM Range.
         */
        public int getBPMRange(int player) {
            synchronized (this) {    
                // For players 1 and 2 this builds the same keys as PLAYER1_BPM_RANGE_KEY and
                // PLAYER2_BPM_RANGE_KEY.
                return this.prefs.getInt("audio.player." + player + ".bpm_range", 0); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        /**
         * Defines where the new fileArchive will be created.
         * 
         * @return Returns an java File which defines the location of the new
         *         fileArchive.
         */
        public File getCurrentFileArchiveDirectory() {
            synchronized (this) {    
                File umDataDir = this.getUMDataDirectory();
                // For example, "<home>/.solvato/data/filearchive".
                return new File(umDataDir.getAbsolutePath() + File.separator + "filearchive"); //$NON-NLS-1$
            }
        }

        /**
         * Defines the UM-Data-Directory.
         * 
         * @return Returns an java File which defines the UM-Data-Directory.
         */
        public File getUMDataDirectory() {
            synchronized (this) {    
                String sUserDir = SystemPreferences.getUMUserDirectory(); 
                return new File(sUserDir + File.separator + "data");//$NON-NLS-1$
            }
        }

        public File getCurrentUserKey() {
            synchronized (this) {    
                String sUserDir = SystemPreferences.getUMUserDirectory(); 
                // The key file sits directly in the user directory, not in its data subdirectory.
                return new File(sUserDir + File.separator + "solvato.uky");//$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        /**
         * Picks the default skin file for the running edition. Each edition has a map keyed by the
         * current screen resolution, and a built-in file name is used when the map has no entry.
         * The file name is resolved against "data/skins", a path relative to the working
         * directory.
         */
        public File getDefaultSkinAsFile() {

            // Chosen before the edition check so that it is ready when the edition's own skin file
            // is missing.
            File fallbackSkin = null;
            
            if (this.isUM25()) {
                fallbackSkin = new File(this.getSkinDefaultDirectory() + File.separator + "skinUM25_pro_1024x768.jar"); //$NON-NLS-1$
            }
            else {
                fallbackSkin = new File(this.getSkinDefaultDirectory() + File.separator + "skinUM21_pro_1024.jar"); //$NON-NLS-1$
            }

            File vExtSkin = null;
            
            // The demo shares the professional skins. Any edition that is not professional, basic
            // or home falls through to the free skins.
            if (AudioPlayer.isProfessional() || AudioPlayer.isProfessionalDemo()) {
                if (this.isUM25()) {
                    String sSkin = "skinUM25_pro_1024x768.jar"; //$NON-NLS-1$

                    // A resolution missing from the map keeps the built-in 1024-wide skin named
                    // above.
                    DefaultSkin defaultSkin = (DefaultSkin) DefaultSkinsMapProfessional_25.getInstance().get(DecibelDisplayListener.getScreenResolution());
                    if (defaultSkin != null) {
                        sSkin = defaultSkin.getSkinURL();
                    }

                    vExtSkin = new File(this.getSkinDefaultDirectory() + File.separator + sSkin);
                     
                }
                else {
                    String sSkin = "skinUM21_pro_1024.jar"; //$NON-NLS-1$

                    DefaultSkin defaultSkin = (DefaultSkin) DefaultSkinsMapProfessional.getInstance().get(DecibelDisplayListener.getScreenResolution());
                    if (defaultSkin != null) {
                        sSkin = defaultSkin.getSkinURL();
                    }

                    vExtSkin = new File(this.getSkinDefaultDirectory() + File.separator + sSkin);
                }
            }
            else if (AudioPlayer.isBasic()) {
                if (this.isUM25()) {
                    String sSkin = "skinUM25_basic_1024.jar"; //$NON-NLS-1$

                    DefaultSkin defaultSkin = (DefaultSkin) DefaultSkinsMapBasic_25.getInstance().get(DecibelDisplayListener.getScreenResolution());
                    if (defaultSkin != null) {
                        sSkin = defaultSkin.getSkinURL();
                    }

                    vExtSkin = new File(this.getSkinDefaultDirectory() + File.separator + sSkin); 

                }
                else {
                    String sSkin = "skinUM21_basic_1024.jar"; //$NON-NLS-1$

                    DefaultSkin defaultSkin = (DefaultSkin) DefaultSkinsMapBasic.getInstance().get(DecibelDisplayListener.getScreenResolution());
                    if (defaultSkin != null) {
                        sSkin = defaultSkin.getSkinURL();
                    }

                    vExtSkin = new File(this.getSkinDefaultDirectory() + File.separator + sSkin); 
                }
            }
            else if (AudioPlayer.isHome()) {
                if (this.isUM25()) {
                    String sSkin = "skinUM25_home_1024.jar"; //$NON-NLS-1$

                    DefaultSkin defaultSkin = (DefaultSkin) DefaultSkinsMapHome_25.getInstance().get(DecibelDisplayListener.getScreenResolution());
                    if (defaultSkin != null) {
                        sSkin = defaultSkin.getSkinURL();
                    }

                    vExtSkin = new File(this.getSkinDefaultDirectory() + File.separator + sSkin); 

                }
                else {
                    String sSkin = "skinUM21_home_1024.jar"; //$NON-NLS-1$

                    DefaultSkin defaultSkin = (DefaultSkin) DefaultSkinsMapHome.getInstance().get(DecibelDisplayListener.getScreenResolution());
                    if (defaultSkin != null) {
                        sSkin = defaultSkin.getSkinURL();
                    }

                    vExtSkin = new File(this.getSkinDefaultDirectory() + File.separator + sSkin);
                }
            }
            else {
                if (this.isUM25()) {
                    String sSkin = "skinUM25_free_1024.jar"; //$NON-NLS-1$

                    DefaultSkin defaultSkin = (DefaultSkin) DefaultSkinsMapFree_25.getInstance().get(DecibelDisplayListener.getScreenResolution());
                    if (defaultSkin != null) {
                        sSkin = defaultSkin.getSkinURL();
                    }

                    vExtSkin = new File(this.getSkinDefaultDirectory() + File.separator + sSkin);
                }
                else {
                    String sSkin = "skinUM21_free_1024.jar"; //$NON-NLS-1$

                    DefaultSkin defaultSkin = (DefaultSkin) DefaultSkinsMapFree.getInstance().get(DecibelDisplayListener.getScreenResolution());
                    if (defaultSkin != null) {
                        sSkin = defaultSkin.getSkinURL();
                    }

                    vExtSkin = new File(this.getSkinDefaultDirectory() + File.separator + sSkin); 
                }
            }

            // if the skin is not found, fall back to the professional default skin
            if (!vExtSkin.exists()) {
                vExtSkin = fallbackSkin;
            }

            return vExtSkin;
        }
        
        /**
         * Always false, so every UM25 branch and every _25 skin map is bypassed at run time. For
         * the same reason getMiddleConsolePanel3Card ignores its stored value.
         */
        public boolean isUM25() {
            return false;
        }

        /**
         * Public getter for the fading duration.
         * 
         * @return The fading duration.
         */
        public double getFadingDurationDouble() {
            // The stored value is in milliseconds and the result is in seconds; for example, 4000
            // gives 4.0. A negative stored value gives 0.
            double fadingLength = this.getFadingDurationAsMS() / 1000.0;
            if (fadingLength < 0) {
                    fadingLength = 0;
            }
            return fadingLength;
        }

        /**
         * Public getter for the fading duration.
         * 
         * @return The fading duration as milliseconds.
         */
        public long getFadingDurationAsMS() {
            synchronized (this) {    
                return this.prefs.getLong("mixer.fading_duration", 4000L); //$NON-NLS-1$
            }
        }


        /**
         * A new array is returned on every call, so callers may change it freely.
         */
        public int[] fa_getDefaultTableHiddenColumns() {
            return new int[] { 5, 10, 11, 12, 13, 14, 15, 16 };
        }

        /**
         * Returns the Font to be used in the FileArchive views
         * 
         * @return
         */
        public Font getFileArchiveFont() {
            synchronized (this) {    
                Font result = null;
                // macOS uses the skin's base font and other systems its label font. A stored
                // "fa.font" overrides both.
                if (OS.isMacOSX()) {
                    result = SkinManager.getInstance().baseFont;
                }
                else {
                    result = SkinManager.getInstance().labelFont;
                }
                String fontName = this.prefs.get("fa.font", null);
                if (fontName != null) {
                    result = SystemPreferences._decodeFont(fontName);
                }
                return result;
            }
        }

        /**
         * Parses the "name,style,size" form written by _encodeFont. For example, "Dialog,1,12"
         * gives Dialog, bold, 12. When style or size is missing or not a number, the defaults are
         * PLAIN and 10.
         */
        private static Font _decodeFont(String s) {
            String[] tokens = s.split(",");
            // A font name that itself contains a comma is cut at that comma, and the rest is read
            // as style and size.
            String name = tokens[0];
            int style = Font.PLAIN;
            int size = 10;
            try {
                // The two parses share one try. If the style parses but the size fails, the parsed
                // style is kept and the size stays 10.
                style = Integer.parseInt(tokens[1]);
                size = Integer.parseInt(tokens[2]);
            }
            catch (Exception e) {
                // ignore, uses the default values
            }
            return new Font(name, style, size);
        }


        /**
         * Non live search, live search, and extended search
         * 
         * @return
         */
        public int getFileArchiveSearchType() {
            synchronized (this) {    
                int iType = this.prefs.getInt("fa.search.type",  0); //$NON-NLS-1$

                // Only the upper bound is checked. Values above 2 fall back to 0, while negative
                // values are returned as stored.
                if (iType > 2) {
                    iType = 0;
                }

                return iType;
            }
        }

        public int getFrameSearchLength() {
            synchronized (this) {    
                return this.prefs.getInt("audio.frameSearchLength", 10); //$NON-NLS-1$
            }
        }

        public String getGVersion() {
            synchronized (this) {    
                // Defaults to the running program version, so an unset value always equals
                // getSolvaToVersion.
                return this.prefs.get("g.version", this.getSolvaToVersion()); //$NON-NLS-1$
            }
        }

        public String getSolvaToVersion() {
            return this.version;
        }

        /**
         * Returns the gain offset used when replay gain values are present.
         * 
         * @return The gain offset
         */
        public double getGainOffsetWithRG() {
            synchronized (this) {    
                return this.prefs.getDouble("mixer.rg.gainOffsetWithRG", 0); //$NON-NLS-1$
            }
        }

        /**
         * Returns the gain offset used when no replay gain values are present.
         * 
         * @return The gain offset
         */
        public double getGainOffsetWithoutRG() {
            synchronized (this) {    
                return this.prefs.getDouble("mixer.rg.gainOffsetWithoutRG", 0); //$NON-NLS-1$
            }
        }

        /**
         * Public getter for the clocktype to be used.
         * 
         * @return The clocktype to use.
         */
        public int getGeneralClocktype() {
            synchronized (this) {    
                return this.prefs.getInt("g.clocktype", 0); //$NON-NLS-1$
            }
        }

        @Override
        protected int getKeyCount() {
            synchronized (this) {    
                // A fixed count that overrides the superclass. No preference is read.
                return 11;
            }
        }

        /**
         * KnobMode
         * 
         * @return value for knob mode
         */
        public int getKnobMode() {
            synchronized (this) {    
                return this.prefs.getInt("gui.knobmode", 0); //$NON-NLS-1$
            }
        }

        /**
         * Public getter for the last CD-Device used.
         * 
         * @return The last used CD-Device.
         */
        public String getLastCDDevice() {
            synchronized (this) {    
                return this.prefs.get("g.last_cddevice", "/"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        public int getLastCDDeviceIndex() {
            synchronized (this) {    
                return this.prefs.getInt("g.last_cddevice_index", 0); //$NON-NLS-1$
            }
        }

        /**
         * Returns the last used load directory.
         * 
         * @return Returns the last used load directory.
         */
        public File getLastDirectory() {
            /*
             * getter redirects to the extended getter with index 0
             */
            return this.getLastDirectory(0);
        }

        /**
         * Returns the last used user key mapping file.
         * 
         * @return Returns the last used user key mapping file, or null if none is stored.
         */
        public File getLastUserKeyMapping() {
            synchronized (this) {    
                String directory = this.prefs.get("setup.keymap_user", null);
                if (directory == null) {
                    return null;
                }
                return new File(directory);
            }
        }
        

        /**
         * Returns the current key mapping file in the UM-Data-Directory.
         * 
         * @return Returns the current key mapping file.
         */
        public File getLastKeyMapping() {
            synchronized (this) {    
                // Always the fixed file in the data directory. The "setup.keymap" key written by
                // setLastKeyMapping is not consulted. java.io.File accepts '/' as a separator on
                // all platforms.
                String directory = this.getUMDataDirectory() + "/current_key_map.ukm";
                if (directory == null) {
                    return null;
                }
                return new File(directory);
            }
        }

        /**
         * Returns the last used open directories saved in a list (current, parent,
         * parent)
         * 
         * @return Returns the last open directories in a list(current, parent, parent)
         */
        public List getLastOpenDirectories() {
            // The stored bytes are a Java-serialized List, and only the first object in the stream
            // is read. When nothing is stored, or the bytes cannot be read, a new empty list is
            // returned instead of null.
            byte[] saved = this.prefs.getByteArray("g.last_open_dirs", null);

            if (saved != null) {
                ByteArrayInputStream bais = null;
                ObjectInputStream ois = null;
                try {
                    bais = new ByteArrayInputStream(saved);
                    ois = new ObjectInputStream(bais);
                    // The object is cast without a check, so the stored object must be a List.
                    List lastOpenDirs = (List) ois.readObject();
                    return lastOpenDirs;
                }
                catch (IOException e) {
                    SystemPreferences.logger.log(Level.WARNING, "", e); //$NON-NLS-1$
                }
                catch (ClassNotFoundException e) {
                    SystemPreferences.logger.log(Level.WARNING, "", e); //$NON-NLS-1$
                }
                finally {
                    if (bais != null) {
                        try {
                            bais.close();
                        }
                        catch (IOException e) {
                            SystemPreferences.logger.log(Level.WARNING, "", e); //$NON-NLS-1$
                        }
                    }
                    if (ois != null) {
                        try {
                            ois.close();
                        }
                        catch (IOException e) {
                            SystemPreferences.logger.log(Level.WARNING, "", e); //$NON-NLS-1$
                        }
                    }
                }
            }
            
            // fall-back if anything goes wrong
            return new ArrayList();
        }

        /**
         * Returns the last used save directory.
         * 
         * @return Returns the last used save directory.
         */
        public File getLastSaveDirectory() {
            /*
             * getter redirects to the extended getter with index 0
             */
            return this.getLastSaveDirectory(0);
        }

        public int getLastSoundFile(int player) {
            synchronized (this) {    
                return this.prefs.getInt("soundplayer." + player + ".last_soundfile", 0); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        public byte[] getLeftCustomFadingLine() {
            synchronized (this) {    
                // The default line is (cpHead.x, cpHead.y, cpTail.x, cpTail.y) = (0, 0, 100, 50),
                // following the order given on the setter. Stored values are bytes, so each must
                // stay within -128..127.
                byte standardValues[] = new byte[4];

                standardValues[0] = 0;
                standardValues[1] = 0;
                standardValues[2] = 100;
                standardValues[3] = 50;

                return this.prefs.getByteArray("mixer.fadingmode.left_custom_fading_line", standardValues); //$NON-NLS-1$
            }
        }

        public int getMasterGain() {
            synchronized (this) {    
                return this.prefs.getInt("master.gain", 100); //$NON-NLS-1$
            }
        }

        public int getMasterVolume() {
            synchronized (this) {    
                return this.prefs.getInt("master.volume", 200); //$NON-NLS-1$
            }
        }

        public String getMiddleConsolePanel1Card() {
            synchronized (this) {    
                return this.prefs.get("mc.panel1.card", "card.clock"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        public String getMiddleConsolePanel2Card() {
            synchronized (this) {    
                return this.prefs.get("mc.panel2.card", "card.sampleplayer"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        public String getMiddleConsolePanel3Card() {
            synchronized (this) {    
                // While isUM25 is false, this always returns "card.2playlists". A value stored
                // through setMiddleConsolePanel3Card is never read back.
                if (!this.isUM25()) {
                    return "card.2playlists";
                }
                return this.prefs.get("mc.panel3.card", "card.2playlists"); //$NON-NLS-1$ //$NON-NLS-2$ 
            }
        }

        public int getMixerCrossfader() {
            synchronized (this) {    
                AppContext appContext = AppContext.getInstance();
                FadingCardPanel panel =  appContext.midSection;
                // The default is half of the primary crossfader panel's maximum; for example, a
                // maximum of 200 gives 100. The argument is evaluated on every call, even when a
                // value is stored. AppContext.midSection must therefore already be set before this
                // is called.
                return this.prefs.getInt("mixer.crossfader",
                        panel.primaryPanel.getMaximum() / 2);
            }
        }

        public int getMixerEQHigh(int player) {
            synchronized (this) {    
                return this.prefs.getInt("mixer."+player+".eq.high", 100); //$NON-NLS-1$
            }
        }

        public int getMixerEQLow(int player) {
            synchronized (this) {    
                return this.prefs.getInt("mixer."+player+".eq.low", 100); //$NON-NLS-1$
            }
        }

        public int getMixerEQMid(int player) {
            synchronized (this) {    
                return this.prefs.getInt("mixer."+player+".eq.mid", 100); //$NON-NLS-1$
            }
        }

        public int getMixerFadingMode() {
            synchronized (this) {    
                return this.prefs.getInt("mixer.fadingmode", 0); //$NON-NLS-1$
            }
        }

        public int getMixerGain(int player) {
            synchronized (this) {    
                return this.prefs.getInt("mixer."+player+".gain", 100); //$NON-NLS-1$
            }
        }

        public boolean getMixerMonitorOn(int player) {
            synchronized (this) {    
                return this.prefs.getBoolean("mixer."+player+".monitor.on", false); //$NON-NLS-1$
            }
        }

        public int getMixerMonitorVolume(int player) {
            synchronized (this) {    
                return this.prefs.getInt("mixer."+player+".monitor.volume", 100); //$NON-NLS-1$
            }
        }

        public boolean getMixerMuteOn(int player) {
            synchronized (this) {    
                return this.prefs.getBoolean("mixer."+player+".mute.on", false); //$NON-NLS-1$
            }
        }

        public int getMixerPan(int player) {
            synchronized (this) {    
                return this.prefs.getInt("mixer."+player+".pan", 100); //$NON-NLS-1$
            }
        }

        public double getMixerVolume(int player) {
            synchronized (this) {    
                return this.prefs.getDouble("mixer."+player+".volume", 10000); //$NON-NLS-1$
            }
        }

        public int getPID() {
            synchronized (this) {    
                return this.prefs.getInt("pid", -1); //$NON-NLS-1$
            }
        }

        public double getPitchMajorIncrement() {
            synchronized (this) {    
                double dValue = this.prefs.getDouble("audio.pitch_majorincrement", 2.0); //$NON-NLS-1$
                // Only an upper limit of 100 is applied. Zero and negative increments are returned
                // as stored.
                if (dValue > 100) {
                    dValue = 100.0;
                }
                return dValue;
            }
        }

        public double getPitchMinorIncrement() {
            synchronized (this) {    
                double dValue = this.prefs.getDouble("audio.pitch_minorincrement", 0.05); //$NON-NLS-1$
                // Same upper limit of 100 as the major increment, with no lower bound.
                if (dValue > 100) {
                    dValue = 100.0;
                }
                return dValue;
            }
        }

        /**
         * Defines the Range for the song pitching.
         * 
         * @return The range for pitching
         */
        public int getPitchRange() {
            // call the method with additional param, here with default value -1
            return this.getPitchRange(-1);
        }

        /**
         * Player -1 stands for player 1. The stored value is clamped on read: above 100 becomes
         * 100, and zero or below becomes 32. Examples: 150 gives 100, 0 gives 32, -5 gives 32.
         */
        public int getPitchRange(int player) {
            synchronized (this) {    
                // -1 reads the range of player 1
                if (player == -1) {
                    // Only player -1 is remapped. Other numbers, such as 3, read their own key and
                    // get the default of 32 if it is unset.
                    player = 1;
                }

                int value = this.prefs.getInt("audio.pitch_range." + player, 32); //$NON-NLS-1$
                // set the range the value can be set
                if (value > 100) {
                    value = 100;
                }

                // the value can only be higher then 0
                if (value <= 0) {
                    value = 32;
                }

                return value;
            }
        }

        /**
         * Public getter for the actual pitch slider mode.
         * 
         * @return Integer The mode for pitching.
         */
        public int getPitchSliderMode() {
            synchronized (this) {    
                return this.prefs.getInt("gui.pitchslidermode", 1); //$NON-NLS-1$
            }
        }

        public Font getPlayListFont() {
            Font result = null;
            // The skin font is read outside the lock, and only the preference read is
            // synchronized.
            if (OS.isMacOSX()) {
                result = SkinManager.getInstance().baseFont;
            }
            else {
                result = SkinManager.getInstance().labelFont;
            }
            synchronized (this) {
                String fontName = this.prefs.get("soundplayer.playlist.font", null);
                if (fontName != null) {
                    result = SystemPreferences._decodeFont(fontName);
                }
                return result;
            }
        }

        public int[] getDefaultPlayListTableHiddenColumns() {
            // The indices are not in ascending order. Callers must not rely on sorting.
            return new int[] { 6, 7, 8, 9, 10, 0, 14, 11, 12, 13 };
        }

        /**
         * Returns the currently selected main soundcard for the given player.
         * 
         * @param player
         *            Defines which player.
         * @return integer The currently selected main soundcard for the given player.
         */
        public int getPlayerMainSoundcard(int player) {
            synchronized (this) {    
                // Only players 1 and 2 have keys. Any other player number gets 0.
                switch (player) {
                    case 1:
                        return this.prefs.getInt("audio.player.1.mainsnd", 0); //$NON-NLS-1$
                    case 2:
                        return this.prefs.getInt("audio.player.2.mainsnd", 0); //$NON-NLS-1$
                }
                return 0;
            }
        }

        /**
         * Returns the currently selected secondary soundcard for the given player.
         * 
         * @param player
         *            Defines which player.
         * @return integer The currently selected secondary soundcard for the given
         *         player.
         */
        public int getPlayerMonitorSoundcard(int player) {
            synchronized (this) {    
                switch (player) {
                    case 1:
                        return this.prefs.getInt("audio.player.1.monitorsnd", 0); //$NON-NLS-1$
                    case 2:
                        return this.prefs.getInt("audio.player.2.monitorsnd", 0); //$NON-NLS-1$
                }
                return 0;
            }
        }

        public int getPreviewPlayerSoundcard() {
            synchronized (this) {    
                return this.prefs.getInt("pp.soundcard", 0); //$NON-NLS-1$
            }
        }

        /**
         * Public getter for the purchase id.
         * 
         * @return The purchase id.
         */
        public String getPurchaseID() {
            synchronized (this) {    
                // "-1" is returned while no purchase id is stored.
                String sValue = this.prefs.get("g.puid", "-1"); //$NON-NLS-1$ //$NON-NLS-2$
                return sValue;
            }
        }

        public double getRGReferenceVolume() {
            synchronized (this) {    
                return this.prefs.getDouble("mixer.rg.refvolume", 91);
            }
        }

        public String getRegisteredOrganisation() {
            // The value comes from PlayerNative.getReg and is not stored in the preferences.
            String orga = CryptoStore.getInstance().decrypt("mdM5j0giUKEPOCzIw2UYvkIS+tVdf3acvP7fnS/do3/91MYL0G9AQbVFYOLTw/5B"); //$NON-NLS-1$
            String orgaLocalized = CryptoStore.getInstance().decrypt("TbVmvhWQ58YAQk5wwBUEuzMmQR3/4epf"); //$NON-NLS-1$
            return PlayerNative.getReg(-2147483646, orga, orgaLocalized);

        }

        public String getRegisteredOwner() {
            String owner = CryptoStore.getInstance().decrypt("mdM5j0giUKEPOCzIw2UYvkIS+tVdf3acvP7fnS/do3/91MYL0G9AQbVFYOLTw/5B"); //$NON-NLS-1$
            String ownerLocalized = CryptoStore.getInstance().decrypt("TbVmvhWQ58bFwGoGxAtXfQ=="); //$NON-NLS-1$
            return PlayerNative.getReg(-2147483646, owner, ownerLocalized);
        }

        public byte[] getRightCustomFadingLine() {
            synchronized (this) {    
                // Mirror of the left default: the head is at (100, 0) and the tail at (0, 50).
                byte standardValues[] = new byte[4];

                standardValues[0] = 100;
                standardValues[1] = 0;
                standardValues[2] = 0;
                standardValues[3] = 50;

                return this.prefs.getByteArray("mixer.fadingmode.right_custom_fading_line", standardValues); //$NON-NLS-1$
            }
        }

        public String getSamplePlayerDefaultSampleDir() {
            return "data/samples"; //$NON-NLS-1$
        }

        public String getSamplePlayerLastSample() {
            // Returns null until a sample has been stored.
            synchronized (this) {    
                String lastSample = this.prefs.get("sampleplayer.last_sample", null); //$NON-NLS-1$
                return lastSample;
            }
        }

        public String getSamplePlayerLastSampleBank() {
            synchronized (this) {    
                String lastSampleBank = this.prefs.get("sampleplayer.last_sample_bank", null); //$NON-NLS-1$
                return lastSampleBank;
            }
        }

        public int getSamplePlayerPlayOverVolume() {
            synchronized (this) {    
                Integer value = this.prefs.getInt("sampleplayer.playover.volume", 5000); //$NON-NLS-1$
                return value.intValue();
            }
        }

        public int getSamplePlayerSoundcard() {
            synchronized (this) {    
                Integer value = this.prefs.getInt("sampleplayer.soundcard", 0); //$NON-NLS-1$
                return value.intValue();
            }
        }

        public int getSamplePlayerVolume() {
            synchronized (this) {    
                Integer value = this.prefs.getInt("sampleplayer.volume", 100); //$NON-NLS-1$
                return value.intValue();
            }
        }

        public File getSessionHistoryLastSaveDirectory() {
            synchronized (this) {    
                // Defaults to the absolute path of the most recent load directory. This default is
                // computed on every call.
                String directory = this.prefs.get("g.his.last_file", this.getLastDirectory().getAbsolutePath());
                if (directory == null) {
                    return null;
                }
                return new File(directory);
            }
        }

        /**
         * Public getter for setup card
         * 
         * @return value for setup card
         */
        public String getSetupCard() {
            synchronized (this) {    
                return this.prefs.get("setup.card", null); //$NON-NLS-1$
            }
        }

        public URL getSkin() {
            return this.getSkin(true);
        }

        public String getSkinColorScheme() {
            return this.prefs.get("g.skin_colorscheme", "default");
        }


        /**
         * if validate is true the skin gets validated against the edition
         * 
         * @param validate
         * @return
         */
        public URL getSkin(boolean validate) {
            // With validate false, the stored path is used as it stands if the file exists, and
            // nothing is written back. With validate true, the skin is loaded and checked against
            // the running edition, and the result is always stored under "g.skin". Any exception
            // on the validated path is logged and null is returned.
            URL url = null;
            File skinFile;

            // The unvalidated branch never loads the skin. A stored file that exists but is not a
            // usable skin is still returned.
            if (!validate) {
                String skinPath = this.prefs.get("g.skin", null); //$NON-NLS-1$
                if (skinPath == null) {
                    return this.getDefaultSkin();
                }
                else {
                    skinFile = new File(skinPath);

                    // A stored path whose file was deleted falls back to the edition default
                    // rather than failing.
                    if (skinFile.exists()) {
                        try {
                            return skinFile.toURL();
                        }
                        catch (MalformedURLException e) {
                        }
                    }
                }
                return this.getDefaultSkin();
            }

            try {
                String skinPath = this.prefs.get("g.skin", null); //$NON-NLS-1$

                if (skinPath == null) {
                    url = this.getDefaultSkin();
                }
                else {
                    skinFile = new File(skinPath);

                    if (skinFile.exists()) {

                        Skin2 skin = Skin2.getInstance();

                        // This stays -4 when the URL cannot be built. Only a result of exactly 1
                        // is accepted as a loaded skin, so every other value leads to the default.
                        int nResult = -4;
                        try {
                            nResult = skin.loadSkinUnchecked(skinFile.toURL());
                        }
                        catch (MalformedURLException e) {
                            logger.log(Level.WARNING, "", e);
                        }
                        if (nResult == 1) {

                            // Professional editions, including the demo, accept any skin that is
                            // not marked free.
                            if (AudioPlayer.isProfessional() || AudioPlayer.isProfessionalDemo()) {
                                if (!(skin.isFree())) {
                                    url = skinFile.toURL();
                                }
                                else {
                                    url = this.getDefaultSkin();
                                }
                            }
                            else if (AudioPlayer.isBasic()) {
                                if (!(skin.isProfessional()) && !(skin.isFree())) {
                                    url = skinFile.toURL();
                                }
                                else {
                                    url = this.getDefaultSkin();
                                }
                            }
                            else if (AudioPlayer.isHome()) {
                                if (!(skin.isProfessional()) && !(skin.isBasic()) && !(skin.isFree())) {
                                    url = skinFile.toURL();
                                }
                                else {
                                    url = this.getDefaultSkin();
                                }

                            }
                            else if (AudioPlayer.isFree()) {
                                if (!(skin.isProfessional()) && !(skin.isBasic()) && !(skin.isHome())) {
                                    url = skinFile.toURL();
                                }
                                else {
                                    url = this.getDefaultSkin();
                                }

                            }
                            else {
                                url = this.getDefaultSkin();
                            }
                        }
                        else {
                            url = this.getDefaultSkin();
                        }
                    }
                    else {
                        url = this.getDefaultSkin();
                    }
                }

                // Writes the resolved choice back, so a rejected or missing skin is replaced by
                // the default in the stored preferences. File.toURL does not escape characters, so
                // getFile gives back the plain path that was stored.
                this.setSkin(new File(url.getFile()));

                SystemPreferences.logger.finest("Loading skin " + url);  //$NON-NLS-1$

                return url;
            }
            catch (Exception ex) {
                // The log message includes whatever URL had been resolved before the failure. It
                // may be null.
                SystemPreferences.logger.log(Level.WARNING, " -> defaultSkin = " + url, ex); //$NON-NLS-1$
            }
            return null;
        }

        public URL getDefaultSkin() {
            try {
                return this.getDefaultSkinAsFile().toURL();
            }
            catch (MalformedURLException e) {
                SystemPreferences.logger.log(Level.WARNING, "", e);
                return null;
            }
        }

        public String getSkinDefaultDirectory() {
            return "data/skins"; //$NON-NLS-1$

        }

        /*
         * sfwt = Song finish warning time sfwe = Song finish warning enabled
         */
        public int getSoundPlayerSongFinishWarningTime() {
            return this.prefs.getInt("sfwt", 10); //$NON-NLS-1$
        }

        public int getTOVOutputDevice() {
            synchronized (this) {    
                return this.prefs.getInt("tov.outputDevice", 1); //$NON-NLS-1$
            }
        }

        public int getTOVParamOutputVolume() {
            synchronized (this) {    
                return this.prefs.getInt("tov.param.outputVolume", 100); //$NON-NLS-1$
            }
        }

        public int getTOVParamReducedValue() {
            synchronized (this) {    
                return this.prefs.getInt("tov.param.reducedVolume", 20); //$NON-NLS-1$
            }
        }

        public int getTOVParamReleaseDelay() {
            synchronized (this) {    
                return this.prefs.getInt("tov.param.releaseDelay", 500); //$NON-NLS-1$
            }
        }

        public int getTOVParamThreshold() {
            synchronized (this) {    
                return this.prefs.getInt("tov.param.threshold", 50); //$NON-NLS-1$
            }
        }

        public int getTOVRecordingDevice() {
            synchronized (this) {    
                return this.prefs.getInt("tov.recordingDevice", 1); //$NON-NLS-1$
            }
        }

        public String getTOVRecordingPort() {
            synchronized (this) {    
                return this.prefs.get("tov.recordingPort", "mic");
            }
        }

        /**
         * The key is used as given, so callers share this preference node and must avoid clashes
         * with the fixed keys of this class.
         */
        public double getUMSwingComponentValue(String key, double defaultValue) {
            synchronized(this) {
                return this.prefs.getDouble(key, defaultValue);    
            }
        }

        public String getSolvaToProgramDir() {
            // The URL file of the class-path root, not percent-decoded. getResource("/") returns
            // null when the class path has no directory root.
            return this.getClass().getResource("/").getFile(); //$NON-NLS-1$
        }

        /**
         * Turns the version string into a number from the part before the first space, with the
         * dots removed. For example, "2.4.3 beta" gives "2.4.3", then "243". If the version has no
         * space, indexOf returns -1 and substring throws, so the method returns -1. The built-in
         * "2.4.3" is such a case.
         */
        public int getSolvaToVersionInt() {
            try {
                // The first space ends the numeric part. Everything after it, such as a build tag,
                // is ignored.
                int endIndex = this.version.indexOf(" ");
                String s = this.version.substring(0, endIndex);
                // Removing the dots makes the result ambiguous across digit counts: "2.4.10" and
                // "24.1.0" both become 2410.
                s = s.replace(".", "");
                return Integer.parseInt(s);
            }
            catch (Exception e) {
                return -1;
            }
        }

        public String getUserEmail() {
            synchronized (this) {    
                String cryptic = "ZgXcmCnPrndxMQtwuLfBvkX64o+W8i5IzPJjvrcHlbiWvjvUgnOdkb3bE0GLE39WXjtd1zRC4z0=";
                // A stored "user.email" wins. The native lookup in the default argument still runs
                // on every call, even when a value is stored.
                return this.prefs.get("user.email", PlayerNative.getRegSubKey(-2147483647,
                        CryptoStore.getInstance().decrypt(cryptic), 0));
            }
        }

        public String getUserImage() {
            synchronized (this) {    
                String userPicture = this.prefs.get("gui.user_image", ""); //$NON-NLS-1$ //$NON-NLS-2$
                // An empty stored path counts as no image.
                if (!userPicture.equals("")) { //$NON-NLS-1$
                    return userPicture;
                }
                return null;
            }
        }

        /**
         * Returns the refresh time for the waveform
         * 
         * @return
         */
        public int getWaveformRefreshTime() {
            synchronized (this) {    
                return this.prefs.getInt("gui.waveform.refreshTime", 10); //$NON-NLS-1$
            }
        }

        /**
         * Returns the zoom level for the waveform (in percent)
         * 
         * @return
         */
        public double getWaveformZoomLevel() {
            return this.prefs.getDouble("gui.waveform.zl", 100); //$NON-NLS-1$
        }

        public boolean isAskOnFrameClosing() {
            synchronized (this) {    
                return this.prefs.getBoolean("g.ask_on_frame_closing", true); //$NON-NLS-1$
            }
        }

        public boolean isAutoBPMEnabled() {
            synchronized (this) {    
                return this.prefs.getBoolean("soundplayer.auto_bpm.enabled", true); //$NON-NLS-1$
            }
        }

        public boolean isAutoMixEndlessLoop() {
            synchronized (this) {    
                return this.prefs.getBoolean("mixer.automix.endless_loop", false); //$NON-NLS-1$
            }
        }

        /**
         * The namespace is used as the full preference key. Callers must pass distinct, stable
         * keys.
         */
        public boolean isButtonSelected(String namespace) {
            synchronized (this) {    
                return this.prefs.getBoolean(namespace, false);
            }
        }

        public boolean isCheckForUpdatesOnStartup() {
            synchronized (this) {    
                return this.prefs.getBoolean("g.check_for_updates", true); //$NON-NLS-1$
            }
        }

        public boolean isDeleteFilesToTrash() {
            synchronized (this) {    
                return this.prefs.getBoolean("fa.delete_files_to_trash", true); //$NON-NLS-1$
            }
        }

        public boolean isFCCreateGroupsForDirs() {
            synchronized (this) {    
                return this.prefs.getBoolean("general.fc.create_groups_for_dirs", true); //$NON-NLS-1$
            }
        }

        public boolean isFCIncludeSubDirs() {
            synchronized (this) {    
                return this.prefs.getBoolean("general.fc.load_dirs_recursive", true); //$NON-NLS-1$
            }
        }

        public boolean isMasterEQOnOff() {
            synchronized (this) {    
                return this.prefs.getBoolean("meqen", true); //$NON-NLS-1$
            }
        }

        public boolean isMinimodeOnFrameClosing() {
            synchronized (this) {    
                return this.prefs.getBoolean("g.minimode_on_frame_closing", false); //$NON-NLS-1$
            }
        }

        public boolean isMoveCrossfaderOnAutoMixStartStop() {
            synchronized (this) {    
                return this.prefs.getBoolean("mixer.automix.move_crossfaders", true); //$NON-NLS-1$
            }
        }

        public boolean isRGSkipAnalysedTracks() {
            synchronized (this) {    
                return this.prefs.getBoolean("mixer.rg.skip_analysed_tracks", true); //$NON-NLS-1$
            }
        }

        public boolean isReadFromCDDB() {
            synchronized (this) {    
                return this.prefs.getBoolean("soundplayer.read_from_cddb", true); //$NON-NLS-1$
            }
        }

        public boolean isRemovePlayedFiles() {
            synchronized (this) {    
                return this.prefs.getBoolean("soundplayer.remove_played_files", true); //$NON-NLS-1$
            }
        }

        public boolean isResetCrossfaderOnQuit() {
            synchronized (this) {    
                return this.prefs.getBoolean("mixer.reset_crossfader_on_quit", true); //$NON-NLS-1$
            }
        }

        public boolean isResetEQOnLoad() {
            synchronized (this) {    
                return this.prefs.getBoolean("soundplayer.reset_controllers_on_load", false); //$NON-NLS-1$
            }
        }

        public boolean isResetPitchOnLoad() {
            synchronized (this) {    
                return this.prefs.getBoolean("soundplayer.reset_pitchfader_on_load", true); //$NON-NLS-1$
            }
        }

        public boolean isSaveMetaInformationToFile() {
            synchronized (this) {    
                return this.prefs.getBoolean("soundplayer.save_metainformation_to_file", true); //$NON-NLS-1$
            }
        }

        public boolean isShowAudioEngineParams() {
            synchronized (this) {    
                return this.prefs.getBoolean("setup.audio.show_audioengine_params", false); //$NON-NLS-1$
            }
        }

        /**
         * Public getter for the actual setting of the "ask on quit"
         * 
         * @return If the user is prompted with a confirmation dialog on exit.
         */
        public boolean isShowConfirmationOnQuit() {
            synchronized (this) {    
                return this.prefs.getBoolean("g.show_confirmation_on_quit", false); //$NON-NLS-1$
            }
        }

        public boolean isShowErrorReportDialog() {
            synchronized (this) {    
                return this.prefs.getBoolean("g.show_error_report_dialog", false);
            }
        }

        public boolean isShowInfoPanel() {
            return this.prefs.getBoolean("g.show_info_panel", false); //$NON-NLS-1$
        }

        public boolean isShowMenusCompletely() {
            synchronized (this) {    
                return this.prefs.getBoolean("gui.show_menus_completely", false); //$NON-NLS-1$
            }
        }

        /**
         * Public getter for the actual setting of the "ask on interrupt"
         * 
         * @return If the user is prompted with a confirmation dialog on player
         *         interrupt.
         */
        public boolean isShowPlayerInterruptConfirmation() {
            synchronized (this) {    
                return this.prefs.getBoolean("g.player_interrupt_confirmation", false); //$NON-NLS-1$
            }
        }

        /**
         * Not persisted. It comes from the solvato.skinning.debug system property at start-up and
         * is changed only through the setter.
         */
        public boolean isSkinningDebugMode() {
            synchronized (this) {    
                return this.skinningDebugMode;
            }
        }

        public boolean isSoundPlayerSongFinishWarningEnabled() {
            synchronized (this) {    
                return this.prefs.getBoolean("sfwe", true); //$NON-NLS-1$
            }
        }

        /**
         * This method gets the preference for closing the application.
         * 
         * @return If the application should go to the tray on frame closing
         */
        public boolean isTrayOnFrameClosing() {
            synchronized (this) {    
                return this.prefs.getBoolean("g.tray_on_frame_closing", false); //$NON-NLS-1$
            }
        }

        public boolean isUseFACaching() {
            synchronized (this) {    
                return this.prefs.getBoolean("fa.use_caching", false); //$NON-NLS-1$
            }
        }

        public boolean isUseFAViewCaching() {
            synchronized (this) {    
                return this.prefs.getBoolean("fa.use_view_caching", true); //$NON-NLS-1$
            }
        }

        /**
         * Should search field immediately filter the result in SolvaTo FileArchive
         * 
         * @return the value if search field should immediataly filter the result or
         *         not
         */
        public boolean isUseLiveSearch() {
            return this.prefs.getBoolean("gui.use_quick_search", false); //$NON-NLS-1$
        }

        public boolean isUseNewPlayListImpl() {
            // Constant, not a stored preference.
            return true;
        }

        /**
         * Returns whether volume normalization is enabled or not
         * 
         * @return
         */
        public boolean isVolumeNormalization() {
            synchronized (this) {    
                return this.prefs.getBoolean("mixer.rg.isVolumeNormalization", true); //$NON-NLS-1$
            }
        }

        // Waitlist System -------------------------------------------------------------------------------

        public boolean isWaitListMode() {
            // Constant, not a stored preference.
            return false;
        }

        public boolean isWaveformEnabled() {
            synchronized (this) {    
                return this.prefs.getBoolean("gui.waveform.enabled", true); //$NON-NLS-1$
            }
        }

        public int master_getMixRecordingGain() {
            synchronized(this) {
                return prefs.getInt("master.mr.gain", 100);
            }
        }
        
        public File master_getMixRecordingLastOutputDir() {
            String path = this.prefs.get("master.mr.last_output_dir", null);
            if (path == null) {
                // The path is built from the class-path root, so it follows getSolvaToProgramDir.
                return new File(this.getSolvaToProgramDir() + File.separator + "recordings");
            }
            else {
                return new File(path);
            }
        }

        public void master_setMixRecordingGain(int gain) {
            synchronized(this) {
                this.prefs.putInt("master.mr.gain", gain);
            }
        }

        public void master_setMixRecordingLastOutputDir(File lastOutputDir) {
            synchronized (this) {    
                this.prefs.put("master.mr.last_output_dir", lastOutputDir.getAbsolutePath());
            }
        }

        public void master_setMixRecordingSystem1(int system1) {
            synchronized (this) {    
                this.prefs.putInt("master.mr.system1", system1);
            }
        }
        
        public void master_setMixRecordingSystem2(int system2) {
            synchronized (this) {    
                this.prefs.putInt("master.mr.system2", system2);
            }
        }

        
        /*
         * Negative indexes fall back to the first format.
         */
        public int master_getMixRecordingOutputFormatIndex() {
            // Negative stored indexes fall back to 0. There is no upper bound here.
            int idx = this.prefs.getInt("master.mr.output_format", 0);
            if (idx < 0) {
                return 0;
            }
            else {
                return idx;
            }
        }

        public MixdownFormat master_getMixRecordingOutputFormat() {
            int idx = this.master_getMixRecordingOutputFormatIndex();
            MixdownFormat[] m = AudioPlayer.getMixdownFormats().getFormats();
            // The stored index must be below the number of mixdown formats, or this throws.
            return m[idx];
        }

        public String master_getMixRecordingOutputFormatAsString() {
            int idx = this.master_getMixRecordingOutputFormatIndex();
            MixdownFormat[] m = AudioPlayer.getMixdownFormats().getFormats();
            return m[idx].getName();
        }

        public void master_setMixRecordingOutputFormatIndex(int idx) {
            this.prefs.putInt("master.mr.output_format", idx);
        }

        public String master_getMixRecordingOutputDirectory() {
            String dir = this.prefs.get("master.mr.output_dir", null);
            if (dir == null) {
                // Without an explicit output directory, the last output directory is used. That in
                // turn defaults to "recordings" under the program directory.
                dir = this.master_getMixRecordingLastOutputDir().getAbsolutePath();
            }
            return dir;
        }
        
        public void master_setMixRecordingOutputDirectory(File file) {
            this.prefs.put("master.mr.output_dir", file.getAbsolutePath());
        }
        
        public void master_setMixRecordingOutputBitrate(int bitrate) {
            this.prefs.putInt("master.mr.output_bitrate", bitrate);
        }

        public int master_getMixRecordingOutputBitrate() {
            // The default bitrate comes from the currently selected format and is computed on
            // every call.
            return this.prefs.getInt("master.mr.output_bitrate", this.master_getMixRecordingOutputFormat()
                .getDefaultBitrate());
        }

        public int mixer_getBPMAnalysisPrecision() {
            synchronized (this) {    
                return this.prefs.getInt("mixer.bpm.precision", 2); //$NON-NLS-1$
            }
        }

        public boolean mixer_isBPMCalculationSkipAnalysedTracks() {
            synchronized (this) {    
                return this.prefs.getBoolean("mixer.bpmcalc.skip_analysed_tracks", true); //$NON-NLS-1$
            }
        }

        public void mixer_setBPMAnalysisPrecision(int bpmAnalysisPrecision) {
            synchronized (this) {    
                this.prefs.putInt("mixer.bpm.precision", bpmAnalysisPrecision); //$NON-NLS-1$
            }
        }

        public void mixer_setBPMCalculationSkipAnalysedTracks(boolean skipAnalysedTracks) {
            synchronized (this) {    
                this.prefs.putBoolean("mixer.bpmcalc.skip_analysed_tracks", skipAnalysedTracks); //$NON-NLS-1$
            }
        }


        public void setAskOnFrameClosing(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("g.ask_on_frame_closing", b); //$NON-NLS-1$
            }
        }

        public void setAudioDSPBufferCount(int b) {
            synchronized (this) {    
                this.prefs.putInt("audio.dsp_buffer_count", b); //$NON-NLS-1$
            }
        }

        public void setAudioDSPBufferSize(int b) {
            synchronized (this) {    
                this.prefs.putInt("audio.dsp_buffer_size", b); //$NON-NLS-1$
            }
        }

        public void setAudioSoundSystem(int b) {
            synchronized (this) {    
                this.prefs.putInt("audio.soundsystem", b); //$NON-NLS-1$
            }
        }

        public void setAudioStreamBufferSize(int b) {
            synchronized (this) {    
                this.prefs.putInt("audio.stream_buffer_size", b); //$NON-NLS-1$
            }
        }

        public void setAutoBPMEnabled(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("soundplayer.auto_bpm.enabled", b); //$NON-NLS-1$
            }
        }

        public void setAutoMixEndlessLoop(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("mixer.automix.endless_loop", b); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for the actual selected BPM Range in a player.
         * 
         * @param player
         *            The player from which the BPM Range is requested.
         * @param range
         *            The new BPM range for the player.
         */
        public void setBPMRange(int player, int range) {
            synchronized (this) {    
                this.prefs.putInt("audio.player." + player + ".bpm_range", range); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        public void setButtonSelected(String namespace, boolean selected) {
            synchronized (this) {    
                this.prefs.putBoolean(namespace, selected);
            }
        }

        public void setCheckForUpdatesOnStartup(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("g.check_for_updates", b); //$NON-NLS-1$
            }
        }

        public void setDeleteFilesToTrash(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("fa.delete_files_to_trash", b); //$NON-NLS-1$
            }
        }

        public void setFCCreateGroupsForDirs(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("general.fc.create_groups_for_dirs", b); //$NON-NLS-1$
            }
        }

        public void setFCIncludeSubDirs(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("general.fc.load_dirs_recursive", b); //$NON-NLS-1$
            }
        }

        public void setFadingDuration(long millis) {
            synchronized (this) {    
                this.prefs.putLong("mixer.fading_duration", millis); //$NON-NLS-1$
            }
        }

        /**
         * Stored as whole milliseconds. The cast truncates toward zero, so 2.5 gives 2500 and
         * 0.0009 gives 0.
         */
        public void setFadingDuration(double seconds) {
            synchronized (this) {    
                this.prefs.putLong("mixer.fading_duration", (long) (seconds * 1000)); //$NON-NLS-1$
            }
        }
        
        public void setFileArchiveFont(Font fileArchiveFont) {
            synchronized (this) {    
                this.prefs.put("fa.font", SystemPreferences._encodeFont(fileArchiveFont));
            }
        }

        /**
         * Writes the comma-separated form that _decodeFont reads. A null font is stored as "sans
         * serif", which decodes to a PLAIN font of that name at size 10.
         */
        private static String _encodeFont(Font fileArchiveFont) {
            if (fileArchiveFont == null) {
                return "sans serif";
            }
            return fileArchiveFont.getName() + "," + fileArchiveFont.getStyle() + "," + fileArchiveFont.getSize();
        }

        /**
         * Non live search, live search, and extended search
         * 
         * @param iSearchType
         *            fa search type chosen by the user
         */
        public void setFileArchiveSearchType(int iSearchType) {
            synchronized (this) {    
                this.prefs.putInt("fa.search.type", iSearchType); //$NON-NLS-1$
            }
        }

        public void setFrameSearchLength(int n) {
            synchronized (this) {    
                this.prefs.putInt("audio.frameSearchLength", n); //$NON-NLS-1$
            }
        }

        public void setGVersion(String s) {
            synchronized (this) {    
                this.prefs.put("g.version", s); //$NON-NLS-1$
            }
        }

        /**
         * Sets the gain offset used when replay gain values are present.
         * 
         * @param gainOffset
         *            The gain offset
         */
        public void setGainOffsetWithRG(double gainOffset) {
            synchronized (this) {    
                this.prefs.putDouble("mixer.rg.gainOffsetWithRG", gainOffset); //$NON-NLS-1$
            }
        }

        /**
         * Sets the gain offset used when no replay gain values are present.
         * 
         * @param gainOffset
         *            The gain offset
         */
        public void setGainOffsetWithoutRG(double gainOffset) {
            synchronized (this) {    
                this.prefs.putDouble("mixer.rg.gainOffsetWithoutRG", gainOffset); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for the clocktype.
         */
        public void setGeneralClocktype(int value) {
            synchronized (this) {    
                this.prefs.putInt("g.clocktype", value); //$NON-NLS-1$
            }
        }

        /*
         * This method sets the knob mode.
         */
        public void setKnobMode(int value) {
            synchronized (this) {    
                this.prefs.putInt("gui.knobmode", value); //$NON-NLS-1$
            }
        }

        public void setLastCDDeviceIndex(int cddevice) {
            synchronized (this) {    
                this.prefs.putInt("g.last_cddevice_index", cddevice); //$NON-NLS-1$
            }
        }

        /**
         * Sets the last used CD-Device.
         * 
         * @param s
         *            The last used CD-Device.
         */
        public void setLastCDDevice(String s) {
            synchronized (this) {    
                this.prefs.put("g.last_cddevice", s); //$NON-NLS-1$
            }
        }


        public void setLastUserKeyMapping(File lastKeyMapping) {
            synchronized (this) {    
                this.prefs.put("setup.keymap_user", lastKeyMapping.getAbsolutePath());
            }
        }

        public void setLastKeyMapping(File lastKeyMapping) {
            synchronized (this) {    
                this.prefs.put("setup.keymap", lastKeyMapping.getAbsolutePath());
            }
        }
        
        /**
         * Stores the last used load directory.
         * 
         * @param lastDirectory
         *            The last used load directory.
         */
        public void setLastLoadDirectory(File lastDirectory) {
            // Pushes a new entry onto a five-slot history. The new directory goes to slot 0, and
            // the old slots 0 to 3 move to 1 to 4, so the old slot 4 is dropped. Example: a
            // history of [A,B,C,D,E] becomes [N,A,B,C,D]. Duplicates are not removed, so storing A
            // again gives [A,A,B,C,D].
            File dirs[] = new File[5];
            dirs[0] = lastDirectory;

            // All old entries are read before any slot is written, so no slot is overwritten
            // before it has been copied one place down.
            for (int i = 0; i < 4; i++) {
                // getLastDirectory returns the parent when a stored path is not a directory. A
                // shifted entry can therefore come back as its parent folder rather than the exact
                // value first stored.
                dirs[i + 1] = this.getLastDirectory(i);
            }

            for (int i = 0; i < dirs.length; i++) {
                this.setLastLoadDirectory(i, dirs[i]);
            }
        }

        /**
         * Returns the last used load directory at the given history index.
         * 
         * @return Returns the last used load directory.
         */
        public File getLastDirectory(int index) {
            synchronized (this) {    

                // An unset slot defaults to the absolute path of the current working directory.
                String directory = this.prefs.get("g.lastloaddir." + index, new File("").getAbsolutePath()); //$NON-NLS-1$ //$NON-NLS-2$
                if (directory == null) {
                    return null;
                }
                else {
                    File file = new File(directory);
                    // A stored path that is not an existing directory, such as a file or a deleted
                    // folder, is reduced to its parent. A path without a parent part yields null.
                    if (!file.isDirectory()) {
                        file = file.getParentFile();
                    }
                    return file;
                }
            }
        }

        /**
         * Store the last used load directory at the given history index.
         * 
         * @param index
         *            The history index, 0 being the most recent
         * @param lastDirectory
         *            The last used load directory.
         */
        public void setLastLoadDirectory(int index, File lastDirectory) {
            synchronized (this) {    
                this.prefs.put("g.lastloaddir." + index, lastDirectory == null ? null //$NON-NLS-1$
                    : lastDirectory.getAbsolutePath());
            }
        }

        /**
         * Stores the last used open directories with a list (current, parent, parent)
         * 
         * @param lastOpenDirs
         *            The last used open directories in a list.
         */
        public void setLastOpenDirectories(List lastOpenDirs) {
            ByteArrayOutputStream baos = null;
            ObjectOutputStream oos = null;

            try {
                baos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(baos);
                oos.writeObject(lastOpenDirs);

                oos.writeObject(lastOpenDirs);
                oos.flush();
            }
            catch (IOException e) {
                SystemPreferences.logger.log(Level.WARNING, "", e); //$NON-NLS-1$
            }
            finally {
                if (baos != null) {
                    try {
                        baos.close();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (oos != null) {
                    try {
                        oos.close();
                    }
                    catch (IOException e) {
                        SystemPreferences.logger.log(Level.WARNING, "", e); //$NON-NLS-1$
                    }
                }
            }

            // Closing a ByteArrayOutputStream has no effect, so its bytes can still be taken after
            // the finally block.
            this.prefs.putByteArray("g.last_open_dirs", baos.toByteArray()); //$NON-NLS-1$
        }

        /**
         * Stores the last used save directory.
         * 
         * @param lastDirectory
         *            The last used save directory.
         */
        public void setLastSaveDirectory(File lastDirectory) {
            // Same five-slot shift as for load directories. Here every slot is written with
            // getAbsolutePath, so lastDirectory must not be null.
            File dirs[] = new File[5];
            dirs[0] = lastDirectory;

            // Reads all four older entries before the write loop starts, for the same reason as in
            // the load history.
            for (int i = 0; i < 4; i++) {
                dirs[i + 1] = this.getLastSaveDirectory(i);
            }

            for (int i = 0; i < dirs.length; i++) {
                this.setLastSaveDirectory(i, dirs[i]);
            }
        }

        /**
         * Returns the last used save directory at the given history index.
         * 
         * @return Returns the last used save directory.
         */
        public File getLastSaveDirectory(int index) {
            synchronized (this) {    
                // Unlike the load history, an unset slot defaults to the data directory, and the
                // path is returned without any directory check.
                String directory = this.prefs.get("g.lastsavedir." + index, this.getUMDataDirectory() //$NON-NLS-1$
                    .getAbsolutePath());
                if (directory == null) {
                    return null;
                }
                return new File(directory);
            }
        }

        /**
         * Store the last used save directory at the given history index.
         * 
         * @param index
         *            The history index, 0 being the most recent
         * @param lastDirectory
         *            The last used save directory.
         */
        public void setLastSaveDirectory(int index, File lastDirectory) {
            synchronized (this) {    
                this.prefs.put("g.lastsavedir." + index, lastDirectory.getAbsolutePath()); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for the last used sound file.
         * 
         * @param player
         *            The player for which the soundfile must be updated.
         * @param soundfile
         *            The index of the last selected soundfile.
         */
        public void setLastSoundFile(int player, int soundfile) {
            synchronized (this) {    
                this.prefs.putInt("soundplayer." + player + ".last_soundfile", soundfile); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        /**
         * Sets the settings for the left custom fading line.
         * 
         * @param line
         *            The values of the line.
         */
        public void setLeftCustomFadingLine(byte[] line) {
            synchronized (this) {    
                this.prefs.putByteArray("mixer.fadingmode.left_custom_fading_line", line); //$NON-NLS-1$
            }
        }


        /**
         * Public setter for the master eq on off state.
         * 
         * @param b
         *            Eq state on or off.
         */
        public void setMasterEQOnOff(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("meqen", b); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for master gain.
         * 
         * @param gain
         *            The value.
         */
        public void setMasterGain(int gain) {
            synchronized (this) {    
                this.prefs.putInt("master.gain", gain); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for master volume.
         * 
         * @param master_volume
         *            The value.
         */
        public void setMasterVolume(int master_volume) {
            synchronized (this) {    
                this.prefs.putInt("master.volume", master_volume); //$NON-NLS-1$
            }
        }

        public void setMiddleConsolePanel1Card(String cardName) {
            synchronized (this) {    
                this.prefs.put("mc.panel1.card", cardName); //$NON-NLS-1$
            }
        }

        public void setMiddleConsolePanel2Card(String cardName) {
            synchronized (this) {    
                this.prefs.put("mc.panel2.card", cardName); //$NON-NLS-1$
            }
        }

        public void setMiddleConsolePanel3Card(String cardName) {
            synchronized (this) {    
                this.prefs.put("mc.panel3.card", cardName); //$NON-NLS-1$
            }
        }

        /**
         * This method store the Mainframe closing preferences.
         * 
         * @param b
         *            If the application should be minimized on frame closing
         */
        public void setMinimodeOnFrameClosing(boolean b) {
            synchronized (this) {    
                // The two parts join to "g.minimode_on_frame_closing", the key read by
                // isMinimodeOnFrameClosing.
                this.prefs.putBoolean("g." //$NON-NLS-1$
                    + "minimode_on_frame_closing", b); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for the actual crossfader position of the mixer.
         * 
         * @param crossfader_val
         *            The position of the crossfader
         */
        public void setMixerCrossfader(int crossfader_val) {
            synchronized (this) {    
                this.prefs.putInt("mixer.crossfader", crossfader_val); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for EQ high value for specified player.
         * 
         * @param player
         *            The player.
         * @param high
         *            The value.
         */
        public void setMixerEQHigh(int player, int high) {
            synchronized (this) {    
                this.prefs.putInt("mixer."+player+".eq.high", high); //$NON-NLS-1$
            }
        }


        /**
         * Public setter for EQ low value for specified player.
         * 
         * @param player
         *            The player.
         * @param low
         *            The value.
         */
        public void setMixerEQLow(int player, int low) {
            synchronized (this) {    
                this.prefs.putInt("mixer."+player+".eq.low", low); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for EQ mid value for specified player.
         * 
         * @param player
         *            The player.
         * @param mid
         *            The value.
         */
        public void setMixerEQMid(int player, int mid) {
            synchronized (this) {    
                this.prefs.putInt("mixer."+player+".eq.mid", mid); //$NON-NLS-1$
            }
        }

        public void setMixerFadingMode(int fadingMode) {
            synchronized (this) {    
                this.prefs.putInt("mixer.fadingmode", fadingMode); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for gain value for specified player.
         * 
         * @param player
         *            The player.
         * @param gain
         *            The value.
         */
        public void setMixerGain(int player, int gain) {
            synchronized (this) {    
                this.prefs.putInt("mixer."+player+".gain", gain); //$NON-NLS-1$
            }
        }

        public void setMixerMonitorOn(int player, boolean isMonitorOn) {
            synchronized (this) {    
                this.prefs.putBoolean("mixer."+player+".monitor.on", isMonitorOn); //$NON-NLS-1$
            }
        }

        public void setMixerMonitorVolume(int player, int monvol) {
            synchronized (this) {    
                this.prefs.putInt("mixer."+player+".monitor.volume", monvol); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for MuteOn state on a player.
         * 
         * @param player
         *            The player.
         * @param isMuteOn
         *            MuteOn state
         */
        public void setMixerMuteOn(int player, boolean isMuteOn) {
            synchronized (this) {    
                this.prefs.putBoolean("mixer."+player+".mute.on", isMuteOn); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for pan value for specified player.
         * 
         * @param player
         *            The player.
         * @param pan
         *            The value.
         */
        public void setMixerPan(int player, int pan) {
            synchronized (this) {    
                this.prefs.putInt("mixer."+player+".pan", pan); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for volume value for specified player.
         * 
         * @param player
         *            The player.
         * @param volume
         *            The value.
         */
        public void setMixerVolume(int player, double volume) {
            synchronized (this) {    
                this.prefs.putDouble("mixer."+player+".volume", volume); //$NON-NLS-1$
            }
        }

        /**
         * Sets the move crossfader settings for AutoMix.
         * 
         * @param b
         *            The move crossfader settings for AutoMix
         */
        public void setMoveCrossfaderOnAutoMix(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("mixer.automix.move_crossfaders", b); //$NON-NLS-1$
            }
        }

        public void setPID(int pid) {
            synchronized (this) {    
                this.prefs.putInt("pid", pid); //$NON-NLS-1$
            }
        }

        public void setPitchMajorIncrement(double majorIncrement) {
            synchronized (this) {    
                this.prefs.putDouble("audio.pitch_majorincrement", majorIncrement); //$NON-NLS-1$
            }
        }

        /**
         * Sets the minor increment for the slider.
         * 
         * @param minorIncrement
         *            The minor increment.
         */
        public void setPitchMinorIncrement(double minorIncrement) {
            synchronized (this) {    
                this.prefs.putDouble("audio.pitch_minorincrement", minorIncrement); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for the range value of pitching.
         * 
         * @param delta
         *            The range in percent
         */
        public void setPitchRange(int delta) {
            // call the other method with additional param , here -1
            this.setPitchRange(-1, delta);
        }

        /**
         * Public setter for the range value of pitching.
         * 
         * @param player
         *            The player for which to set the range
         * @param delta
         *            The range in percent
         */
        public void setPitchRange(int player, int delta) {
            // Values are stored unclamped. getPitchRange applies the 1 to 100 limits when reading.
            synchronized (this) {    
                // with player value -1, we set the range for both decks
                if (player == -1) {
                    // set for deck 1
                    this.prefs.putInt("audio.pitch_range." + 1, delta); //$NON-NLS-1$
                    // set for deck 2
                    this.prefs.putInt("audio.pitch_range." + 2, delta); //$NON-NLS-1$
                }
                else {
                    // Any other number, including 0 or 3, writes its own key. getPitchRange reads
                    // such keys back directly.
                    this.prefs.putInt("audio.pitch_range." + player, delta); //$NON-NLS-1$   
                }
            }
        }

        /**
         * Public setter for the actual pitch slider mode.
         * 
         * @param pitchsliderMode
         *            The mode for pitching.
         */
        public void setPitchSliderMode(int pitchsliderMode) {
            synchronized (this) {    
                this.prefs.putInt("gui.pitchslidermode", pitchsliderMode); //$NON-NLS-1$
            }
        }

        public void setPlayListFont(Font playListFont) {
            synchronized (this) {    
                this.prefs.put("soundplayer.playlist.font", SystemPreferences._encodeFont(playListFont));
            }
        }

        /**
         * Public setter for Soundcard used for preview/management player.
         * 
         * @param soundcard
         *            The sountcard used.
         */
        public void setPreviewPlayerSoundcard(int soundcard) {
            synchronized (this) {    
                this.prefs.putInt("pp.soundcard", soundcard); //$NON-NLS-1$
            }
        }

        public void setPurchaseID(String puid) {
            synchronized (this) {    
                String sValue = puid;
                this.prefs.put("g.puid", sValue); //$NON-NLS-1$
            }
        }

        public void setRGReferenceVolume(double refVolume) {
            synchronized (this) {    
                this.prefs.putDouble("mixer.rg.refvolume", refVolume);
            }
        }
        
        public void setRGSkipAnalysedTracks(boolean skipAnalysedTracks) {
            synchronized (this) {    
                this.prefs.putBoolean("mixer.rg.skip_analysed_tracks", skipAnalysedTracks); //$NON-NLS-1$
            }
        }


        public void setReadFromCDDB(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("soundplayer.read_from_cddb", b); //$NON-NLS-1$
            }
        }

        public void setRemovePlayedFiles(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("soundplayer.remove_played_files", b); //$NON-NLS-1$
            }
        }

        public void setResetCrossfaderOnQuit(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("mixer.reset_crossfader_on_quit", b); //$NON-NLS-1$
            }
        }

        public void setResetEQOnLoad(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("soundplayer.reset_controllers_on_load", b); //$NON-NLS-1$
            }
        }

        public void setResetPitchOnLoad(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("soundplayer.reset_pitchfader_on_load", b); //$NON-NLS-1$
            }
        }

        /**
         * Sets the settings for the right custom fading line.
         * 
         * @param line
         *            Values of the line (cpHead.x, cpHead.y, cpTail.x, cpTail.y)
         */
        public void setRightCustomFadingLine(byte[] line) {
            synchronized (this) {    
                this.prefs.putByteArray("mixer.fadingmode.right_custom_fading_line", line); //$NON-NLS-1$
            }
        }

        public void setSamplePlayerLastSample(File sampleName) {
            synchronized (this) {    
                this.prefs.put("sampleplayer.last_sample", sampleName.getAbsolutePath()); //$NON-NLS-1$
            }
        }

        public void setSamplePlayerLastSampleBank(File sampleBankFile) {
            synchronized (this) {    
                this.prefs.put("sampleplayer.last_sample_bank", sampleBankFile.getAbsolutePath()); //$NON-NLS-1$
            }
        }

        public void setSamplePlayerPlayOverVolume(int volume) {
            synchronized (this) {    
                this.prefs.putInt("sampleplayer.playover.volume", volume); //$NON-NLS-1$
            }
        }

        public void setSamplePlayerSoundcard(int soundcard) {
            synchronized (this) {    
                this.prefs.putInt("sampleplayer.soundcard", soundcard); //$NON-NLS-1$
            }
        }

        public void setSamplePlayerVolume(int volume) {
            synchronized (this) {    
                this.prefs.putInt("sampleplayer.volume", volume); //$NON-NLS-1$
            }
        }

        public void setSaveMetaInformationToFile(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("soundplayer.save_metainformation_to_file", b); //$NON-NLS-1$

            }
        }

        public void setSessionHistoryLastSaveDirectory(File file) {
            synchronized (this) {    
                this.prefs.put("g.his.last_file", file.getAbsolutePath());
            }
        }

        /**
         * Public setter for setup card
         * 
         * @param value
         */
        public void setSetupCard(String value) {
            synchronized (this) {    
                this.prefs.put("setup.card", value); //$NON-NLS-1$
            }
        }

        public void setShowAudioEngineParams(boolean value) {
            synchronized (this) {    
                this.prefs.putBoolean("setup.audio.show_audioengine_params", value); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for the actual setting of the "ask on quit"
         * 
         * @param value
         *            Should the user prompted with a confirmation on exit.
         */
        public void setShowConfirmationOnQuit(boolean value) {
            synchronized (this) {    
                this.prefs.putBoolean("g.show_confirmation_on_quit", value); //$NON-NLS-1$
            }
        }

        public void setShowErrorReportDialog(boolean value) {
            synchronized (this) {    
                this.prefs.putBoolean("g.show_error_report_dialog", value);
            }
        }

        /**
         * Sets if the infopanel in the Mixer should be displayed or not.
         * 
         * @param b
         *            If the infopanel in the Mixer should be displayed or not.
         */
        public void setShowInfoPanel(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("g.show_info_panel", b); //$NON-NLS-1$
            }
        }

        public void setShowMenusCompletely(boolean value) {
            synchronized (this) {    
                this.prefs.putBoolean("gui.show_menus_completely", value); //$NON-NLS-1$
            }
        }

        /**
         * Public setter for the actual setting of the "ask on interrupt"
         * 
         * @param b
         *            Should the user prompted with a confirmation on player interrupt.
         */
        public void setShowPlayerInterruptConfirmation(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("g.player_interrupt_confirmation", b); //$NON-NLS-1$
            }
        }

        public void setSkinningDebugMode(boolean b) {
            synchronized (this) {    
                this.skinningDebugMode = b;
            }
        }

        public void setSoundPlayerSongFinishWarningEnabled(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("sfwe", b); //$NON-NLS-1$
            }
        }

        public void setSoundPlayerSongFinishWarningTime(int n) {
            synchronized (this) {    
                this.prefs.putInt("sfwt", n); //$NON-NLS-1$
            }
        }

        public void setTOVParams(int outputDeviceVolume, int threshold, int reducedVolume, int releaseDelay) {
            synchronized (this) {    
                // The four parameters are written under one lock, so other synchronized accessors
                // never see only some of them updated.
                this.prefs.putInt("tov.param.outputVolume", outputDeviceVolume); //$NON-NLS-1$
                this.prefs.putInt("tov.param.threshold", threshold); //$NON-NLS-1$
                this.prefs.putInt("tov.param.reducedVolume", reducedVolume); //$NON-NLS-1$
                this.prefs.putInt("tov.param.releaseDelay", releaseDelay); //$NON-NLS-1$
            }
        }

        public void setTOVRecordingDevice(int outputDevice, int recordingDevice, String port) {
            synchronized (this) {    
                // The output device, recording device and port are stored together and read back
                // one at a time.
                this.prefs.putInt("tov.outputDevice", outputDevice); //$NON-NLS-1$
                this.prefs.putInt("tov.recordingDevice", recordingDevice); //$NON-NLS-1$
                this.prefs.put("tov.recordingPort", port); //$NON-NLS-1$
            }
        }

        /**
         * This method sets the closing preferences for the MainFrame.
         * 
         * @param b
         *            If the application should go to the tray on frame closing
         */
        public void setTrayOnFrameClosing(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("g.tray_on_frame_closing", //$NON-NLS-1$
                    b);
            }
        }

        public void setUMSwingComponentValue(String namespace, double value) {
            synchronized(this) {
                this.prefs.putDouble(namespace, value);    
            }
        }

        public void setSolvaToVersion(String version) {
            if (this.manifestAttributes != null) {

                // Changes only the in-memory manifest attributes. The version field,
                // getSolvaToVersion and the jar on disk are unaffected.
                this.manifestAttributes.putValue("Program-Version", version);
            }
            else {
                // Reached when the constructor found no jar or manifest.
                SystemPreferences.logger.warning("can't set attribut Program-Version"
                    + " because of can't find Manifest-File");
            }
        }

        public void setUseFACaching(boolean fa_caching) {
            synchronized (this) {    
                this.prefs.putBoolean("fa.use_caching", fa_caching); //$NON-NLS-1$
            }
        }

        public void setUseFAViewCaching(boolean use_view_caching) {
            synchronized (this) {    
                this.prefs.putBoolean("fa.use_view_caching", use_view_caching); //$NON-NLS-1$
            }
        }

        /**
         * Defines whether the search field immediately filters the result.
         * 
         * @param uqs
         *            is live search enabled
         */
        public void setUseLiveSearch(boolean uqs) {
            synchronized (this) {    
                this.prefs.putBoolean("gui.use_quick_search", uqs); //$NON-NLS-1$
            }
        }

        /**
         * Defines whether replay gain values are used for silence detection.
         * 
         * @param b
         *            True if replay gain values are used
         */
        public void setUseReplayGainValueForSilenceDetection(boolean b) {
            synchronized (this) {
                this.prefs.putBoolean("audio.rg_for_sd", b); //$NON-NLS-1$
            }
        }

        public void setUserEmail(String email) {
            synchronized (this) {    
                this.prefs.put("user.email", email);
            }
        }

        public void setUserImage(String path) {
            synchronized (this) {
                // Null is stored as "", which getUserImage turns back into null.
                if (path == null) {
                    path = ""; //$NON-NLS-1$
                }
                this.prefs.put("gui.user_image", path); //$NON-NLS-1$
            }
        }

        /**
         * Sets whether volume normalization is enabled or not
         * 
         * @param b
         */
        public void setVolumeNormalization(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("mixer.rg.isVolumeNormalization", b); //$NON-NLS-1$
            }
        }

        public void setWaveformEnabled(boolean isWaveformEnabled) {
            synchronized (this) {    
                this.prefs.putBoolean("gui.waveform.enabled", isWaveformEnabled); //$NON-NLS-1$
            }
        }


        /**
         * Sets the refresh time for the waveform
         * 
         * @param time
         */
        public void setWaveformRefreshTime(int time) {
            synchronized (this) {    
                this.prefs.putInt("gui.waveform.refreshTime", time); //$NON-NLS-1$
            }
        }

        /**
         * Sets the zoom level for the waveform (as a percent value of 100)
         * 
         * @param zoomLevel
         */
        public void setWaveformZoomLevel(double zoomLevel) {
            this.prefs.putDouble("gui.waveform.zl", zoomLevel); //$NON-NLS-1$
        }

        public int sp_getPitchSliderMode(int player) {
            synchronized (this) {    
                // "soundplayer" is followed directly by the name, with no dot, unlike the
                // "soundplayer." keys. The matching setters use the same spelling.
                return this.prefs.getInt("soundplayerpitchslider_mode." + //$NON-NLS-1$
                    player, 0);
            }
        }

        public boolean sp_isBrakePlayersOnQuit() {
            synchronized (this) {    
                return this.prefs.getBoolean("soundplayerbrake_players_on_quit", true); //$NON-NLS-1$
            }
        }

        /**
         * Returns whether the cue save mode is enabled for the given player.
         * 
         * @return Actual state of the cue modes.
         */
        public boolean sp_isCueSaveModeEnabled(int player) {
            synchronized (this) {    
                return this.prefs.getBoolean("soundplayerenable_cue_save_mode." + player, false); //$NON-NLS-1$
            }
        }

        /**
         * @return if the next track should be loaded, when a track in the player has finished.
         * 
         */
        public boolean sp_isLoadNextTrackWhenSongHasFinished() {
            synchronized (this) {    
                return this.prefs.getBoolean("soundplayer.load_next_track", true); //$NON-NLS-1$
            }
        }

        /**
         * Returns whether tracks are loaded only into stopped players.
         * 
         * @return the sp_isLoadTracksOnlyIfPlayerIsStopped
         */
        public boolean sp_isLoadTracksOnlyIfPlayerIsStopped() {
            synchronized (this) {    
                return this.prefs.getBoolean("soundplayerload_player_only_if_player_is_stopped", false); //$NON-NLS-1$
            }
        }

        public boolean sp_isStartPlayerOnDoubleClick() {
            synchronized (this) {    
                return this.prefs.getBoolean("soundplayerstart_player_on_doubleclick", false); //$NON-NLS-1$
            }
        }

        /**
         * Returns whether the tracks mode is on for the given player.
         * 
         * @return sp_isTracksModeOn
         */
        public boolean sp_isTracksModeOn(int player) {
            synchronized (this) {    
                return this.prefs.getBoolean("soundplayer.tracks_mode_on." + player, false); //$NON-NLS-1$
            }
        }

        public void sp_setBrakePlayersOnQuit(boolean sp_brakePlayersOnQuit) {
            synchronized (this) {    
                this.prefs.putBoolean("soundplayerbrake_players_on_quit", sp_brakePlayersOnQuit); //$NON-NLS-1$
            }
        }

        /**
         * Defines if cuesavemode should be on or off for the given player.
         * 
         * @param state
         *            State of the cue mode on the given player-ident.
         */
        public void sp_setCueSaveModeEnabled(int iPlayer, boolean state) {
            synchronized (this) {    
                this.prefs.putBoolean("soundplayerenable_cue_save_mode." + iPlayer, state); //$NON-NLS-1$
            }
        }

        public void sp_setLoadNextTrackWhenSongHasFinished(boolean state) {
            synchronized (this) {    
                this.prefs.putBoolean("soundplayer.load_next_track", state); //$NON-NLS-1$
            }
        }

        public void sp_setLoadTracksOnlyIfPlayerIsStopped(boolean state) {
            synchronized (this) {    
                this.prefs.putBoolean("soundplayerload_player_only_if_player_is_stopped", state); //$NON-NLS-1$
            }
        }

        public void sp_setPitchSliderMode(int player, int mode) {
            synchronized (this) {    
                this.prefs.putInt("soundplayerpitchslider_mode." + player, mode); //$NON-NLS-1$
            }
        }

        public void sp_setStartPlayerOnDoubleClick(boolean action) {
            synchronized (this) {    
                this.prefs.putBoolean("soundplayerstart_player_on_doubleclick", action); //$NON-NLS-1$
            }
        }

        /**
         * Defines whether the tracks mode is on for the given player.
         * 
         * @param state
         *            The tracks mode state
         */
        public void sp_setTracksModeOn(int player, boolean state) {
            synchronized (this) {    
                this.prefs.putBoolean("soundplayer.tracks_mode_on." + player, state); //$NON-NLS-1$
            }
        }

        public void sp_setUseUpperCaseFontInTable(boolean b) {
            synchronized (this) {    
                this.prefs.putBoolean("soundplayer.use_uppercase_font", b); //$NON-NLS-1$
            }
        }

        public boolean sp_useUpperCaseFontInTable() {
            synchronized (this) {    
                return this.prefs.getBoolean("soundplayer.use_uppercase_font", false); //$NON-NLS-1$
            }
        }

        public boolean useReplayGainValueForSilenceDetection() {
            synchronized (this) {    
                return this.prefs.getBoolean("audio.rg_for_sd", true); //$NON-NLS-1$
            }
        }

        /**
         * Creating the instance runs the constructor, which writes "g.locale" into the preferences
         * before the locales are printed.
         */
        public static void main(String[] args) {
            SystemPreferences preferences = SystemPreferences.getInstance();
            Vector availableLocales = preferences.getAvailableLocales();
            System.out.println(EventDispatcher.describe("locales=", availableLocales)); //$NON-NLS-1$
        }

        /**
         * Determines all available locales.
         * 
         * @return A Vector with all available locales.
         */
        public Vector getAvailableLocales() {
            // Collects locales from two sources: the entries of lib/res.jar, and the /res/i18n
            // resource directory. A language found in both is added twice.
            Vector<LocaleItem> result = new Vector(10);

            File file = new File("lib/res.jar"); //$NON-NLS-1$
            if (file.exists()) {
                try {
                    JarFile jar = new JarFile(file);
                    // Group 3 is the text between "i18n" plus an optional underscore and ".xml".
                    // For example, "res/i18n/i18n_fr.xml" gives "fr", and "res/i18n/i18n.xml"
                    // gives "". The dot before "xml" is not escaped, so it matches any character.
                    Pattern p = Pattern.compile("(res/i18n/i18n)(_?)(.*)(.xml)"); //$NON-NLS-1$
                    Enumeration<JarEntry> e = jar.entries();
                    while (e.hasMoreElements()) {
                        JarEntry entry = e.nextElement();
                        Matcher m = p.matcher(entry.getName());
                        if (m.matches()) {
                            String lang = m.group(3);
                            LocaleItem l = null;
                            // A file without a language suffix stands for English.
                            if (lang.equals("")) { //$NON-NLS-1$
                                l = new LocaleItem(Locale.ENGLISH);
                            }
                            else {
                                // The whole suffix becomes the language. A suffix such as "de_CH"
                                // is not split into language and country.
                                l = new LocaleItem(new Locale(lang));
                            }
                            // Jar entries are added without loading them. Directory entries below
                            // are added only if LocaleXmlLoader loads them successfully.
                            result.add(l);
                        }
                    }
                }
                catch (IOException e) {
                    SystemPreferences.logger.log(Level.WARNING, "Error while reading i18n-files", e);  //$NON-NLS-1$
                }
            }

            // Works only when /res/i18n resolves to a directory. When it is missing, only the jar
            // entries are returned.
            file = FileUtils2.getFileFromResource("/res/i18n"); //$NON-NLS-1$

            // file filter for the i18n resource directory
            final SystemPreferencesClosure i18nFilter = new SystemPreferencesClosure(this);
            if (file != null && file.exists()) {
                File[] files = file.listFiles(i18nFilter);
                Pattern p = Pattern.compile("(i18n)(_?)(.*)(.xml)"); //$NON-NLS-1$

                for (File entry : files) {
                    Matcher m = p.matcher(entry.getName());
                    if (m.matches()) {
                        String lang = m.group(3);
                        LocaleItem l = null;
                        if (lang.equals("")) { //$NON-NLS-1$
                            l = new LocaleItem(Locale.ENGLISH);
                        }
                        else {
                            l = new LocaleItem(new Locale(lang));
                        }

                        try {
                            // A file that fails to load is silently left out of the result.
                            if (LocaleXmlLoader.getInstance().load(entry.toURL())) {
                                result.add(l);
                            }
                        }
                        catch (MalformedURLException e) {
                            SystemPreferences.logger.log(Level.WARNING, "Error while reading i18n-file", e);  //$NON-NLS-1$
                        }
                    }
                }
            }
            return result;
        }

        /**
         * Defines if the global AGC module is enabled or not
         * 
         * @param b
         *            True if the AGC module is enabled
         */
        public void master_setAGCEnabled(boolean b) {
            this.prefs.putBoolean("master.agc.enable", b); //$NON-NLS-1$
        }

        /**
         * Returns the current state of the global AGC module
         * 
         * @return True if the AGC module is enabled
         */
        public boolean master_isAGCEnabled() {
            return this.prefs.getBoolean("master.agc.enable", false); //$NON-NLS-1$
        }

        public boolean fa_isSaveOnlyLastSearchQuery() {
            return this.prefs.getBoolean("fa.solsq", false); //$NON-NLS-1$
        }
        
        public void fa_saveOnlyLastSearchQuery(boolean b) {
            this.prefs.putBoolean("fa.solsq", b); //$NON-NLS-1$
        }

        /**
         * @return the refreshShortcuts
         */
        public static boolean isRefreshShortcuts() {
            // A static flag, shared by the whole process and not persisted. It is read and written
            // without locking.
            return refreshShortcuts;
        }

        /**
         * @param newRefreshShortcuts the refreshShortcuts to set
         */
        public static void refreshShortcuts(boolean newRefreshShortcuts) {
            SystemPreferences.refreshShortcuts = newRefreshShortcuts;
        }

        public File master_getMixRecordingOutputLocation() {
            // Combines the output directory with the stored output name or, if none is stored, a
            // freshly suggested name.
            return new File(this.master_getMixRecordingOutputDirectory() + File.separator + this.master_getMixRecordingOutputName());
        }

        public String master_getMixRecordingSuggestedOutputName() {
            // The name is "mix_", then the local time as yyyyMMdd_HHmm, a dot and the current
            // format name. Two calls within the same minute give the same name.
            DateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmm"); //$NON-NLS-1$
            Date currentDate = new Date();
            
            return "mix_"+formatter.format(currentDate)+"."+ //$NON-NLS-1$ //$NON-NLS-2$
                this.master_getMixRecordingOutputFormat().getName();
        }

        private String master_getMixRecordingOutputName() {
            String result = this.prefs.get("master.mr.output_name", null); //$NON-NLS-1$
            if (result == null) {
                result = this.master_getMixRecordingSuggestedOutputName();
            }
            return result;
        }

        public void master_setMixRecordingOutputLocation(String location) {
            this.prefs.put("master.mr.output_location", location); //$NON-NLS-1$
        }

        public void setSilentMode(boolean silentMode) {
            this.prefs.putBoolean("g.sm", silentMode); //$NON-NLS-1$
        }

        public boolean isSilentMode() {
            return this.prefs.getBoolean("g.sm", false); //$NON-NLS-1$            
        }

        public void g_setGenresListFile(File file) {
            this.prefs.put("g.genres_list_file",file.getAbsolutePath()); //$NON-NLS-1$            
        }
        
        public File g_getGenresListFile()
        {
            // Defaults to genres.xml in the data directory when no file is stored.
            return new File(this.prefs.get("g.genres_list_file", this.getUMDataDirectory()+File.separator+"genres.xml")); //$NON-NLS-1$ 
        }

        public File fa_getITunesLocation() {
            String sLocation = this.prefs.get("fa.itunes_location", null);
            if (sLocation == null) {
                // When no location is stored, the library manager is initialised before it is
                // asked for its library file. Its answer is not stored.
                ITunesLibraryManager.initialize();
                return ITunesLibraryManager.getLibraryFile();
            }
            return new File(sLocation);
        }

        public void fa_setITunesLocation(File location) {
            String sLocation = null;
            if (location != null) {
                sLocation = location.getAbsolutePath();
            } 
            this.prefs.put("fa.itunes_location", sLocation);
        }

        /**
         * Defines the action performed on a double click in the FileArchive table
         * 
         * @param action
         */
        public void fa_setTableDoubleClickAction(EditAction action) {
            // Only the numeric code is stored. Reordering the EditAction values changes which
            // action old stored codes map to.
            this.prefs.putInt("fa.table.dblclick_action", action.code);                
        }

        public EditAction fa_getTableDoubleClickAction() {
            // When feature 10 is not available, the stored value is ignored and the ID3 inline
            // action is always returned. Otherwise the preview player action is the default.
            int code = EditAction.ACTION_ID3_INLINE.code;
            if (AudioPlayer.isFeatureAvailable(10)) {
                code = this.prefs.getInt("fa.table.dblclick_action", EditAction.ACTION_PREVIEWPLAYER.code);
            }
            // The stored code is used directly as an array index. Action codes must therefore
            // equal their positions in EditAction.getValues(), and a code outside that range
            // throws.
            EditAction action = EditAction.getValues()[code];
            return action;
        }

        public void master_setAGCSettings(AgcSettings settings) {
            this.prefs.put("master.agc.settings", settings.toCsv());
        }
            
        public AgcSettings master_getAGCSettings() {
            String value = this.prefs.get("master.agc.settings", null);
            if (value != null) {
                return AgcSettings.fromCsv(value);    
            }
            return new AgcSettings();
        }

        /**
         * Joins the values with commas and no trailing comma. For example, {3,-2,0} gives
         * "3,-2,0", and an empty array gives "".
         */
        public void master_setMasterEQFaderValues(int[] faders) {
            StringBuilder faderValues = new StringBuilder();
            int c = 0;
            for (int fader : faders) {
                faderValues.append(fader);
                c++;
                if (c < faders.length) {
                    faderValues.append(",");//$NON-NLS-1$    
                }
            }
            this.prefs.put("master.eq.faders", faderValues.toString());//$NON-NLS-1$
        }

        /**
         * Returns null when nothing has been stored, so callers must keep their own defaults.
         */
        public int[] master_getMasterEQFaderValues() {
            String faderValues = this.prefs.get("master.eq.faders", null);//$NON-NLS-1$
            if (faderValues == null) {
                return null;
            }

            // StringTokenizer skips empty tokens, so "" gives an empty array and "1,,2" gives
            // {1,2}. A non-numeric token throws NumberFormatException.
            StringTokenizer st = new StringTokenizer(faderValues, ","); //$NON-NLS-1$
            int[] faders = new int[st.countTokens()];
            int c = 0;
            while (st.hasMoreTokens()) {
                int fader = Integer.valueOf(st.nextToken());
                faders[c] = fader;
                c++;
            }

            return faders;
        }

        public File getDefaultUserMusicDir() {
            return DesktopUtil.getMusicFolder();
        }

        public boolean isShowEmptyFileArchiveDialog() {
            return this.prefs.getBoolean("gui.empty_fa_dialog", true);//$NON-NLS-1$
        }
        
        public void setShowEmptyFileArchiveDialog(boolean show) {
            this.prefs.putBoolean("gui.empty_fa_dialog", show);//$NON-NLS-1$
        }


        public static String getAppName() {
            return "SolvaTo";
        }

        public void gui_setID3TrackCustomDisplayFormat(String format) {
            this.prefs.put("gui.id3.track_df", format);//$NON-NLS-1$
        }
        
        /**
         * Without a stored custom pattern, the pattern of the format at the stored index is used,
         * or TRACKFORMAT_1 when the index is unknown.
         */
        public String gui_getID3TrackCustomDisplayFormat() {
            String f = this.prefs.get("gui.id3.track_df", null);//$NON-NLS-1$
            if (f == null) {
                TrackFormat f1 = TrackFormat.fromCode(this.gui_getID3TrackDisplayFormatIndex());
                if (f1 == null) {
                    f1 = TrackFormat.TRACKFORMAT_1;
                }
                f = f1.pattern;        }
            return f;        
        }

        private int gui_getID3TrackDisplayFormatIndex() {
            return this.prefs.getInt("gui.id3.track_dfindex", 0);//$NON-NLS-1$
        }

        public void gui_setID3TrackDisplayFormatIndex(int i) {
            this.prefs.putInt("gui.id3.track_dfindex", i);//$NON-NLS-1$
        }
        
        public TrackFormat gui_getID3TrackDisplayFormat() {
            int index = this.gui_getID3TrackDisplayFormatIndex();
            return TrackFormat.fromCode(index);
        }
        
        public String gui_getID3TrackDisplayFormatPattern() {
            TrackFormat format = this.gui_getID3TrackDisplayFormat();
            // Only the custom format reads the free-form pattern. All other formats use their
            // fixed pattern.
            if (format.equals(TrackFormat.TRACKFORMAT_CUSTOM)) {
                return this.gui_getID3TrackCustomDisplayFormat();   
            }
            return format.pattern;
        }

        public void gui_setID3TrackZeroPadding(int zeroPadding) {
            this.prefs.putInt("gui.id3.track_zeropadding", zeroPadding);//$NON-NLS-1$
        }
        
        public int gui_getID3TrackZeroPadding() {
            return this.prefs.getInt("gui.id3.track_zeropadding", 1);//$NON-NLS-1$
        }

        public boolean sp_isEnableTicker() {
            return this.prefs.getBoolean("soundplayer.enable_ticker", true);//$NON-NLS-1$
        }

        public void sp_setEnableTicker(boolean isTickerEnabled) {
            this.prefs.putBoolean("soundplayer.enable_ticker", isTickerEnabled);//$NON-NLS-1$
        }
}
