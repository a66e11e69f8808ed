/*
 * Builds a bordered panel with three mutually exclusive buttons that choose the console's MIDI
 * mode: 0 for players, 1 for file archive and 2 for playlist. Whichever mode the stored Hercules
 * console preferences report is selected at the start. Each button gets a listener that passes its
 * mode number on when its item state changes. The select methods change the selection from code
 * once the panel has been built.
 */
package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;

import info.clearthought.layout.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * Convenience panel for Hercules DJ console panel.
 * This panel is used to choose between three different midi functionalities
 * for the Hercules DJ Console buttons.
 */
public class ConsoleModePanel extends JPanel {

    /**
     * Creates the complete console panel with buttons and label.
     * 
     * @return panel the panel containing the buttonparts and labels.
     */
    protected JPanel createConsoleModeButtonsPanel() {

        Localizer localizer = Localizer.getInstance();
        MidiPreferences_HerculesConsole prefs = MidiPreferences_HerculesConsole.getInstance();

        // BackgroundPanel reapplies the skin's table header background on every look and feel
        // update, so the colour survives UI changes.
        JPanel panel = new BackgroundPanel(this);
        String title = localizer.getString(
                "middleconsole/midipanel/device[@id='general']/jlabel[@id='midi_mode']/label").toUpperCase();
        AntialiasedTitledBorder titledBorder = new AntialiasedTitledBorder(
                BorderFactory.createEtchedBorder(), title,
                2, 2,
                SkinManager.getInstance().microBoldFont, SkinManager.headlineForeground);
        panel.setBorder(titledBorder);
        panel.setBackground(SkinManager.tableHeaderBackground);
        panel.setOpaque(true);

        double gap = 0;
        // In TableLayout, -1.0 marks a fill column, so the three columns share the width equally,
        // and -2.0 sizes the single row to its preferred height.
        double labels[][] = {
            {-1.0, -1.0, -1.0},
            {-2.0}};

        TableLayout layout = new TableLayout(labels);
        layout.setHGap((int) gap);
        panel.setLayout(layout);

        // Grouping the buttons makes selecting one deselect the others, so only one mode is shown
        // as active.
        ButtonGroup btnGroup = new ButtonGroup();
        playerModeButton = new CompactButton(localizer.getString("middleconsole/midipanel/device[@id='general']/jbutton[@id='player_mode']/label"));
        playerModeButton.setToolTipText(localizer.getString("middleconsole/midipanel/device[@id='general']/jbutton[@id='player_mode']/tt"));
        // This listener is attached before the initial selection, so it already fires during
        // construction when the stored mode is 0. The other two buttons are selected before their
        // listeners are added.
        playerModeButton.addItemListener(new PlayerModeListener(this));
        playerModeButton.setSelected(prefs.getMidiMode() == 0);

        // The grid cells "0,0", "1,0" and "2,0" put the buttons left to right in the order of
        // their mode numbers 0, 1 and 2.
        panel.add(playerModeButton, "0,0");
        btnGroup.add(playerModeButton);

        fileArchiveModeButton = new CompactButton(localizer.getString("middleconsole/midipanel/device[@id='general']/jbutton[@id='fa_mode']/label"));
        fileArchiveModeButton.setToolTipText(localizer.getString("middleconsole/midipanel/device[@id='general']/jbutton[@id='fa_mode']/tt"));
        fileArchiveModeButton.setSelected(prefs.getMidiMode() == 1);
        fileArchiveModeButton.addItemListener(new FileArchiveModeListener(this));

        panel.add(fileArchiveModeButton, "1,0");
        btnGroup.add(fileArchiveModeButton);

        playlistModeButton = new CompactButton(localizer.getString("middleconsole/midipanel/device[@id='general']/jbutton[@id='playlist_mode']/label"));
        playlistModeButton.setToolTipText(localizer.getString("middleconsole/midipanel/device[@id='general']/jbutton[@id='playlist_mode']/tt"));
        playlistModeButton.setSelected(prefs.getMidiMode() == 2);
        playlistModeButton.addItemListener(new PlaylistModeListener(this));

        panel.add(playlistModeButton, "2,0");
        btnGroup.add(playlistModeButton);

        return panel;
    }

    /**
     * Sets the player mode on.
     */
    public void selectConsoleModePlayer() {
        // This fails on a null field unless createConsoleModeButtonsPanel has run first, because
        // the buttons are only created there; the same holds for the other two select methods.
        playerModeButton.setSelected(true);
    }

    /**
     * Sets the console mode on playlist.
     */
    public void selectConsoleModePlaylist() {
        playlistModeButton.setSelected(true);
    }

    /**
     * Sets the console mode on file archive.
     */
    public void selectConsoleModeFileArchive() {
        fileArchiveModeButton.setSelected(true);
    }
    /**
     * Set only by createConsoleModeButtonsPanel.
     */
    private CompactButton playerModeButton;
    private CompactButton fileArchiveModeButton;
    private CompactButton playlistModeButton;
}
