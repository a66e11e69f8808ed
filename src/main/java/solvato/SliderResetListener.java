/*
 * Resets a band slider to 5000 when it is right-clicked.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class SliderResetListener extends MouseAdapter {
   private EqualizerSlider slider;


   SliderResetListener(EqualizerPanel panel, EqualizerSlider slider) {
      this.slider = slider;
   }

   public final void mouseClicked(MouseEvent event) {
      if(SwingUtilities.isRightMouseButton(event)) {
         // setValue fires the slider's change listener, so the reset also reaches the audio
         // engine.
         this.slider.setValue(5000);
      }

   }
}
