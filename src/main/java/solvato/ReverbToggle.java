package solvato;

import java.awt.event.ItemEvent;

public final class ReverbToggle extends BaseToggle {

    public ReverbToggle(Deck deck) {
        super(deck, "soundplayer,b_rev", "rev");
        setSelected(false);
        registerAltButton("dualsoundplayer,soundplayer,togglebutton", "rev");
    }

    /**
     * @param e The state-change event.
     */
    public final void itemStateChanged(ItemEvent e) {
        owner.setReverb(isSelected());
    }
}
