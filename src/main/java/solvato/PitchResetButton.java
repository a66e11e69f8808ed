/*
 * A button whose action resets the deck's pitch slider through its reset2 method.
 */
package solvato;

import java.awt.event.ActionEvent;

public final class PitchResetButton extends BaseButton
{

	public PitchResetButton(SoundPlayerPanel owner)
	{
		super(owner, "soundplayer,b_pitch_reset", "pitchReset_pressed");
		loadSkin("dualsoundplayer,soundplayer,button", "pitchreset");
	}

    public final void actionPerformed(ActionEvent evt)
    {
        owner.pitchSlider.reset2();
    }
}
