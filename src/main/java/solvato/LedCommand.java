package solvato;

/**
 * The LEDs of the Numark Total Control that TotalControlSurface switches by command: they answer
 * to the notes of their buttons (see TotalControlKeyMap).
 */
public enum LedCommand {

    LED_P1_PLAY(1, 67),
    LED_P1_PAUSE(1, 67),
    LED_P1_CUE(1, 51),
    LED_P2_PLAY(2, 76),
    LED_P2_CUE(2, 60);

    /** The stroke that switches the LED; data2 is set to on or off when sent. */
    public final MidiStroke command;

    private LedCommand(int player, int note) {
        command = new MidiStroke(player, 0, KeyMapBase.statusNoteOn, note);
    }

    /**
     * @return a copy of all commands
     */
    public static LedCommand[] valuesCopy() {
        return (LedCommand[]) values().clone();
    }
}
