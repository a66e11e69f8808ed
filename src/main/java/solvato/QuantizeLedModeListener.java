package solvato;

final class QuantizeLedModeListener implements ButtonModeListener {
  private HerculesConsoleMixer owner;

  QuantizeLedModeListener(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(HerculesConsoleMixer.quantizeLed, mode == 1);
  }
}
