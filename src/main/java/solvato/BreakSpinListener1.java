package solvato;

final class BreakSpinListener1 implements ButtonModeListener {
  private HerculesConsoleMixer owner;

  BreakSpinListener1(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(HerculesConsoleMixer.pflLed, mode == 1);
  }
}
