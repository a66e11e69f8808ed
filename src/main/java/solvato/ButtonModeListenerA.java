/*
 * Lights fxLed1 when the button mode becomes 1 and turns it off for any other mode.
 */
package solvato;

final class ButtonModeListenerA
    implements ButtonModeListener
{
    private HerculesConsoleMixer owner;

    ButtonModeListenerA(HerculesConsoleMixer mixer)
    {
        this.owner = mixer;
    }

    public final void buttonModeChanged(int i)
    {
        this.owner.sendMidiOut(HerculesConsoleMixer.fxLed1, i == 1);
    }
}
