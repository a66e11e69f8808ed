package solvato;

import javax.swing.SwingUtilities;

/**
*  Starts the cue of the player below the threshold and stops it otherwise.
*/
final class PlayerSelectAction extends MidiControlAction {
    final HerculesConsoleController mixer;
    
    PlayerSelectAction(HerculesConsoleController mixer) {
        super();
        this.mixer = mixer;
    }
    
    @Override
    public final void actionPerformed(MidiStroke stroke, int playerId) {
        int data2 = stroke.getData2();
        if (data2 < mixer.threshold) {
            SwingUtilities.invokeLater(new PlayerCueStartTask(this, playerId));
        } else {
            SwingUtilities.invokeLater(new PlayerCueStopTask(this, playerId));
        }
    }
}
