package solvato;

/**
 * Cycles the pitch range in the pitch config dialog of a deck.
 */

final class UseNextPitchRangeAction extends OverridableAction
{
    /**
     * Constructor; the mapper is not kept.
     *
     * @param mapper the console action mapper
     */
    UseNextPitchRangeAction(ConsoleActionMapper mapper)
    {

    }
    /**
     * Cycles the pitch range for the deck.
     *
     * @param stroke the midi stroke
     * @param deck the deck number
     */
    @Override
    public final void actionPerformed(MidiStroke stroke, int deck)
    {
        PitchConfigDialog pitchDialog = PitchConfigDialog.getInstance(deck);
        pitchDialog.cyclePitchRange(true);
    }
}
