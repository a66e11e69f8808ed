package solvato;

final class JogwheelLedModeListener implements ButtonModeListener {
  private HerculesConsoleMixer owner;

  JogwheelLedModeListener(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(HerculesConsoleMixer.jogwheelLed, mode == 1);
  }
}
