/*
 * Enumerates the DJ controllers that have device-specific MIDI handling, pairing each with its
 * implementing class and a label that is shown wherever the constant is turned into text.
 */
package solvato;

import com.solvato.midi.denonhc4500.MidiReceiver_DenonHC4500;

/**
 * All supported MIDI controller types (DJ consoles) which have specific behaviour.
 */
public enum MidiReceiverType {

    MR_BCD2000(BCD2000Controller.class, "Behringer BCD2000"),
    MR_BCD3000(BCD3000Controller.class, "Behringer BCD3000"),
    MR_EXSXP10(EksXp10Driver.class, "EKS XP-10"),
    /**
     * The label here comes from the receiver class's own device name constant rather than from a
     * literal.
     */
    MR_HERCULES_DJ_CONSOLE(HerculesDjConsoleReceiver.class, HerculesDjConsoleReceiver.deviceName),
    MR_HERCULES_DJ_CONSOLE_MK2(HerculesMk2Receiver.class, "Hercules DJ Console MK2"),
    MR_HERCULES_DJ_CONSOLE_RMX(HerculesMidiReceiver.class, "Hercules DJ Console Rmx"),
    MR_HERCULES_DJ_CONTROL_MP3(HerculesMp3Receiver.class, "Hercules DJ Control MP3 "),
    MR_XPONENT(XponentMidiOutput.class, "M-AUDIO XPONENT"),
    MR_TOTAL_CONTROL(TotalControlDevice.class, "Numark Total Control"),
    MR_DENON_HC4500(MidiReceiver_DenonHC4500.class, "Denon DN-HC4500"),
    MR_AMERICAN_AUDIO_DP2(AmericanAudioDp2Controller.class, "American Audio DP2"),
    MR_AMERICAN_AUDIO_RADIUS_1000(Radius1000Receiver.class, "American Audio Radius 1000/2000"),
    MR_RELOOP(ReloopMidiOutput.class, "Reloop Digital Jockey");

    private Class receiverClass;
    private String label;

    public static MidiReceiverType[] getValues() {
        // Cloning gives callers their own array, so changing the returned array leaves the
        // constants untouched.
        return (MidiReceiverType[]) values().clone();
    }

    private MidiReceiverType(Class receiverClass, String label) {
        this.receiverClass = receiverClass;
        this.label = label;
    }

    public final Class getReceiverClass() {
        return receiverClass;
    }

    /**
     * Returns the display label of the controller type.
     * 
     * @return the label
     */
    @Override
    public final String toString() {
        // Returning the label makes lists and combo boxes show the controller name instead of the
        // constant name, for example "EKS XP-10" for MR_EXSXP10.
        return label;
    }
}
