/*
 * Abstract JSlider base whose subclasses supply the wheel and drag hooks. The no-argument
 * constructor registers a MixerWheelListener on the slider, and the protected changed flag is left
 * for subclasses to read.
 */
package solvato;

import java.awt.event.MouseWheelListener;

import javax.swing.JSlider;

public abstract class WheelSlider extends JSlider {
  private MouseWheelListener wheelListener;
  protected boolean changed = false;

  protected WheelSlider() {
    this.wheelListener = new MixerWheelListener(this);
    addMouseWheelListener(this.wheelListener);
  }

  public abstract void wheelUp();

  public abstract void wheelDown();

  public abstract void dragStarted();

  public abstract void dragEnded();

  /**
   * This constructor and the next one only call JSlider's constructors, so they register no wheel
   * listener.
   */
  protected WheelSlider(int orient) {
    super(orient);
  }

  protected WheelSlider(int min, int max, int value) {
    super(min, max, value);
  }

  // Always marks the slider as changed; the argument is not used.
  public final void setChanged(boolean changed) {
    this.changed = true;
  }
}
