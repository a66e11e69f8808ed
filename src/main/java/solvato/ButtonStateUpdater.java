package solvato;

import java.util.logging.Logger;

/**
 * Enables/disables the fader buttons according to the states of both decks and the layout.
 */
public class ButtonStateUpdater implements Dismissable
{

  private static ButtonStateUpdater instance;

  private Thread thread;
  
  /** Flag indicating that the updater has been stopped.  */
  boolean stopped = false;

  Logger logger = Logger.getLogger(ButtonStateUpdater.class.getName());

  /**
   * Milliseconds between polls. It is read before each sleep, so a change takes effect on the next
   * cycle.
   */
  public static long pollInterval = 1000;

  /** 
   * Create new instance
   */
  private ButtonStateUpdater()
  {
    // Register listener to update button states
    DualSoundPlayerPanel deckManagerFirst = DualSoundPlayerPanel.getInstance();
    SoundPlayerPanel firstDeck = deckManagerFirst.firstPlayer;
    // Registers on both decks and the layout controller, so their dismiss events refresh the
    // buttons.
    firstDeck.eventDispatcher.addListener(this);

    DualSoundPlayerPanel deckManagerSecond = DualSoundPlayerPanel.getInstance();
    SoundPlayerPanel secondDeck = deckManagerSecond.secondPlayer;
    secondDeck.eventDispatcher.addListener(this);

    FadingPanel fader = FadingPanel.getInstance();
    fader.layoutController.addListener(this);
  }

  public final void start()
  {
    // Each call starts a new thread. All threads read the same stopped flag, which is never
    // cleared, so a start() after stop() exits without polling.
    thread = new ButtonStateThread(this);
    thread.start();
  }

  public final void stop()
  {
    // Running threads see this only at their next loop check.
    stopped = true;
  }

  /**
   * Returns the singleton instance.
   * 
   * @return the singleton instance.
   */
  public static ButtonStateUpdater getInstance()
  {
    if (instance == null) instance = new ButtonStateUpdater();
    return instance;
  }

  /**
   * ${@inheritDoc}
   *
   */
  public final void dismiss()
  {

    // A dismiss from a deck or the layout refreshes the buttons at once instead of waiting for the
    // next poll.
    updateButtonStates();

  }

  /**
   * Sets components enabled/disabled state according to the layout and play states.
   * 
   */
  public final void updateButtonStates()
  {
    // Get ComponentStates
    DualSoundPlayerPanel deckManagerFirst = DualSoundPlayerPanel.getInstance();
    SoundPlayerPanel firstDeck = deckManagerFirst.firstPlayer;
    ComponentState compStateFirst = firstDeck.eventDispatcher;

    DualSoundPlayerPanel deckManagerSecond = DualSoundPlayerPanel.getInstance();
    SoundPlayerPanel secondDeck = deckManagerSecond.secondPlayer;
    ComponentState compStateSecond = secondDeck.eventDispatcher;

    FadingPanel fader = FadingPanel.getInstance();
    // Flag 2 on the layout controller counts the same as flag 2 on either deck.
    boolean crossfaderActive = fader.layoutController.isFlagSet(2);

    if (compStateFirst.isFlagSet(1) || compStateSecond.isFlagSet(1)) FadingPanel.getInstance().getNextSongButton().setEnabled(false);

    // Disable both buttons if flag 2 is set on a deck or the layout, otherwise enable them
    if (compStateFirst.isFlagSet(2) || compStateSecond.isFlagSet(2) || crossfaderActive) {
      FadingPanel.getInstance().getNextSongButton().setEnabled(false);
      FadingPanel.getInstance().getToggle().setEnabled(false);
    }
    else {
      FadingPanel.getInstance().getNextSongButton().setEnabled(true);
      FadingPanel.getInstance().getToggle().setEnabled(true);
    }
  }
}
