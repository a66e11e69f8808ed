package solvato;

import javax.swing.SwingUtilities;

/**
 * Scroll encoder of the Total Control: moves the selection in the focused deck's playlist.
 */
final class FocusedPanelAction2 extends OverridableAction {
    private TotalControlSurface surface;

    FocusedPanelAction2(TotalControlSurface surface) {
        this.surface = surface;
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        final int data2 = midiStroke.getData2();
        final BaseTrackTable table = (BaseTrackTable) surface.getFocusedSoundPlayerPanel().playlist.table;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (data2 > 64) {
                    table.moveToNextRow(false);
                } else if (data2 < 64) {
                    table.moveToPreviousRow(false);
                }
            }
        });
    }
}
