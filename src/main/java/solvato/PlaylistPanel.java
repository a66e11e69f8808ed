/*
 * Swing panel for one player's playlist: it builds the playlist model, then the table that reads
 * it, puts the table in a scroll pane that accepts drops, and places both at absolute positions
 * read from the skin XML. Files arrive either through addFiles, which starts one FileLoadTask
 * thread per chosen file, or through addTracks, which chooseFiles also uses. Both paths end in an
 * AddFilesTask whose completion listener refreshes the table and reloads the library group. The
 * save command writes the model to a file picked in a shared chooser that is created on first use.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

import org.jdom.Element;

public final class PlaylistPanel extends JPanel implements ActionListener {

    SoundPlayerPanel player;
    public PlaylistModel model;
    public PlaylistTable table;
    Logger logger;
    private JScrollPane scrollPane;
    private Skin2 skin;
    private int instanceId;
    ITunesImportDialog controller;
    public PlaylistMouseHandler mouseHandler;

    public PlaylistPanel(SoundPlayerPanel player) {
        Dimension size = new Dimension(355, 160);

        logger = Logger.getLogger(getClass().getName());
        skin = Skin2.getInstance();

        this.player = player;
        // The player id picks this panel's entries in the skin, such as the table position
        // attributes read in applySkin.
        this.instanceId = player.settings.getPlayerId();

        // A null layout means nothing is positioned until applySkin sets bounds and sizes from the
        // skin.
        setLayout(null);
        setOpaque(false);

        // The model must exist before the table is built, because the PlaylistTable constructor
        // reads owner.model.
        model = new PlayList(player.settings.getPlayerId());
        table = new PlaylistTable(player, this);

        scrollPane = new DropScrollPane(table);
        scrollPane.setDropTarget(new PlaylistDropTarget(scrollPane));
        mouseHandler = new PlaylistMouseHandler(table);
        scrollPane.addMouseListener(mouseHandler);

        add(scrollPane);

        // the thread is created but never started
        Thread th = new Thread(new PlaylistLoadTask(this));

        // Runs last because it sizes the scroll pane and table created above.
        applySkin();
    }

    /**
     * Reads this player's bounds from the skin's playlist element, then sizes the table and scroll
     * pane and places the table from per-player attributes; for player id 2 these are "x2" and
     * "y2".
     */
    private void applySkin() {

        if (skin == null) {
            logger.warning("No skin loaded!");
            return;
        }

        this.logger.info("Skin Playlists...");

        try {

            Element elSoundPlayers = skin.findXmlElement("dualsoundplayer/soundplayer/playlist");
            WidgetDescriptor playlistSettings = SkinLayout.readBounds(elSoundPlayers, this.instanceId + "");

            SkinLayout.applyPanelLayout(this, playlistSettings);

            Element elTable = elSoundPlayers.getChild("table");
            Element elTableSettings = elTable.getChild("settings");
            int tableWidth = elTableSettings.getAttribute("width").getIntValue();
            int tableHeight = elTableSettings.getAttribute("height").getIntValue();
            Dimension tableDim = new Dimension(tableWidth, tableHeight);
            table.setSize(tableDim);
            scrollPane.setSize(tableDim);

            int tableX = elTableSettings.getAttribute("x" + this.instanceId).getIntValue();
            int tableY = elTableSettings.getAttribute("y" + this.instanceId).getIntValue();

            table.setLocation(tableX, tableY);


        } catch (Exception ex) {
            this.logger.log(Level.WARNING, "Skin is corrupt! Couldn't skin playlist. ->", ex);
        }

        scrollPane.getViewport().setBackground(SkinManager.tableBackground);
        Border border;
        // Without a border colour in the skin, an empty zero-width border is used instead of a
        // line border.
        if (SkinManager.tableBorderColor == null) {
            border = BorderFactory.createEmptyBorder(0, 0, 0, 0);
        } else {
            border = BorderFactory.createLineBorder(SkinManager.tableBorderColor);
        }
        scrollPane.setBorder(border);

    }

    public void actionPerformed(ActionEvent ev) {
        String command = ev.getActionCommand();

        // Only the playlist save button's command is handled; any other command is ignored.
        if (command.equals("soundplayer,playlist,b_save")) {
            savePlaylist();
        }
    }

    public void showDialog() {
        CdOpenDialog coDialog = new CdOpenDialog(table);
        coDialog.setVisible(true);
    }

    public void addFiles() {

        RecursiveFileChooser chooser = RecursiveFileChooser.getInstance();

        chooser.setMultiSelectionEnabled(true);

        File[] files = chooser.chooseFiles(MainWindow.getInstance());


        // A null array means the chooser was closed without a choice.
        if (files == null) {
            return;
        }

        for (File file : files) {
            // Each file gets its own thread, and the recursive checkbox decides whether subfolders
            // are scanned.
            new Thread(new FileLoadTask(this, file, chooser.recursiveBox.isSelected())).start();
        }


    }

    public void chooseFiles() {
        SystemPreferences preferences = SystemPreferences.getInstance();
        AudioFileChooser chooser = AudioFileChooser.getInstance(preferences.getLastDirectory());
        chooser.setFileSelectionMode(0);
        File[] files = chooser.showMultiFileDialog();
        if (files == null) {
            return;
        }
        // Goes through addTracks, so a cancelled dialog ends here and the same completion listener
        // applies.
        addTracks(Arrays.asList(files));
    }

    public void addTracks(List<File> files) {
        if (files == null) {
            return;
        }


        MainWindow.getInstance().setCursor(Cursor.getPredefinedCursor(
                Cursor.WAIT_CURSOR));

        // The player's current track is captured before the add starts, so TrackChangeListener can
        // later tell whether a track was loaded beforehand.
        Track currentTrack = player.currentTrack;

        AddFilesTask task = new AddFilesTask(model, files, true);

        PropertyChangeListener listener = new TrackChangeListener(this,currentTrack);
        task.addPropertyChangeListener(listener);
        AddFilesPanel pan = new AddFilesPanel(task);
        task.execute();

        MainWindow.getInstance().setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Sets the play count to zero on every track the table lists.
     */
    public void resetItems() {
        // reset playcount;
        ArrayList<? extends Track2> tracks = table.getAllTracks();
        tracks.stream().forEach((s) -> {
            s.setPlayCount(0);
        });
    }

    public void savePlaylist() {

        // The chooser is created once, starting in the last save directory, and kept in a static
        // field for later saves.
        if (PlaylistSaveChooser.instance == null) {
            SystemPreferences preferences = SystemPreferences.getInstance();
            PlaylistSaveChooser.instance = new PlaylistSaveChooser(preferences.getLastSaveDirectory());
        }

        PlaylistSaveChooser chooser = PlaylistSaveChooser.instance;
        chooser.setFileSelectionMode(0);
        File file = chooser.chooseFile();
        if (file == null) {
            return;
        } else {
            try {
                // The directory is remembered before writing, so it is kept even if saveFile then
                // throws.
                SystemPreferences.getInstance().setLastSaveDirectory(file);
                model.saveFile(file);
            } catch (Exception ex) {
                logger.log(Level.WARNING, "Error while saving playlist (m3u)", ex);
                return;
            }

        }
    }

    /**
     * JPanel's constructor calls updateUI before this class's fields are set, so the null check
     * keeps applySkin from running on a half-built panel.
     */
    @Override
    public void updateUI() {
        if (skin != null) {
            applySkin();
        }
    }
}
