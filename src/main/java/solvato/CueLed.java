/*
 * Skinned toggle LED for a deck; reset leaves it enabled and selected, and the constructor calls
 * reset once the skin is loaded.
 */
package solvato;

public final class CueLed
    extends IconButton
{

  public CueLed(SoundPlayerPanel owner)
  {
    super(owner.settings);
    loadSkin("dualsoundplayer,soundplayer,togglebutton", "cue_led");
    reset();
  }

  public void reset()
  {
    setEnabled(true);
    setSelected(true);
  }

}
