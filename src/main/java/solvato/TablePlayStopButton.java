package solvato;

import javax.swing.JLabel;

/**
 * The button to start/stop playing a song in this row of FileArchive's table.
 * <p>
 * The appearence reflects the state of the current row's song: if the song is playing
 * we will see a stop-icon, otherwise a play-icon is shown.
 * <p>
 * If no preview player skin available, bundled images are used.
 * 
 * 
 */
public class TablePlayStopButton extends SkinnedButton
{
    public TablePlayStopButton()
    {
        super();
        this.setOpaque(true);

        // Needed because the call made during superclass construction returns early.
        this.updateUI();

        // center the icon
        this.setHorizontalAlignment(JLabel.CENTER);

        this.addMouseListener(new TablePlayStopMouseListener(this));
    }

    /**
     * updates the UI of this button to reflect the current look' n' feel
     */
    @Override
    public void updateUI()
    {
        if (skin == null)
        {
            return; // is called in super constructor sub-class is not constructed yet!!
        }
        // Falls back to bundled icons when the skin lacks this toggle button.
        if (!loadSkin("filearchive/previewplayer/togglebutton[@id='table_play_stop']"))
        {
            // use default: depending on generated button-states
            ImageToggleButtonUI tbui = new ImageToggleButtonUI();

            tbui.setOffUrl(this.getClass().getResource("/res/pics/previewplayer/icon_stop.png"));
            tbui.setOnUrl(this.getClass().getResource("/res/pics/previewplayer/icon_play.png"));

            this.setUI(tbui);

        }
    }

    // 0 = stopped, 1 = playing
    public final void setPlayingState(int playState)
    {
        // Selection is inverted: stopped selects the button, playing deselects it; other values
        // leave it unchanged.
        switch (playState)
        {
            case 0:
            {
                this.setSelected(true);
                break;
            }
            case 1:
            {
                this.setSelected(false);
                break;
            }
        }
    }

    // dont show any tooltip for this button
    @Override
    public String getToolTipText()
    {
        return null;
    }
}
