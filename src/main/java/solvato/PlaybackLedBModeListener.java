package solvato;

final class PlaybackLedBModeListener implements ButtonModeListener {
  private PlaybackController owner;

  PlaybackLedBModeListener(PlaybackController owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(PlaybackController.playbackLedB, mode == 1);
  }
}
