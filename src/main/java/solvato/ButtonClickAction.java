package solvato;

/**
 * Clicks a button of the fading card panel.
 */
final class ButtonClickAction extends OverridableAction {

    ButtonClickAction(ConsoleActionMapper consoleActionMapper) {
    }

    /**
     * Clicks the button without a press delay.
     * 
     * @param midiStroke
     * @param deviceID 
     */
    @Override
    public final void actionPerformed(MidiStroke midiStroke, int deviceID) {
        AppContext context = AppContext.getInstance();
        FadingCardPanel midiPanel = context.midSection;
        // A press time of 0 fires the button's action at once; the stroke and device id are not
        // used.
        midiPanel.quaternaryPanel.doClick(0);
    }
}
