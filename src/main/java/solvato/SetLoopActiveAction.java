package solvato;

import javax.swing.SwingUtilities;

/**
 * Press on the Crossfader button.
 */

final class SetLoopActiveAction extends OverridableAction
{
    final ConsoleActionMapper mapper;
    /**
     * Constructor sets the values for this action.
     *
     * @param mapper the console action mapper
     */
    SetLoopActiveAction(ConsoleActionMapper mapper)
    {
        super();
        this.mapper = mapper;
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
        if(data2 > mapper.jogwheelCenter)
        {
            SwingUtilities.invokeLater(new CrossfadeToggleTask(this, deck));
        }
    }
}
