/*
 * Sends one band slider's value to the master equalizer and repaints the panel so the curve
 * follows the thumb.
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SliderChangeListener implements ChangeListener {
   private int sliderIndex;
   private EqualizerSlider slider;
   private EqualizerPanel panel;


   SliderChangeListener(EqualizerPanel panel, int sliderIndex, EqualizerSlider slider) {
      this.panel = panel;
      this.sliderIndex = sliderIndex;
      this.slider = slider;
   }

   public final void stateChanged(ChangeEvent event) {
      EqualizerSlider source = this.slider;
      EqualizerPanel owner = this.panel;
      int index = this.sliderIndex;
      int value = source.getValue();
      // Passes the band index and the master toggle's state along with the value; this runs on
      // every value change, including changes from presets, master sync, resets and the wheel.
      AudioPlayer.setMasterEq(index, value, owner.toggle.isSelected());
      this.panel.repaint();
   }
}
