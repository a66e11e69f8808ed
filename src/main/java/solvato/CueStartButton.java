/*
 * Deck button that jumps back to a position while playing, or starts and stops playback while the
 * deck is idle. It acts through setSelected, which CueStartMouseListener calls on each mouse
 * press.
 */
package solvato;

import java.awt.event.ItemEvent;

import javax.swing.plaf.ButtonUI;

public final class CueStartButton
    extends PlayerItemBase
{

  public CueStartButton(SoundPlayerPanel owner)
  {
    super(owner, "soundplayer,b_cue_start", "cue_start");
    loadSkin("dualsoundplayer,soundplayer,togglebutton", "cue_start");
    addMouseListener(new CueStartMouseListener(this));
  }

  public void itemStateChanged(ItemEvent e)
  {
  }

  /**
   * With the engine playing, selecting seeks to the stored settings position and deselecting does
   * nothing; when idle, selecting starts playback and deselecting stops it.
   */
  @Override
  public void setSelected(boolean selected)
  {
    super.setSelected(selected);

    if(player.settings.isEnginePlaying())
    {
      if(selected)
      {
        long position = player.settings.getPosition();
        player.seekToPosition(position);
      }
    }
    else
    {
      if(selected)
      {
        player.startPlayback(true, false);
      }
      else
      {
        player.stopPlayback(true);
      }
    }
  }

  /**
   * The current UI delegate is uninstalled before the superclass installs a new one, so the old
   * delegate's listeners are removed from this button.
   */
  @Override
  public void updateUI()
  {
    ButtonUI ui = getUI();

    if(ui != null)
    {
      ui.uninstallUI(this);
    }

    super.updateUI();
  }

}
