package solvato;

final class PflLedModeListener implements ButtonModeListener {
  private HerculesConsoleMixer owner;

  PflLedModeListener(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(HerculesConsoleMixer.pflLed, mode == 1);
  }
}
