package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;
import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

/**
 * A simple SwingWorker that reads the installed skins in background and fills the skin list
 * when finish reading.
 */
final class SkinLoadWorker extends SwingWorker {
    //====================================================================================
    // Fields
    //====================================================================================
    // to calculate elapsed time
    private Stopwatch progress;
    // the wrapping panel
    private SkinChooserPanel panel;

    //====================================================================================
    // Constructors
    //====================================================================================

    /**
     * Sole constructor.
     * @param panel    The wrapping panel for which this worker loads the skins
     * @param progress A stopwatch for logging the worker operations to elapsed time.
     */
    SkinLoadWorker( SkinChooserPanel panel, Stopwatch progress ) {
        this.panel     = panel;
        this.progress  = progress;
    }

    /**
     * Reads the skins from the skin directory.
     * @return result of computing.
     */
    final protected Object doInBackground() {
        // start the worker watch
        progress.startWithLabel("read skins");
        final SkinChooserPanel skinPanel =  panel;
        Skin2 skin2 = Skin2.getInstance();
        // The current skin URL is captured before listing, so loadSkinUnchecked can reload that
        // skin once listing is done.
        final URL skinURL = skin2.getSkinUrl();

        File skinDir = new File(SystemPreferences.getInstance().getSkinDefaultDirectory());
        // Clear skin list if needed.
        if (skinPanel.skins != null) {
            skinPanel.skins.clear();
            // This runs on the worker thread. The list still shows the old data until done()
            // passes the new vector to it on the event thread.
            skinPanel.skins = null;
        }
        skinPanel.skins = SkinFileLister.listSkinsSorted(skinDir);

        // Restore the current skin.
        skin2.loadSkinUnchecked(skinURL);
        return "Reading Skins";
    }

    /**
     * Called after the <code>doInBackground()</code> method has finished executing.
     */
    @Override
    final protected void done() {
        // sets the skin list data
        panel.skinList.setListData(panel.skins);
        // stops and logs the worker stopwatch
        progress.stopWithLabel("skins readed");
        // Select the current skin.
        final SkinChooserPanel panel = this.panel;
        Vector<SkinFile> skinVector = this.panel.skins;
        if (skinVector != null) {
            for (final SkinFile skinFile : skinVector) {
                try {
                    // Only the path parts of the two URLs are compared, so a skin matches the
                    // current one by file path alone.
                    URL currentURL = skinFile.file.getAbsoluteFile().toURL();
                    URL skinURL = Skin2.getInstance().getSkinUrl();
                    if (skinURL.getFile().equals(currentURL.getFile())) {
                        // We've found the current skin. Now select it.
                        panel.skinList.setSelectedValue(skinFile, true);
                        // Must follow setSelectedValue: the selection fires valueChanged, which
                        // replaces the combo model. The stored scheme is chosen only if an id
                        // matches; otherwise the first scheme stays selected.
                        for (ColorScheme colorScheme : skinFile.colorSchemes) {
                             if (colorScheme.id.equals(panel.preferences.getSkinColorScheme())) {
                                panel.colorSchemeCombo.setSelectedItem(colorScheme);
                            }
                        }
                        panel.updateUI();

                        // No need to loop on skins anymore.
                        break;
                    }
                } catch (MalformedURLException ex) {
                    // A skin whose file can't be turned into a URL is logged and skipped, and the
                    // search goes on.
                    panel.logger.log(Level.WARNING, "", ex);
                }
            }
        }

        // Runs even when no skin matched or skins is null, so the overlay always closes and the
        // controls come back.
        panel.loadingPanel.stop();
        // disable overlay
        this.panel.overlayPanel.setOverlayVisible(false);
        // Enable controls
        panel.setControlsEnabled(true);
    }
}
