package solvato;

final class FxLed3ModeListener implements ButtonModeListener {
  private HerculesConsoleMixer owner;

  FxLed3ModeListener(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(HerculesConsoleMixer.fxLed3, mode == 1);
  }
}
