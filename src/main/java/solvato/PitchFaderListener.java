/*
 * Handles a pitch fader move by passing the stroke's second data value to the deck's pitch slider,
 * which is resolved by player id through TotalControlActions.
 */
package solvato;

final class PitchFaderListener extends OverridableAction {
   private TotalControlActions totalControl;

   PitchFaderListener(TotalControlActions actions) {
      this.totalControl = actions;
   }

   @Override
   public final void actionPerformed(MidiStroke stroke, int playerId) {
      int value = stroke.getData2();
      SoundPlayerPanel deck = this.totalControl.getSoundPlayerPanel(playerId);
      deck.pitchSlider.setPitchFromSlider(value, true);
   }
}
