package solvato;

/**
 * passes the controller value on to the master volume panel
 */
final class SeekAction extends OverridableAction
{
    SeekAction(HerculesConsoleMixer mixer)
    {
    }

	@Override
	public final void actionPerformed(MidiStroke stroke, int i)
	{
		MasterEffectsPanel masterEffectsPanel = MasterEffectsPanel.getInstance();
		MasterVolumePanel masterVolumePanel = masterEffectsPanel.volumePanel;
		
		// The raw 0-127 data byte is passed unscaled; the knob mode decides its effect.
		masterVolumePanel.volumeSlider.applyKnobMode(stroke.getData2());
	}
}
