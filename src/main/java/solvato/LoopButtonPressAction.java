package solvato;

import javax.swing.SwingUtilities;

/**
 * Press on the loop button of a deck.
 */

final class LoopButtonPressAction extends OverridableAction
{
    final ConsoleActionMapper mapper;
    /**
     * Constructor sets the values for this action.
     *
     * @param mapper the console action mapper
     */
    LoopButtonPressAction(ConsoleActionMapper mapper)
    {
        super();
        this.mapper = mapper;
    }
    /**
     * Queues the press when data2 is above the center value.
     *
     * @param stroke the midi stroke
     * @param deck the deck number
     */
    @Override
    public final void actionPerformed(MidiStroke stroke, int deck)
    {
        int data2 = stroke.getData2();
        // Only values strictly above the center queue a press; equal or lower values do nothing.
        if(data2 > mapper.jogwheelCenter)
        {
            SwingUtilities.invokeLater(new LoopButtonPressTask(this, deck));
        }
    }
}
