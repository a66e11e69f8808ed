/*
 * Toggles playback on the player that currently has focus when the data byte exceeds the owner's
 * jogwheelCenter; lower values, such as a release, do nothing.
 */
package solvato;

final class PlayPauseToggleAction extends OverridableAction {
  private HerculesConsoleMixer owner;

  PlayPauseToggleAction(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(MidiStroke stroke, int playerID) {
    int value = stroke.getData2();
    if (value > this.owner.jogwheelCenter) {
      SoundPlayerPanel player;
      // A playing player gets playWithoutWait and a stopped one gets startPlayback; each branch
      // looks the focused player up again by focusedPlayerId.
      if ((player =
              this.owner.getSoundPlayerPanelByPlayerID(
                  this.owner.focusedPlayerId))
          .settings
          .isPlaying()) {
        player =
            this.owner.getSoundPlayerPanelByPlayerID(
                this.owner.focusedPlayerId);
        player.playPause.playWithoutWait();
      } else {
        player =
            this.owner.getSoundPlayerPanelByPlayerID(
                this.owner.focusedPlayerId);
        player.playPause.startPlayback();
      }
    }
  }
}
