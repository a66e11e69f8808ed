/*
 * When the data byte is above jogwheelCenter, presses the pitch reset button of the player chosen
 * by playerID through doClick(0), so the button's own listeners carry out the reset; lower values
 * are ignored.
 */
package solvato;

final class PlayerPanelClickAction extends OverridableAction {
  private HerculesConsoleMixer owner;

  PlayerPanelClickAction(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(MidiStroke stroke, int playerID) {
    if (stroke.getData2() > this.owner.jogwheelCenter) {
      SoundPlayerPanel player;
      PitchResetButton button =
          (player = this.owner.getSoundPlayerPanelByPlayerID(playerID))
              .pitchResetButton;
      button.doClick(0);
    }
  }
}
