package solvato;

final class TempoSliderListener1 implements ButtonModeListener {
  private HerculesConsoleMixer owner;

  TempoSliderListener1(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  public final void buttonModeChanged(int mode) {
    this.owner.sendMidiOut(HerculesConsoleMixer.jogwheelLed, mode == 1);
  }
}
