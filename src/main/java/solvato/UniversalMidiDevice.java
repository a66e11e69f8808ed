/*
 * Creates a keymap loader for the universal keymap. On first request, it takes its action map from
 * a console controller created with a null receiver; close does nothing.
 */
package solvato;

import java.util.logging.Logger;

import javax.swing.ActionMap;

public class UniversalMidiDevice extends MidiActionReceiver {

   public UniversalMidiDevice(MidiManager owner) {
      this.logger = Logger.getLogger("um");
      this.owner = owner;
      new ControllerKeyMapLoader("universal");
   }

   @Override
   public ActionMap getActionMap() {
      if (this.actionMap == null) {
         this.actionMap = new HerculesConsoleController(null, 1)
               .getActionMap();
      }

      return this.actionMap;
   }

   public void close() {}
}
