package solvato;

final class SyncLedModeListener implements ButtonModeListener {
  private HerculesConsoleMixer owner;

  SyncLedModeListener(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(HerculesConsoleMixer.syncLed, mode == 1);
  }
}
