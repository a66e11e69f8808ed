package solvato;

public final class CueLed
    extends IconButton
{

  public CueLed(Deck owner)
  {
    super(owner.settings);
    applySkin("dualsoundplayer,soundplayer,togglebutton", "cue_led");
    reset();
  }

  public void reset()
  {
    setEnabled(true);
    setSelected(true);
  }

}
