package solvato;

import javax.swing.SwingUtilities;

/**
 * Opens the selected file archive group in console mode 1,
 * otherwise clicks the deck's control.
 */

final class OpenArchiveAction extends OverridableAction
{
    final ConsoleActionMapper mapper;
    /**
     * Constructor sets the values for this action.
     *
     * @param mapper the console action mapper
     */
    OpenArchiveAction(ConsoleActionMapper mapper)
    {
        super();
        this.mapper = mapper;
    }
    /**
     * Acts only when data2 is above the center value.
     *
     * @param stroke the midi stroke
     * @param deck the deck number
     */
    @Override
    public final void actionPerformed(MidiStroke stroke, int deck)
    {
        int data2 = stroke.getData2();
        // Strictly above the center; equal or lower values do nothing.
        if(data2 > mapper.jogwheelCenter)
        {
            // Every mode other than 1, not only mode 0, queues the click, unlike the close action.
            if(ConsoleActionMapper.consoleMode == 1)
            {
                // Runs on the calling thread, not queued.
                mapper.openSelectedFileArchiveGroup();
            }
            else
            {
                SwingUtilities.invokeLater(new ArchiveDoubleClickTask(this, deck));
            }
        }
    }
}
