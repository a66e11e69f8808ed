/*
 * Toggle button that, outside dual mode, refreshes the crossfader and then starts AutoMix when
 * selected or stops its timer when deselected. In dual mode item changes do nothing here. The dual
 * flag also picks which skin element is loaded.
 */
package solvato;

import java.awt.event.ItemEvent;

import javax.swing.DefaultButtonModel;
import javax.swing.JToggleButton;

/**
 * Toggle button that starts and stops AutoMix.
 */
public final class AutoMixButton extends PlayerItemBase {

    /**
     * The AutoMixController master
     */
    private AutoMixController autoDj;

    private boolean dualMode;

    /**
     * Static, so every AutoMixButton shares one toggle model and shows the same selected state.
     */
    private static DefaultButtonModel toggleModel = new JToggleButton.ToggleButtonModel();

    public AutoMixButton(boolean dualMode) {
        super("mixer,b_automix", "autoMix");
        this.dualMode = dualMode;
        // Presses closer than 400 ms to the previous one fire no further action.
        setMultiClickThreshhold(400L);
        setModel(toggleModel);
        autoDj = AutoMixController.getInstance();
        if (dualMode) {
            loadSingleSkin("dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/fadingpanel/togglebutton[@id='automix']");
        } else {
            loadSingleSkin("mixer/switchable_panel/fadingpanel/togglebutton[@id='automix']");
        }
    }

    public void itemStateChanged(ItemEvent e) {
        if (!dualMode) {
            AppContext context = AppContext.getInstance();
            FadingCardPanel fadingCardPanel = context.midSection;
            fadingCardPanel.primaryPanel.refresh();
            if (e.getStateChange() == ItemEvent.SELECTED) {
                autoDj.startAutoMix();
            } else {
                autoDj.stopTimer(true);
            }
        }

    }
}
