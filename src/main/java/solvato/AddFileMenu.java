/*
 * Popup menu whose items are built by PanelFactory and routed back to this listener. Each item
 * adds tracks to the owning button's playlist panel in one of three ways: the panel's own file
 * chooser, a shared multi-file playlist chooser, or an iTunes import dialog.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JFrame;

/**
 * This popup is shown when clicking on the add file button.
 */
final class AddFileMenu extends PreferencePopupMenu implements ActionListener {

    private AddFileButton fileButton;

    /**
     * Creates a new instance of AddFileMenu
     *
     * @param button
     */
    public AddFileMenu(AddFileButton button) {
        super();
        fileButton = button;
        // This object is passed both as the menu to fill and as the listener, so every loaded item
        // reports to actionPerformed.
        PanelFactory.getInstance().loadMenu("soundplayer/playlist/popupmenu[@id='add_file_menu']", this, this);
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Items are told apart by their component name. A name that matches no branch, including
        // null, only hides the menu.
        Component c = (Component) e.getSource();
        String name = c.getName();
        setVisible(false);
        if ("add_files".equals(name)) {
            fileButton.panel.chooseFiles();
        } else if ("add_playlist".equals(name)) {
            PlaylistPanel panel = fileButton.panel;
            File chooserTarget = SystemPreferences.getInstance().getLastDirectory();
            // The chooser is created lazily and shared. Only the first creation uses the last
            // directory, and later calls reuse that same instance.
            if (PlaylistChooser.instance == null) {
                PlaylistChooser.instance = new PlaylistChooser(chooserTarget);
            }
            PlaylistChooser chooser = PlaylistChooser.instance;
            File[] files = chooser.showMultiFileDialog();
            // A null result from the dialog is treated as no selection, so nothing is added.
            if (files != null) {
                panel.addTracks(Arrays.asList(files));
            }
        } else if ("add_files_from_itunes".equals(name)) {
            PlaylistPanel panel = fileButton.panel;
            // A new dialog is created on every click and stored on the panel. All its localized
            // labels are set before the library file is added and the dialog is shown.
            panel.controller = new ITunesImportDialog();
            Localizer local = PanelFactory.getInstance();
            panel.controller.setTitle(local.getString("general/dialogs/jdialog[@id='itunes_chooser']/title"));
            panel.controller.setAddLabel(local.getString("general/dialogs/jdialog[@id='itunes_chooser']/jbutton[@id='add']/text"));
            panel.controller.setCancelLabel(local.getString("general/dialogs/jdialog[@id='itunes_chooser']/jbutton[@id='cancel']/text"));
            panel.controller.setCountFormat(local.getString("general/dialogs/jdialog[@id='itunes_chooser']/message[@id='statusTextNoOfItems']"));
            String defaultDir = local.getString("general/dialogs/jdialog[@id='itunes_chooser']/message[@id='iTunesLibrary']");
            panel.controller.setSearchHint(local.getString("general/dialogs/jdialog[@id='itunes_chooser']/message[@id='search']"));
            panel.controller.setNoItunesMessage(local.getString("general/dialogs/jdialog[@id='itunes_chooser']/message[@id='no_itunes_found']"));
            panel.controller.setBadFormatMessage(local.getString("general/dialogs/jdialog[@id='itunes_chooser']/message[@id='unknown_library_format']"));
            // These headers are static fields on the column enum, so setting them here changes
            // them for every user of TrackColumn.
            TrackColumn.TITLE.header = local.getString("soundplayer/playlist/jlabel[@id='col_title']");
            TrackColumn.ARTIST.header = local.getString("soundplayer/playlist/jlabel[@id='col_artist']");
            TrackColumn.LENGTH.header = local.getString("soundplayer/playlist/jlabel[@id='col_length']");
            TrackColumn.GENRE.header = local.getString("soundplayer/playlist/jlabel[@id='col_genre']");
            panel.controller.addFile(SystemPreferences.getInstance().fa_getITunesLocation());

            int status = panel.controller.showDialog(JFrame.getFrames()[0]);
            // Only a status of 0 adds the selected files. Any other status, or a null selection,
            // leaves the playlist unchanged.
            if (status == 0) {
                ArrayList files = panel.controller.getSelectedFiles();
                if (files != null) {
                    panel.addTracks(files);
                }
            }
        }
    }
}
