package solvato;

/**
 * Selects the archive in the tool switch panel.
 */

final class ShowFileArchiveAction extends OverridableAction
{
    private ConsoleActionMapper mapper;
    /**
     * Constructor sets the values for this action.
     *
     * @param mapper the console action mapper
     */
    ShowFileArchiveAction(ConsoleActionMapper mapper)
    {
        super();
        this.mapper = mapper;
    }
    /**
     * Selects the archive when data2 reaches the center value.
     *
     * @param stroke the midi stroke
     * @param deck the deck number
     */
    @Override
    public final void actionPerformed(MidiStroke stroke, int deck)
    {
        int data2 = stroke.getData2();
        if(data2 >= mapper.jogwheelCenter)
        {
            ToolSwitchPanel instance = ToolSwitchPanel.getInstance();
            instance.selectArchive();
        }
    }
}
