/*
 * Deck toggle that starts unselected, loads its skin, and on every item change copies its selected
 * state to the device's reverse flag.
 */
package solvato;

import java.awt.event.ItemEvent;

public final class ReverbToggle extends PlayerItemBase {

    public ReverbToggle(SoundPlayerPanel deck) {
        super(deck, "soundplayer,b_rev", "rev");
        setSelected(false);
        loadSkin("dualsoundplayer,soundplayer,togglebutton", "rev");
    }

    /**
     * @param e The state-change event.
     */
    public final void itemStateChanged(ItemEvent e) {
        device.setReverse(isSelected());
    }
}
