package solvato;

/**
 * Keeps the mixer's key lock LED in step with button mode changes.
 */
final class ButtonModeListenerB
    implements ButtonModeListener
{
    private HerculesConsoleMixer owner;

    ButtonModeListenerB(HerculesConsoleMixer mixer)
    {
        this.owner = mixer;
    }

    public final void buttonModeChanged(int i)
    {
    	// key lock LED is lit in mode 1 only
        this.owner.sendMidiOut(HerculesConsoleMixer.keyLockLed, i == 1);
    }
}
