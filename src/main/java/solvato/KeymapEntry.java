package solvato;

import javax.swing.KeyStroke;

/**
 * Holds information of actions identified by their names and their 
 * related keystrokes.
 */
public final class KeymapEntry {

  /** Action name of this entry. */
  String actionName;

  /** Keystroke associated with this action. */
  KeyStroke keyStroke;
  
  /** If known, reference to a CommandAction. */
  CommandAction action;

  /** Constructor. */
  public KeymapEntry(String anActionName, KeyStroke aKeyStroke) {
    actionName = anActionName;
    keyStroke = aKeyStroke;
  }
  
  /**
   * Leaves action name, keystroke and action all null.
   */
  public KeymapEntry() {
    
  }
  
  public KeymapEntry(CommandAction ca, KeyStroke ks) {
    action = ca;
    keyStroke = ks;
    // The action name is taken from the action's command, so ca must not be null.
    actionName = ca.command;
  }

} // KeymapEntry
