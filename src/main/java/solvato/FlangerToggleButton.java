package solvato;

import java.awt.event.ItemEvent;

public final class FlangerToggleButton extends PlayerItemBase {

  private EffectsSection flangerSource;

  public FlangerToggleButton(SoundPlayerPanel parent, EffectsSection flangerSource) {

    super(parent, "mixer,b_flanger_on_off", "");
    this.flangerSource = flangerSource;
    addMouseListener(new SelectOnRightClick(this));

    actionKey = "p" + parent.settings.getPlayerNumber() + "_flanger_on";
    loadSkin("mixer,togglebutton", "flanger_on_off");
  }

  public final void itemStateChanged(ItemEvent e) {
    audio.setFlangerEnabled((e.getStateChange() == ItemEvent.SELECTED), flangerSource.getPlayer().getIndex());

    if (isSelected()) {
      setState(1);
    } else {
      setState(2);
    }
  }

  public final void resetState() {
    audio.setFlangerEnabled(false, flangerSource.getPlayer().getIndex());
    setSelected(false);
  }
}
