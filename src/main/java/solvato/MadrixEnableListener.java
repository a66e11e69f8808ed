package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Reactivates MADRIX software (if found locally) or disables the connection
 * to local MADRIX software.
 */
final class MadrixEnableListener implements ItemListener {
  
  /** reference to panel */
  private LightControllerPanel panel;

  /**
   * Constructor.
   */
  MadrixEnableListener(LightControllerPanel pan) {
    super();
    panel = pan;
  }
  
  /**
   * Called by the system after the user clicked on the checkbox.
   */
  public final void itemStateChanged(ItemEvent e) {
    
    LightControllerPanel lcp = panel;
    
    // Reads the checkbox rather than the event, so programmatic setSelected calls also add or
    // remove the notifier listener.
    if (lcp.enableCheckBox.isSelected()) {
      // if light control is enabled we want to inform remote control
      // that it shall send new commands to lighting interfaces
      RemoteControl rc = RemoteControl.getInstance();
      PlayerStateNotifier psn = PlayerStateNotifier.getInstance();
      
      // notifier shall send commands to remote control
      psn.addListener(rc);
      
      // activate support instantly when user clicked the checkbox -
      // and activate if connection works fine
      panel.saveSettings();
      // Settings are saved before the check, so it runs after the newly entered host and port are
      // stored.
      try {
        // start a background worker for connection checking
        SwingWorker cw = new ConnectionCheckWorker(lcp);
        // execute() returns at once. Failures inside the worker never reach this catch; they show
        // only through the worker's done(). Deselecting in the catch re-enters this listener and
        // removes the notifier listener.
        cw.execute();
      }
      catch (Exception ex) {
        // status label has to reflect that nothing can be done
        panel.statusArea.setText(panel.translator.getString("setup/lightcontroller/label[@id='no_connection']/text"));
        
        // connection not working - keep it disabled
        panel.enableCheckBox.setSelected(false);
      }
    }
    else {
      // if light control is disabled we want to inform remote control
      // that it shall send no more commands to lighting interfaces
      RemoteControl rc = RemoteControl.getInstance();
      PlayerStateNotifier psn = PlayerStateNotifier.getInstance();
      
      // notifier shall send no more commands to remote control
      psn.removeListener(rc);
    }
      
  }
  
} // MadrixEnableListener
