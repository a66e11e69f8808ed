/*
 * On a message whose data byte is above 64, clicks the pitch mode buttons of player 1 and then
 * player 2. It then lights the pitch/time reset LED only if player 1's button has mode 1 after the
 * click; doClick(0) fires each click at once, with no press delay.
 */
package solvato;

final class OwnerSyncPlayersAction extends OverridableAction {
  private PlaybackController owner;

  OwnerSyncPlayersAction(PlaybackController owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(MidiStroke stroke, int playerID) {
    int value = stroke.getData2();
    if (value > 64) {
      SoundPlayerPanel player1;
      PitchModeButton b1;
      PitchModeButton button =
          b1 = (player1 = this.owner.getSoundPlayerPanelByPlayerID(1)).pitchModeButton;
      button.doClick(0);
      SoundPlayerPanel player2;
      PitchModeButton b2;
      PitchModeButton button2 =
          b2 = (player2 = this.owner.getSoundPlayerPanelByPlayerID(2)).pitchModeButton;
      button2.doClick(0);
      this.owner.sendMidiOut(
          PlaybackController.pitchTimeResetLed, b1.mode == 1);
    }
  }
}
