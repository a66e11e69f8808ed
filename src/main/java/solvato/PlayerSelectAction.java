package solvato;

import javax.swing.SwingUtilities;

/**
*  Starts the cue of the player below the threshold and stops it otherwise.
*/
final class PlayerSelectAction extends OverridableAction {
    final HerculesConsoleController mixer;
    
    PlayerSelectAction(HerculesConsoleController mixer) {
        super();
        this.mixer = mixer;
    }
    
    @Override
    public final void actionPerformed(MidiStroke stroke, int playerId) {
        int data2 = stroke.getData2();
        // Values below jogwheelCenter start the cue, and values at or above it stop the cue. Both
        // run later on the Swing event thread.
        if (data2 < mixer.jogwheelCenter) {
            SwingUtilities.invokeLater(new PlayerCueStartTask(this, playerId));
        } else {
            SwingUtilities.invokeLater(new PlayerCueStopTask(this, playerId));
        }
    }
}
