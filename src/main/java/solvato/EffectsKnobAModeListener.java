package solvato;

final class EffectsKnobAModeListener implements ButtonModeListener {
  private PlaybackController owner;

  EffectsKnobAModeListener(PlaybackController owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(BcdMixerController.effectsKnobA, mode == 1);
  }
}
