package solvato;

import java.util.logging.Level;

/**
 * Periodically updates the button states until the updater is stopped.
 */
final class ButtonStateThread extends Thread
{
  private ButtonStateUpdater updater;

  /** 
   * Create new instance
   */
  ButtonStateThread(ButtonStateUpdater updater)
  {
    this.updater = updater;
  }

  /** 
   * ${@inheritDoc}
   *  
   */
  @Override
  public final void run()
  {
    // The stop flag is checked once per cycle, so a thread stopped during its sleep exits only
    // after the sleep ends.
    while (!updater.stopped) {
      updater.updateButtonStates();
      try {
        Thread.sleep(ButtonStateUpdater.pollInterval);
      }
      catch (InterruptedException e) {
        // An interrupt is logged and polling goes on; only the stopped flag ends the loop.
        updater.logger.log(Level.WARNING, "", e);
      }
    }
  }

}
