package solvato;

final class EqKnobListenerA implements ButtonModeListener {
  private PlaybackController owner;

  EqKnobListenerA(PlaybackController owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(PlaybackController.playbackLedB, mode == 1);
  }
}
