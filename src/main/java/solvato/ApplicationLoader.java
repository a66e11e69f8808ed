package solvato;

import com.solvato.preferences.LightPreferences;

import java.util.logging.Logger;

/**
 * Finishes the start of the application once the main window is built: starts the services
 * the user enabled in an earlier session (the MADRIX light control).
 */
public final class ApplicationLoader {

  private static ApplicationLoader instance = null;

  private Logger logger = Logger.getLogger(getClass().getName());

  public static synchronized ApplicationLoader getInstance() {
    if (ApplicationLoader.instance == null) {
      ApplicationLoader.instance = new ApplicationLoader();
    }
    return ApplicationLoader.instance;
  }

  private ApplicationLoader() {
  }

  /**
   * Connects the light control to the players if it is enabled in the light preferences.
   */
  public final void finishStartup() {
    if (LightPreferences.getInstance().isMadrixEnabled()) {
      this.logger.info("Light control enabled, sending player states to MADRIX.");
      PlayerStateNotifier.getInstance().addListener(RemoteControl.getInstance());
    }
  }
}
