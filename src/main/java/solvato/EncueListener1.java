package solvato;

final class EncueListener1 implements ButtonModeListener {
  private HerculesConsoleMixer owner;

  EncueListener1(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(HerculesConsoleMixer.syncLed, mode == 1);
  }
}
