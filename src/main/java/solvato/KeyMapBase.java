package solvato;

import java.io.File;
import java.util.HashMap;

// Maps received key or MIDI strokes to the actions that handle them
public abstract class KeyMapBase {
  protected HashMap mappings;  
  
  //event types
  public static int statusPitchBend = 224;
  public static int statusControlChange = 176;
  public static int statusNoteOn =144;
  public static int statusNoteOff =128;
  
  private File keyMapFile;
    
  private String keymapDirectory = "res/keymaps/";
  
  public KeyMapBase(String name) {
    // If res/keymaps/<name>.umm is missing, relative to the working directory, the default map is
    // built and saved.
    keyMapFile = new File(keymapDirectory + name + ".umm");
    if (keyMapFile.exists()) {
      this.load();
    } else {
      // Called from this constructor, so subclass field initialisers have not run yet.
      this.createDefaultMap();
      this.save();
    }
  }




	public void load() {
		
	}




	public void save() {
		
	}

  /**
   * Creates the default keymap
   */
  protected abstract void createDefaultMap();
  
  /**
   * Returns the MIDI stroke corresponding to the given MIDI event
   */
  public MidiStroke getMidiStroke(MidiStroke midiEvent) {
    // Returns the registered instance that carries the action, or null if no equal stroke was put.
    return (MidiStroke)mappings.get(midiEvent);
  }
  
  /**
   * Attaches the given action to the given MIDI event and registers the event
   */
  public void put(MidiStroke midiEvent, Action2 action) {
    midiEvent.action = action;
    if (mappings != null) {
      mappings.put(midiEvent, midiEvent);
    }
  }
  
  /**
   * Returns the symbolic action key that corresponds to the given MIDI event
   */
  public String getActionMapKey(MidiStroke midiEvent) {
    return (String)mappings.get(midiEvent.key);
  }
}
