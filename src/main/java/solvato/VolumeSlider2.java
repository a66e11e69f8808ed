/*
 * Volume slider for the settings window. It converts between its 0–100 value and the stored
 * playover volume, and it shows the value as a percentage in its tooltip.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

final class VolumeSlider2 extends SkinnedIntSlider {
   private SamplePlayerConfigPanel panel;

   VolumeSlider2(SamplePlayerConfigPanel panel, Player player, int min, int max) {
      // The player, minimum and maximum arguments are not used. The slider always has no player
      // and a range of 0 to 100.
      super((Player)null, 0, 100);
      this.panel = panel;
   }

   // the preference holds the volume scaled by 100 relative to the slider value
   public final void refresh() {
      // Integer division truncates. For example, a stored value of 5099 shows as 50.
      int volume = SystemPreferences.getInstance().getSamplePlayerPlayOverVolume() / 100;
      this.panel.volumeSlider.setValue(volume);
   }

   public final void reset() {
      // For example, a slider value of 50 is stored as 5000. This method is called by OkListener
      // when the dialog is confirmed.
      SystemPreferences.getInstance().setSamplePlayerPlayOverVolume(this.panel.volumeSlider.getValue() * 100);
   }

   @Override
   public final String getToolTipText() {
      int value = this.getValue();
      return String.valueOf(value) + "%";
   }
}
