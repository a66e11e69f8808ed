/*
 * Chooses the left volume slider for id 1 and the right one for any other id, and returns without
 * change when that slider is null.
 */
package solvato;

/**
 * nudges a deck's volume slider up or down
 */
final class FaderNudgeAction extends OverridableAction
{
	FaderNudgeAction(HerculesConsoleMixer mixer)
    {
    }

    @Override
    public final void actionPerformed(MidiStroke stroke, int id)
    {
        int val = stroke.getData2();

        VolumeSlider volumeSlider;
        
        if (id==1) {
            volumeSlider = AppContext.getInstance().leftSection.getVolumeSlider();
        }
        else
        {
            volumeSlider = AppContext.getInstance().rightSection.getVolumeSlider();
        }
        if (volumeSlider == null) {
			return;
		}

        // Data2 below 64 adds 500 and 64 or above subtracts 500, so 10 gives +500 and 70 gives
        // -500.
        if (val < 64) {
            volumeSlider.adjustBy(500d);
            return;
        } else {
            volumeSlider.adjustBy(-500d);
            return;
        }
    }
}
