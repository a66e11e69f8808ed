/*
 * Applies the stroke's second data byte to the master volume slider's knob mode, whatever the
 * player id.
 */
package solvato;

final class ReloopLevelAction extends OverridableAction {

    ReloopLevelAction(ReloopController reloopController) {
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        MasterEffectsPanel masterEffectsPanel = MasterEffectsPanel.getInstance();
        masterEffectsPanel.volumePanel.volumeSlider.applyKnobMode(midiStroke.getData2());
    }

}
