/*
 * Popup menu for the six cue points of a deck's current track, with one submenu that jumps to a
 * cue and one that stores the play position into it. One instance is shared by all decks:
 * getInstance retargets it to the calling deck, show refreshes the item labels through
 * registerPreferences, and actionPerformed routes each item's command to a seek or to
 * LibraryManager. The menu is not shown at all while the deck has no track loaded.
 */
package solvato;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public final class CuePointMenu
    extends PreferencePopupMenu
    implements ActionListener
{

  /**
   * Deck whose track and position the menu acts on; getInstance overwrites it on every call, so
   * the last caller owns the shared menu.
   */
  private SoundPlayerPanel deck;
  private Logger logger = Logger.getLogger(getClass().getName());
  private JMenu loadMenu;
  private JMenu saveMenu;
  private PanelFactory translations = PanelFactory.getInstance();
  private static CuePointMenu instance;

  private CuePointMenu(SoundPlayerPanel deck)
  {
    this.deck = deck;

    loadMenu = new JMenu(translations.getString(
      "soundplayer/b_cue/popupmenu/jmenuitem[@id='load_cue_point']/label"));
    loadMenu.addActionListener(this);
    add(loadMenu);

    saveMenu = new JMenu(translations.getString(
      "soundplayer/b_cue/popupmenu/jmenuitem[@id='save_cue_point']/label"));
    saveMenu.addActionListener(this);
    add(saveMenu);

    // Six items per submenu; their action commands end in a single digit 1..6, which
    // actionPerformed reads back as cue index 0..5.
    for(int i = 0; i < 6; i++)
    {
      JMenuItem item;
      item = new JMenuItem("CUE "+(i+1)+": ");
      item.setActionCommand("load_cue"+(i+1));
      item.addActionListener(this);
      loadMenu.add(item);

      item = new JMenuItem("CUE "+(i+1)+": ");
      item.setActionCommand("save_cue"+(i+1));
      item.addActionListener(this);
      saveMenu.add(item);
    }
  }

  /**
   * The menu is built once, for the first deck passed in; later calls only swap the deck reference
   * before returning the same object.
   */
  public static synchronized CuePointMenu getInstance(SoundPlayerPanel deck)
  {
    if(instance == null)
    {
      instance = new CuePointMenu(deck);
    }

    instance.deck = deck;
    return instance;
  }

  /**
   * Rewrites every item label from the current track's cue map; an empty slot keeps the bare "CUE
   * n: " label. Returning false (no track) makes show skip the popup.
   */
  public boolean registerPreferences()
  {
    if(deck.currentTrack == null)
    {
      return false;
    }

    for(int i = 0; i < loadMenu.getItemCount(); i++)
    {
      String cueLabel = "CUE "+(i+1)+": ";

      // Cue map keys are zero-based, so item i (labelled i+1) reads key i.
      if(deck.currentTrack.getCuePoints().containsKey(i))
      {
        long position = deck.currentTrack.getCuePoint(i);
        String cuePoint = formatTime(position);
        cueLabel += cuePoint;
      }

      loadMenu.getItem(i).setText(cueLabel);
      saveMenu.getItem(i).setText(cueLabel);
    }

    return true;
  }

  /**
   * Renders milliseconds as minutes:seconds:hundredths; for example 83450 ms gives 83 s, so
   * minutes 1, seconds 23, and 8345 % 100 = 45, giving "01:23:45". Minutes are not wrapped at 60.
   */
  public static String formatTime(long timeInMillis)
  {
    long seconds = (timeInMillis / 1000)%60;
    long minutes = (timeInMillis / 1000)/60;
    long frames = (timeInMillis / 10)%100;

    return String.format("%02d:%02d:%02d", minutes, seconds, frames);
  }

  @Override
  public void actionPerformed(ActionEvent evt)
  {
    String action = evt.getActionCommand();
    long position = deck.settings.getPlayPosition();
    logger.info("cue_position = "+position);

    // Any command without "save_cue" is treated as a load.
    if(action.indexOf("save_cue") != -1)
    {
      // Only the last character is parsed, e.g. "save_cue6" gives "6" and cue index 5; this relies
      // on there being at most nine items.
      String val = action.substring(action.length()-1);
      int cue = Integer.parseInt(val)-1;
      logger.info("save cue point: "+cue);

      Track currentTrack = deck.currentTrack;

      boolean result = LibraryManager.getInstance().saveCuePoint(currentTrack, cue, position);

      if(!result)
      {
        logger.warning("Couldn't save cue point "+position+" for file "+currentTrack);
      }

      // Refreshes the labels so the stored time appears straight away, then notifies listeners of
      // the change for this deck and track.
      this.registerPreferences();

      PlayerStateNotifier.getInstance().notifyPlayerStateChanged(new PlayerEvent(deck, 11, currentTrack));
    }
    else
    {
      String val = action.substring(action.length()-1);
      int cue = Integer.parseInt(val)-1;

      // Loading an empty slot does nothing apart from hiding the menu.
      if(deck.currentTrack.getCuePoints().containsKey(cue))
      {
        long cuePoint = deck.currentTrack.getCuePoint(cue);
        deck.seekToPosition(cuePoint);
      }
    }

    this.setVisible(false);
  }

  /**
   * Labels are rebuilt on every opening, so they always reflect the track loaded at that moment.
   */
  @Override
  public void show(Component comp, int x, int y)
  {
    boolean show = this.registerPreferences();
    if(show)
    {
      super.show(comp, x, y);
    }
  }
}
