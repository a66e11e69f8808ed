package solvato;

final class CrossfaderRightListener implements ButtonModeListener {
  private HerculesConsoleMixer owner;

  CrossfaderRightListener(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(HerculesConsoleMixer.fxLed3, mode == 1);
  }
}
