package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;

/**
*  Action for the "Vol./Pitch" control.  If "Swap pitch and volume" is
*  set in the preferences, this action works like the incremental pitch
*  action, otherwise like the incremental mixer volume action.
*/
final class PitchOrVolumeAction extends OverridableAction {
    private HerculesConsoleController mixer;
    
    PitchOrVolumeAction(HerculesConsoleController mixer) {
        super();
        this.mixer = mixer;
    }
    
    /**
    *  Passes the MIDI data to the appropriate action.
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int playerid) {
        MidiPreferences_HerculesConsole mp = MidiPreferences_HerculesConsole.getInstance();
        OverridableAction a = null;
        // The target action is looked up on every stroke, so a change to the swap preference takes
        // effect at once.
        if (mp.isSwapPitchVolume())
            a = (OverridableAction)mixer.getActionMap().get(ActionKeys.ACTION_SP_PITCH_INCREMENTAL);
        else
            a = (OverridableAction)mixer.getActionMap().get(ActionKeys.ACTION_MIXER_VOLUME_INCREMENTAL);
        // If no action is registered under the key, the stroke is dropped silently.
        if (a != null) {
            a.actionPerformed(stroke, playerid);
        }
    }
}
