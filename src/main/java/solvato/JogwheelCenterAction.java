package solvato;

import javax.swing.SwingUtilities;

/**
 * Begins or ends a jogwheel drag depending on data2.
 */

final class JogwheelCenterAction extends OverridableAction
{
    final ConsoleActionMapper mapper;
    /**
     * Constructor sets the values for this action.
     *
     * @param mapper the console action mapper
     */
    JogwheelCenterAction(ConsoleActionMapper mapper)
    {
        super();
        this.mapper = mapper;
    }
    /**
     * Queues a begin-drag task below the center value, an end-drag task otherwise.
     *
     * @param stroke the midi stroke
     * @param deck the deck number
     */
    @Override
    public final void actionPerformed(MidiStroke stroke, int deck)
    {
        int data2 = stroke.getData2();
        // A value exactly at the center ends the drag, so every stroke queues exactly one of the
        // two tasks.
        if(data2 < mapper.jogwheelCenter)
        {
            SwingUtilities.invokeLater(new JogwheelBeginDragTask(this, deck));
        }
        else
        {
            SwingUtilities.invokeLater(new JogwheelEndDragTask(this, deck));
        }
    }
}
