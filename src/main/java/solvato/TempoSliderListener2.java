package solvato;

final class TempoSliderListener2 implements ButtonModeListener {
  private HerculesConsoleMixer owner;

  TempoSliderListener2(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(HerculesConsoleMixer.quantizeLed, mode == 1);
  }
}
