package solvato;

final class PitchTimeLedBModeListener implements ButtonModeListener {
  private PlaybackController owner;

  PitchTimeLedBModeListener(PlaybackController owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(PlaybackController.pitchTimeLedB, mode == 1);
  }
}
