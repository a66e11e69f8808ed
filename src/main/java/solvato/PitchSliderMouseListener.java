/*
 * Mouse handler giving the pitch fader a timed right-button gesture: a press records the owner's
 * pitch, the time and the fader value, and the release either applies a time-based pitch change or
 * recentres the fader.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class PitchSliderMouseListener
    extends MouseAdapter
{

  private PitchSlider slider;

  PitchSliderMouseListener(PitchSlider slider)
  {
    this.slider = slider;
  }

  @Override
  public void mousePressed(MouseEvent evt)
  {
    // A Ctrl press with the left button also records the start, but only right-button releases act
    // on it.
    if(SwingUtilities.isRightMouseButton(evt) || evt.isControlDown())
    {
      slider.grabStartPosition = (float) slider.owner.getPitch();
      slider.grabStartTime = System.currentTimeMillis();
      slider.grabStartValue = slider.getValue();
    }
  }

  @Override
  public void mouseReleased(MouseEvent evt)
  {
    if(SwingUtilities.isRightMouseButton(evt))
    {
      if(evt.isControlDown())
      {
        // Adds elapsed*100/dragScale to the pitch from the press, then puts the fader back where
        // it was. Holding for 500 ms with a drag scale of 1000 adds 50, so a start of 100 becomes
        // 150.
        long elapsed = System.currentTimeMillis()-slider.grabStartTime;
        slider.owner.setPitch(slider.grabStartPosition+elapsed*100L/slider.owner.getDragScale());
        slider.setValue((int) slider.grabStartValue);
      }
      else
      {
        // A plain right click recentres the fader.
        slider.reset2();
      }
    }
  }

}
