package solvato;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.ComponentInputMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.table.AbstractTableModel;

/**
 * Keymap table model.
 * <p>
 * This little guy holds the info for the keymapping. This model works on a
 * copy of the {@link ShortcutManager}s keymap and additionally lists the
 * local shortcuts of the library table.
 * <p>
 * For keymapping, a component references to a Swing structure, called
 * {@code InputMap}. This is the change point between component related
 * input mapping and the ActionMap.
 */
public final class KeymapTableModel extends AbstractTableModel {
  
  /**
   * Global actions come first, then the file table's shortcuts. Only rebuildRows fills this list;
   * it is replaced as a whole, never edited in place.
   */
  private ArrayList rows;
  private String actionHeader,
                 keystrokeHeader;
  /**
   * A copy of the ShortcutManager keymap. Global shortcut edits go into this copy, not the live
   * map.
   */
  ComponentInputMap keymap;
  
  public KeymapTableModel() {
    super();
    
    resetKeymap();
    
    Localizer translator = Localizer.getInstance();
    actionHeader = translator.getString("setup/keymap/table/c_controller");
    keystrokeHeader = translator.getString("setup/keymap/table/c_keystroke");
  }

  /**
   * Returns the amount of columns in keymap table.
   * 
   * @return the amount of columns in keymap table
   */
  public final int getColumnCount() {
    // Column 0 is the action name, column 1 the keystroke.
    return 2;
  }

  /**
   * Returns the amount of rows in keymap table.
   * 
   * @return the amount of rows in keymap table
   */
  public final int getRowCount() {
    if (rows != null) {
      return rows.size();
    }
    else return 0;
  }

  /**
   * Get the identifier of a special column.
   * 
   * @return the identifier for the column
   */
  @Override
  public final String getColumnName(int col) {
    switch (col) {
      case 0: return actionHeader;
      case 1: return keystrokeHeader;
      default: return "";
    }
  }

  /**
   * Sets the value of a certain cell in the keymap table.
   * 
   * @param value the value to set
   * @param row the row identifier
   * @param col the column identifier
   */
  @Override
  public final void setValueAt(Object value, int row, int col) {
    // get keymap entry
    KeymapEntry e = (KeymapEntry) rows.get(row);
    
    // get action name and keystroke
    String actionName = (String) getValueAt(row, 0);
    // A KeyEvent sets a new shortcut; null clears the existing one.
    KeyEvent newKeyEvent = (KeyEvent) value;
    KeyStroke oldKeyStroke = (KeyStroke) getValueAt(row, 1);
    
    // Library actions (command code 1) are remapped in the file table's own input map, which is
    // live rather than a copy. Entries without an action are remapped in the copied global keymap.
    InputMap inputMap = null;
    if (e.action != null) {
      if (e.action instanceof CommandAction) {
        // type 1: library action
        if (e.action.commandCode == 1) {
          // the keymap, which has to be changed, is the FileTable local keymap
          
          // setup file table modifications
          LibraryPanel fileTableManager = LibraryPanel.getInstance();
          FileArchiveTable fileTable = fileTableManager.table;
          inputMap = fileTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        }
      }
      else inputMap = keymap;
    }
    // otherwise we modify the global keymap
    else inputMap = keymap;
    
    // clear keystroke?
    if (newKeyEvent == null) {
      // Clearing a row that has no keystroke changes nothing and fires no event.
      if (oldKeyStroke != null) {
        inputMap.remove(oldKeyStroke);
        
        // reenter shortcuts in current keymap
        rebuildRows();
        super.fireTableDataChanged();
      }
      return;
    }
    
    // is this keystroke on key release?
    boolean onKeyRelease = false;
    if (oldKeyStroke != null) {
      // A replaced keystroke keeps its press or release trigger. A row that had no keystroke gets
      // a key-press stroke.
      onKeyRelease = oldKeyStroke.isOnKeyRelease();
    }
    
    // get the new keystroke
    KeyStroke newKeyStroke = KeyStroke.getKeyStroke(newKeyEvent.getKeyCode(),
                                                    newKeyEvent.getModifiers(), 
                                                    onKeyRelease);
    
    // if this call is a valid change, first remove the original keystroke,
    // put in the new one and associate to the action
    if (oldKeyStroke != null) {
      // The old stroke is removed first so the action does not keep two bindings. put() overwrites
      // any other action already bound to the new stroke.
      inputMap.remove(oldKeyStroke);
    }
    // Input map values are action names. findKeyStroke relies on this when it casts them to
    // String.
    inputMap.put(newKeyStroke, actionName);
    
    // reenter shortcuts in current keymap
    rebuildRows();
    // Rows are rebuilt from the maps, so their order may change. This is why a full data-changed
    // event is fired rather than a single-cell update.
    super.fireTableDataChanged();
  }
  
  /**
   * Clears the existing rows and rebuilds them - this means the local
   * keymaps of specific components are acquired for the keymapping
   * settings and for later displaying.
   */
  private void rebuildRows() {
    // acquire action map from shortcut manager
    ShortcutManager sm = ShortcutManager.getInstance();
    // Action names come from the ShortcutManager component. Their keystrokes are looked up in the
    // copied keymap, not the live one.
    ActionMap am = sm.component.getActionMap();
    
    // acquire all action names
    Object[] actionNames = am.allKeys();
    int allKeysLen = actionNames.length;
    rows = new ArrayList(allKeysLen);
    
    for (int i = 0; i < allKeysLen; i++) {
      String actionName = (String) actionNames[i];
      // ks is null for an action with no binding, which shows as an empty keystroke cell.
      KeyStroke ks = findKeyStroke(actionName);
      rows.add(new KeymapEntry(actionName, ks));
    }
    
    // we especially want to add the library (FileTable) related shortcuts
    LibraryPanel fileTableManager = LibraryPanel.getInstance();
    FileArchiveTable fileTable = fileTableManager.table;
        
    // get the action map
    ActionMap am2 = fileTable.getActionMap();
    
    // get input map from filetable
    InputMap inputMap = LibraryPanel.getInstance().table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    // This input map is read live. resetKeymap re-copies only the global keymap, so file-table
    // edits made through setValueAt are not undone by it.
    KeyStroke[] keys = inputMap.allKeys();
    int fTLen = keys.length;
    
    // iterate through all shortcuts
    for (int i = 0; i < fTLen; i++) {
      KeyStroke ks = keys[i];
      Object o = inputMap.get(ks);
      Action action;
      
      // if available, get the action associated with the shortcut
      if ((o != null) && ((action = am2.get(o)) != null) 
          && (action instanceof CommandAction)) {
        
        // make a new entry for the keymapping table
        CommandAction ca = (CommandAction) action;
        rows.add(new KeymapEntry(ca, ks));
      }
    }
  }
  
  /**
   * Searches the current keymap for a keystroke that is associated with a
   * certain action.
   * 
   * @param actionName name of the action
   * @return KeyStroke object or null
   */
  private KeyStroke findKeyStroke(String actionName) {
    if (keymap != null) {
      // get all keys
      KeyStroke[] allKeys = keymap.allKeys();
      
      // iterate through all keys
      int allKeysLen = allKeys.length;
      // Returns the first match. allKeys() has no defined order, so an action with several strokes
      // shows just one of them.
      for (int i = 0; i < allKeysLen; i++) {
        // get actual key
        KeyStroke k = allKeys[i];
        
        // get action string for key
        String kAction = (String) keymap.get(k);
        // Assumes every keymap value is a String.
        if (kAction.equals(actionName)) return k;
      }
    }
    return null;
  }
  
  /**
   * Gets the value at a certain cell in the keymap table.
   * 
   * @param row the row identifier
   * @param col the column identifier
   * @return the value at the cell position
   */
  @Override
  public final Object getValueAt(int row, int col) {
    // Row -1 (no selection) yields "" instead of an index error.
    if (row == -1) return "";
    KeymapEntry entry = (KeymapEntry) rows.get(row);
    switch (col) {
      case 0: return entry.actionName;
      case 1: return entry.keyStroke;
      default: return "";
    }
  }
  
  @Override
  public final void fireTableDataChanged() {
    super.fireTableDataChanged();
  }
  
  public final void resetKeymap() {
    // Takes a fresh copy, discarding unsaved global keymap edits.
    keymap = ShortcutManager.getInstance().clone();
    rebuildRows();
    super.fireTableDataChanged();
  }
  
} // KeymapTableModel
