/*
 * Switches the deck's pitch slider between modes 0 and 1 and stores the choice per player in
 * SystemPreferences. A click flips the mode when feature 10 is available. refresh loads the stored
 * mode when feature 17 is available and otherwise forces mode 0. Every setMode call pushes the
 * mode to the slider, then saves it through reset.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;

public final class PitchModeButton extends PlayerItemBase implements ActionListener
{

    public int mode = 0;
    private RenderingHints renderingHints;

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        if (AudioPlayer.isFeatureAvailable(10))
        {
            // (mode + 1) % 2 flips 0 to 1 and 1 to 0.
            mode = (mode + 1) % 2;
            setMode(mode);
        }
        else
        {
            // Only the field is reset here; setMode is not called, so the selection, the slider
            // and the stored preference keep their values.
            mode = 0;
        }
    }

    @Override
    public final void itemStateChanged(ItemEvent e)
    {
    }

    @Override
    public final void refresh()
    {
        if (AudioPlayer.isFeatureAvailable(17))
        {
            int pitchMode = SystemPreferences.getInstance().sp_getPitchSliderMode(player.settings.getPlayerId());
            setMode(pitchMode);
        }
        else
        {
            setMode(0);
        }

    }

    @Override
    public final void reset()
    {
        // Saves the current mode as this player's pitch slider preference. setMode calls this, so
        // every mode change is stored.
        SystemPreferences.getInstance().sp_setPitchSliderMode(player.settings.getPlayerId(), mode);
    }

    public PitchModeButton(SoundPlayerPanel deck)
    {
        super(deck.settings);
        this.player = deck;

        loadSingleSkin("dualsoundplayer/soundplayer/togglebutton[@id='pitch_switch']");
        addActionListener(this);

        setHorizontalAlignment(0);
        setVerticalAlignment(0);
        setHorizontalTextPosition(0);

        renderingHints = new RenderingHints(null);
        renderingHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    private void setMode(int mode)
    {
        this.mode = mode;

        // Mode 0 shows the button deselected with button mode 2, and mode 1 shows it selected with
        // button mode 1.
        if (mode == 0)
        {
            setSelected(false);
            setButtonMode(2);
        }
        else if (mode == 1)
        {
            setSelected(true);
            setButtonMode(1);
        }

        // Any other value leaves the selection as it is but still reaches the slider and the
        // preference.
        player.pitchSlider.setValue(mode);
        reset();
    }

    @Override
    protected final void paintComponent(Graphics g)
    {
        Graphics2D g2d = (Graphics2D) g;
        // Text antialiasing is added to the graphics before painting the label.
        g2d.addRenderingHints(renderingHints);
        super.paintComponentDirect(g2d);
    }
}
