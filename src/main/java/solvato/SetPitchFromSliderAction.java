package solvato;

import javax.swing.SwingUtilities;

/**
 * Sets the pitch of a player from the slider value in data2.
 */

final class SetPitchFromSliderAction extends OverridableAction
{
    final ConsoleActionMapper mapper;
    /**
     * Constructor sets the values for this action.
     *
     * @param mapper the console action mapper
     */
    SetPitchFromSliderAction(ConsoleActionMapper mapper)
    {
        super();
        this.mapper = mapper;
    }
    /**
     * Queues the pitch update on the event dispatch thread.
     *
     * @param stroke the midi stroke
     * @param deck the deck number
     */
    @Override
    public final void actionPerformed(MidiStroke stroke, int deck)
    {
        int data2 = stroke.getData2();
        // Every value is forwarded with no center threshold; data2 is captured now, so later
        // strokes do not change it.
        SwingUtilities.invokeLater(new SetPitchFromSliderTask(this, deck, data2));
    }
}
