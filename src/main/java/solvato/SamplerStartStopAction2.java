/*
 * Starts or stops a player's timer in the owner's scratchTimers1 array. Above jogwheelCenter it
 * starts the timer if it is not running; otherwise it stops the timer if one exists and is
 * running.
 */
package solvato;

final class SamplerStartStopAction2 extends OverridableAction {
  private HerculesConsoleMixer owner;

  SamplerStartStopAction2(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(MidiStroke stroke, int playerID) {
    int value = stroke.getData2();
    SoundPlayerPanel player;
    // A playerID of -1 means the player that currently has focus.
    if (playerID == -1) {
      player = this.owner.getFocusedSoundPlayerPanel();
    } else {
      player = this.owner.getSoundPlayerPanelByPlayerID(playerID);
    }

    // The player's id picks the slot, counting from one: id 2 uses scratchTimers1[1]. The start
    // branch needs that element to be non-null.
    int slotNumber = player.settings.getPlayerId();
    if (value > this.owner.jogwheelCenter) {
      if (!this.owner.scratchTimers1[slotNumber - 1].isRunning()) {
        this.owner.scratchTimers1[slotNumber - 1].start();
      }
    } else if (this.owner.scratchTimers1[slotNumber - 1] != null
        && this.owner.scratchTimers1[slotNumber - 1].isRunning()) {
      this.owner.scratchTimers1[slotNumber - 1].stop();
    }
  }
}
