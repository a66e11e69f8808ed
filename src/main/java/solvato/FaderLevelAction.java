/*
 * Sets a deck's volume slider from the stroke's second data byte. Deck 1 uses the left section and
 * every other deck the right.
 */
package solvato;

final class FaderLevelAction extends OverridableAction
{
    FaderLevelAction(ConsoleActionMapper mapper) { }

    @Override
    final public void actionPerformed(MidiStroke e, int deckID)
    {
	int i = e.getData2();
	VolumeSlider fader;
	if (deckID == 1) {
            fader = AppContext.getInstance().leftSection.getVolumeSlider();
        } else {
            fader = AppContext.getInstance().rightSection.getVolumeSlider();
        }
        // Scales the 0..127 byte by 10000/128, e.g. 64 gives 5000.0 and 127 gives 9921.875.
        double level = 10000.0D * i / 128.0D;
        fader.setCurrentValue(level);
    }
}
