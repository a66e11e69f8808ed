/*
 * Toggle button that switches the TOV controller between monitor volume when selected and main
 * volume when deselected.
 */
package solvato;

import java.awt.event.ItemEvent;

public final class TovToggleButton extends PlayerItemBase {

    /**
     * Fetched once when the button is built, so the model factory must be ready by then.
     */
    private AbstractFadeController controller = ModelFactory.getInstance().getTovModel();

    public TovToggleButton() {
        super("mixer,b_tov", "tov");
        // Registers itself, so every selection change reaches itemStateChanged.
        addItemListener(this);
        loadSkin("mixer,switchable_panel,fadingpanel,togglebutton", "tov");
    }

    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            controller.applyMonitorVolume();
        } else {
            controller.applyMainVolume();
        }
    }
}
