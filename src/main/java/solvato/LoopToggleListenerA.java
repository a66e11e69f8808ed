package solvato;

final class LoopToggleListenerA implements ButtonModeListener {
  private PlaybackController owner;

  LoopToggleListenerA(PlaybackController owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(BcdMixerController.effectsKnobA, mode == 1);
  }
}
