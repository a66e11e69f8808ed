/*
 * Moves a band slider by its major tick spacing for each wheel notch.
 */
package solvato;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

final class SliderWheelListener implements MouseWheelListener {
   private EqualizerSlider slider;


   SliderWheelListener(EqualizerPanel panel, EqualizerSlider slider) {
      this.slider = slider;
   }

   public final void mouseWheelMoved(MouseWheelEvent event) {
      // The rotation is negated, so with a spacing of 100 a rotation of -1 (away from the user)
      // adds 100 and a rotation of 2 subtracts 200.
      this.slider.setValue(this.slider.getValue() + -(this.slider.getMajorTickSpacing() * event.getWheelRotation()));
   }
}
