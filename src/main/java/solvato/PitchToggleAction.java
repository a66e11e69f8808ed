package solvato;

import javax.swing.SwingUtilities;

/**
 * Press on the pitch button.
 */

final class PitchToggleAction extends OverridableAction
{
    /**
     * Set once here and read by the task at run time.
     */
    final boolean crossfade;
    final ConsoleActionMapper mapper;
    /**
     * Constructor sets the values for this action.
     *
     * @param mapper the console action mapper
     * @param crossfade whether the crossfade toggle is also set to the pitch button's new state
     */
    PitchToggleAction(ConsoleActionMapper mapper, boolean crossfade)
    {
        super();
        this.mapper = mapper;
        this.crossfade = crossfade;
    }
    /**
     * Queues the toggle when data2 is above the center value.
     *
     * @param stroke the midi stroke
     * @param deck the deck number
     */
    @Override
    public final void actionPerformed(MidiStroke stroke, int deck)
    {
        int data2 = stroke.getData2();
        // Only values strictly above the center queue a toggle.
        if(data2 > mapper.jogwheelCenter)
        {
            SwingUtilities.invokeLater(new PitchToggleTask(this, deck));
        }
    }
}
