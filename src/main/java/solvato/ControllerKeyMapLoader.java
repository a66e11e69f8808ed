/*
 * Builds a table from controller strokes to action name strings for a keymap named by the caller,
 * looked up as res/keymaps/<name>.km. When that file does not exist, the constructor fills the
 * table with a fixed default set of bindings for two players plus a few shared controls. When the
 * file does exist, nothing is put in the table. The private bind helper is the only writer and
 * keys entries by each stroke's key field, so a later bind with an equal key replaces an earlier
 * one.
 */
package solvato;

import java.io.File;
import java.util.HashMap;

public final class ControllerKeyMapLoader {

   /**
    * Path of the keymap file; only its existence is checked.
    */
   private File file;
   /**
    * A relative path, so the lookup resolves against the working directory the program was started
    * in.
    */
   private String keymapDirectory = "res/keymaps/";
   /**
    * Raw map from stroke key to action name; it stays null unless the defaults are built below.
    */
   private HashMap bindings;

   /**
    * The filename is given without its extension; for example "universal" resolves to
    * res/keymaps/universal.km.
    */
   public ControllerKeyMapLoader(String filename) {
      this.file = new File(this.keymapDirectory + filename + ".km");
      if (!this.file.exists()) {
         ControllerKeyMapLoader loader = this;
         // The map is created only here, so bind must not run before this line.
         this.bindings = new HashMap();
         loader.bind(
               new MidiStroke(1,
                     176, 8, 127),
               "p1_play");
         loader.bind(
               new MidiStroke(1,
                     176, 2, 127),
               "p2_play");
         loader.bind(
               new MidiStroke(1,
                     176, 9, 127),
               "p1_stop");
         loader.bind(
               new MidiStroke(1,
                     176, 3, 127),
               "p2_stop");
         // Continuous controls such as pitch, EQ, volume, crossfader and the mouse axes use the
         // three-argument stroke, while buttons add a fourth argument.
         loader.bind(
               new MidiStroke(1,
                     176, 41),
               "p1_pitch");
         loader.bind(
               new MidiStroke(1,
                     176, 42),
               "p2_pitch");
         // Pitch bend pressed and released use the same controller number and differ only in the
         // last argument, 127 for pressed and 0 for released. They resolve to separate names only
         // if that argument is part of the stroke key.
         loader.bind(
               new MidiStroke(1,
                     176, 19, 127),
               "p1_pitchBendUp_pressed");
         loader.bind(
               new MidiStroke(1,
                     176, 23, 127),
               "p2_pitchBendUp_pressed");
         loader.bind(
               new MidiStroke(1,
                     176, 19, 0),
               "p1_pitchBendUp_released");
         loader.bind(
               new MidiStroke(1,
                     176, 23, 0),
               "p2_pitchBendUp_released");
         loader.bind(
               new MidiStroke(1,
                     176, 20, 127),
               "p1_pitchBendDown_pressed");
         loader.bind(
               new MidiStroke(1,
                     176, 24, 127),
               "p2_pitchBendDown_pressed");
         loader.bind(
               new MidiStroke(1,
                     176, 20, 0),
               "p1_pitchBendDown_released");
         loader.bind(
               new MidiStroke(1,
                     176, 24, 0),
               "p2_pitchBendDown_released");
         loader.bind(
               new MidiStroke(1,
                     176, 12, 127),
               "p1_trackForward");
         loader.bind(
               new MidiStroke(1,
                     176, 6, 127),
               "p2_trackForward");
         loader.bind(
               new MidiStroke(1,
                     176, 11, 0),
               "p1_trackBackward");
         loader.bind(
               new MidiStroke(1,
                     176, 5, 0),
               "p2_trackBackward");
         loader.bind(
               new MidiStroke(1,
                     176, 27, 0),
               "p1_loadSelectedFile");
         loader.bind(
               new MidiStroke(1,
                     176, 28, 0),
               "p2_loadSelectedFile");
         loader.bind(
               new MidiStroke(1,
                     176, 37),
               "p1_eq_low");
         loader.bind(
               new MidiStroke(1,
                     176, 34),
               "p2_eq_low");
         loader.bind(
               new MidiStroke(1,
                     176, 38),
               "p1_eq_mid");
         loader.bind(
               new MidiStroke(1,
                     176, 35),
               "p2_eq_mid");
         loader.bind(
               new MidiStroke(1,
                     176, 39),
               "p1_eq_high");
         loader.bind(
               new MidiStroke(1,
                     176, 36),
               "p2_eq_high");
         loader.bind(
               new MidiStroke(1,
                     176, 43),
               "p1_volume");
         loader.bind(
               new MidiStroke(1,
                     176, 44),
               "p2_volume");
         loader.bind(
               new MidiStroke(1,
                     176, 40),
               "crossfader");
         loader.bind(
               new MidiStroke(1,
                     176, 21),
               "p1_monitorSwitch");
         loader.bind(
               new MidiStroke(1,
                     176, 25),
               "p2_monitorSwitch");
         loader.bind(
               new MidiStroke(1,
                     176, 47),
               "mouse_x");
         loader.bind(
               new MidiStroke(1,
                     176, 48),
               "mouse_y");
      }
   }

   /**
    * Stores the stroke's key rather than the stroke itself, so a lookup needs a key built the same
    * way.
    */
   private void bind(MidiStroke stroke, String action) {
      this.bindings.put(stroke.key, action);
   }
}
