/*
 * Turns a stroke's two data bytes into a pitch value and queues it for the Swing event thread
 * through PitchFaderUpdate.
 */
package solvato;

import javax.swing.SwingUtilities;

final class PitchFaderAction3 extends OverridableAction {
    final ReloopController controller;

    PitchFaderAction3(ReloopController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int data1 = midiStroke.getData1();
        int data2 = midiStroke.getData2();

        // For example, data1 64 with data2 0 gives 8129 / 127 = 64. When data1 is 0, the result is
        // 1 only for data2 127 and 0 otherwise.
        int pitchSoundPlayer1Val = (data1 * 0x7F + data2 + 1) / 0x7F;
        if (data1 == 0)
            pitchSoundPlayer1Val = data2 / 0x7F;
        SwingUtilities.invokeLater(new PitchFaderUpdate(this, playerID, pitchSoundPlayer1Val));
    }
}
