/*
 * Toggles the high-EQ kill button of the left section for device 1 or the right section for any
 * other device. It acts only when the stroke's second data value is above 64, and does nothing
 * when that section has no such button.
 */
package solvato;

final class ToggleOnPressAction extends OverridableAction {
   
   ToggleOnPressAction(ReloopController this$0) { }
   
   @Override
   public final void actionPerformed(MidiStroke key, int deviceId) {
        AppContext ac;
        int d = key.getData2();
        PlayerItemBase playerbutton = (deviceId == 1) ? (ac = AppContext.getInstance()).leftSection.getHighEqKill() : (ac = AppContext.getInstance()).rightSection.getHighEqKill();

        if (playerbutton != null) {
            // A value of 127 flips the selection; 64 or 0 leave it as it is.
            if (d > 64) {
                playerbutton.setSelected(!playerbutton.isSelected());
            } 
        } 
    }
}
