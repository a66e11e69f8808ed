package solvato;

final class EqKnobListenerB implements ButtonModeListener {
  private PlaybackController owner;

  EqKnobListenerB(PlaybackController owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(PlaybackController.pitchTimeLedB, mode == 1);
  }
}
