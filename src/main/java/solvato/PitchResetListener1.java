package solvato;

final class PitchResetListener1 implements ButtonModeListener {
  private HerculesConsoleMixer owner;

  PitchResetListener1(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(HerculesConsoleMixer.hotCueLed, mode == 1);
  }
}
