/*
 * When the data byte is above jogwheelCenter, seeks the given player to the position it currently
 * reports, then lights an LED: cueLed for player 1 and fxLed2 for any other playerID.
 */
package solvato;

final class PlayerCueToggleAction2 extends OverridableAction {
  private HerculesConsoleMixer owner;

  PlayerCueToggleAction2(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(MidiStroke stroke, int playerID) {
    if (stroke.getData2() > this.owner.jogwheelCenter) {
      SoundPlayerPanel player;
      long position =
          (player = this.owner.getSoundPlayerPanelByPlayerID(playerID))
              .settings
              .getPosition();
      (player = this.owner.getSoundPlayerPanelByPlayerID(playerID))
          .settings
          .seekTo(position);

      // Exceptions from the MIDI send are printed and swallowed, so a failed LED update does not
      // propagate, and the seek has already happened by then.
      try {
        if (playerID == 1) {
          this.owner.sendMidiOut(HerculesConsoleMixer.cueLed, true);
        } else {
          this.owner.sendMidiOut(HerculesConsoleMixer.fxLed2, true);
        }
      } catch (Exception e) {
        System.out.println(e);
      }
    }
  }
}
