/*
 * Passes a stroke's second data byte straight to the mid section's primary crossfader slider, with
 * no threshold or scaling.
 */
package solvato;

final class ChannelSliderAction extends OverridableAction
{
    ChannelSliderAction(ConsoleActionMapper mapper) { }

    @Override
    final public void actionPerformed(MidiStroke e, int middleValue)
    {
        int newVolume = e.getData2();
        AppContext context = AppContext.getInstance();
        CrossfaderSlider slider = context.midSection.primaryPanel;
        slider.setFromMidi(newVolume);
    }
}
