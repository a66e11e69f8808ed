/*
 * Switches the device's flanger on or off, passing the current flanger knob value each time. It
 * sets button mode 1 when selected and 2 when not. resetState turns the effect off and deselects
 * the button.
 */
package solvato;

import java.awt.event.ItemEvent;

public final class FlangerToggleButton extends PlayerItemBase {

  private EffectsSection flangerSource;

  public FlangerToggleButton(SoundPlayerPanel parent, EffectsSection flangerSource) {

    super(parent, "mixer,b_flanger_on_off", "");
    this.flangerSource = flangerSource;
    addMouseListener(new SelectOnRightClick(this));

    // The skin key embeds the player id, such as p1_flanger_on for id 1.
    skinKey = "p" + parent.settings.getPlayerId() + "_flanger_on";
    loadSkin("mixer,togglebutton", "flanger_on_off");
  }

  public final void itemStateChanged(ItemEvent e) {
    device.setFlanger((e.getStateChange() == ItemEvent.SELECTED), flangerSource.getFlangerKnob().getScaledValue());

    if (isSelected()) {
      setButtonMode(1);
    } else {
      setButtonMode(2);
    }
  }

  public final void resetState() {
    device.setFlanger(false, flangerSource.getFlangerKnob().getScaledValue());
    setSelected(false);
  }
}
