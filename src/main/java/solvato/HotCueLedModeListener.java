package solvato;

final class HotCueLedModeListener implements ButtonModeListener {
  private HerculesConsoleMixer owner;

  HotCueLedModeListener(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(HerculesConsoleMixer.hotCueLed, mode == 1);
  }
}
