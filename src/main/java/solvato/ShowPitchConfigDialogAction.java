package solvato;

/**
 * Shows or hides the pitch popup for the given deck.
 */

final class ShowPitchConfigDialogAction extends OverridableAction
{
    private ConsoleActionMapper mapper;
    /**
     * Constructor sets the values for this action.
     *
     * @param mapper the console action mapper
     */
    ShowPitchConfigDialogAction(ConsoleActionMapper mapper)
    {
        super();
        this.mapper = mapper;
    }
    /**
     * Above the center value, hides the popup if the dialog is visible, else shows it.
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
            PitchConfigDialog pitchDialog = PitchConfigDialog.getInstance(-1);
            if(pitchDialog.dialog.isVisible())
            {
                mapper.getSoundPlayerPanel(deck).showPopup(false);
            }
            else
            {
                mapper.getSoundPlayerPanel(deck).showPopup(true);
            }
        }
    }
}
