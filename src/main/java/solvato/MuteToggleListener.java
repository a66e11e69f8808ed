/*
 * Mutes by setting master volume to 0 and unmutes with the volume knob's value times 50, the same
 * scale MasterVolumeSlider sends; master gain is left alone.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class MuteToggleListener implements ItemListener {
  private MasterVolumePanel owner;

  MuteToggleListener(MasterVolumePanel owner) {
    this.owner = owner;
  }

  public final void itemStateChanged(ItemEvent e) {
    if (owner.muteButton.isSelected()) { // mute
      AudioPlayer.setMasterVolume(0);
    } else { // un-mute
      AudioPlayer.setMasterVolume(owner.volumeSlider.getValue() * 50);
    }
  }
}
