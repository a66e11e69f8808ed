package solvato;

import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

// This class listens for preference changes of the knob, function key and jog modes and updates the mixer accordingly
final class KnobModeListener implements PreferenceChangeListener {
  private MainController mixer;
  
  KnobModeListener(MainController mixer) {
    this.mixer = mixer;
  }
  /**
   * java.util.prefs delivers this on its own notification thread, not the Swing event thread.
   */
  public final void preferenceChange(PreferenceChangeEvent event) {
    // Only these six keys act; the suffix picks the deck, and other keys are ignored.
    String key = event.getKey();
    if (key.equals("knob_mode.1")) {
      mixer.updateFxKnobLights(1);
    }
    else if (key.equals("knob_mode.2")) {
      mixer.updateFxKnobLights(2);
    }
    else if (key.equals("function_keys_mode.1")) {
      mixer.updateHotCuesForTrack(1);
    }
    else if (key.equals("function_keys_mode.2")) {
      mixer.updateHotCuesForTrack(2);
    }
    else if (key.equals("jogmode.1")) {
      mixer.updateJogModeLights(1);
    }
    else if (key.equals("jogmode.2")) {
      mixer.updateJogModeLights(2);
    }
  }
}
