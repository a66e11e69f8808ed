/*
 * Sets a player's pitch from a MIDI stroke by handing its second data byte to that player's pitch
 * slider.
 */
package solvato;

/**
 * <b>PlayerValueAction</b> type.
 * 
 */
final class PlayerValueAction
  extends OverridableAction
{
  private BcdMixerController controller;
  PlayerValueAction(BcdMixerController mixer)
  {
    controller = mixer;
  }

  @Override
  public final void actionPerformed(MidiStroke stroke, int playerID)
  {
    // Despite its name, data1 holds getData2(); it is passed to setPitchFromSlider together with a
    // true flag.
    int data1 = stroke.getData2();
    SoundPlayerPanel player =
      controller.getSoundPlayerPanelByPlayerID(playerID);
    PitchSlider s = player.pitchSlider; 
    s.setPitchFromSlider(data1, true);

  }
}
