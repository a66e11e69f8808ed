package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Renders skin entries.
 */
public final class SkinCellRenderer extends DefaultListCellRenderer {
  
  /** Preferences for skin access. */
  private SystemPreferences preferences;
  
  /**
   * Returns a list cell renderer component for a JList component
   * displaying entries of skin lists.
   * 
   * @param list the list (drop down combo box)
   * @param value skin entry or any other value
   * @param index the index
   * @param isSelected tells if entry is selected
   * @param cellHasFocus tells if cell has the focus
   */
  @Override
  public final Component getListCellRendererComponent(JList list, Object value,
      int index, boolean isSelected, boolean cellHasFocus) {    
    // The superclass resets font and foreground on every call. Bold text and grey colour therefore
    // do not carry over to other rows.
    JLabel cell = (JLabel) super.getListCellRendererComponent(
      list, value, index, isSelected, cellHasFocus);
    
    // lazy initialization
    if (preferences == null) {
      // Fetched on first render rather than at construction.
      preferences = SystemPreferences.getInstance();
    }
    
    // current skin to show corresponding hint
    String currentSkin = preferences.getSkin(false).getFile();

    if (value instanceof SkinFile) {
      // set file name
      SkinFile sf = (SkinFile) value;
      cell.setText(sf.displayName());
      
      // show hint for current skin
      if (sf.file.getAbsolutePath().equals(currentSkin)) {
        // The current skin is matched by absolute path and shown in bold with a suffix.
        cell.setFont(cell.getFont().deriveFont(Font.BOLD));
        cell.setText(cell.getText() + " [current skin]");
      }
      
      // show hint for skin not included in users installation
      if ((AudioPlayer.isBasic() && (sf.professional)) ||
          (AudioPlayer.isFree() && (sf.professional || sf.basic)) ||
          (AudioPlayer.isHome() && !sf.home)) {
        
        // break style if selected
        if (isSelected) {
          // Unavailable skins are greyed, with a different grey when the row is selected.
          cell.setForeground(SkinManager.dimGrey);
        }
        else cell.setForeground(SkinManager.softGrey);
        
        // signalize skins only available in pro version
        if (sf.professional) {
          // Professional takes priority. Any other unavailable skin, including one missing the
          // home flag, is labelled Basic.
          cell.setText(cell.getText() + " (" + 
                       "SolvaTo Professional" + ")"); 
        }
        else cell.setText(cell.getText() + " (" + 
                          "SolvaTo Basic" + ")");
      }
    }
    else {
      // Entries that are not skins show their toString() text unchanged.
      cell.setText(value.toString());
    }
    
    return cell;
  }
  
} // SkinCellRenderer
