/*
 * Renders file archive table cells as text. Artist, title, filename and comments are left-aligned
 * and the rest centered; track numbers, bitrate and bpm are formatted, and when the preference is
 * on all text is upper-cased in the preference locale. The renderer listens for that preference
 * and repaints the table when it changes. As in Swing's DefaultTableCellRenderer, validate,
 * revalidate, repaint and property-change firing do nothing, since one component is reused to
 * paint every cell.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.JTable;
import javax.swing.SwingConstants;

public final class UppercaseCellRenderer extends AntialiasedTableCellRenderer implements PreferenceChangeListener {

  private boolean uppercaseFont;
  private FileArchiveTable component;
  private Locale locale;
  /**
   * One DecimalFormat shared by all instances.
   */
  private static DecimalFormat numberFormat = new DotDecimalFormat();

  public UppercaseCellRenderer(FileArchiveTable table) {
    Logger.getLogger(getClass().getName());
    this.component = table;
    SystemPreferences.getInstance().addPreferencesChangeListener(this);

    reloadSettings();
  }

  @Override
  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
          int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

    // Null cells return right after the superclass call, skipping the font, alignment and
    // formatting below.
    if (value == null) {
      return this;
    }

    Font tableFont = table.getFont();
    setFont(tableFont);

    // Column numbers are model indices converted from the view, so moved columns keep their
    // formatting.
    int modelColumn = table.convertColumnIndexToModel(column);
    if ((modelColumn == 3) || (modelColumn == 4) || (modelColumn == 5) || (modelColumn == 13)) {
      // artist, title, file name, comments
      setHorizontalAlignment(SwingConstants.LEFT);
    } else {
      setHorizontalAlignment(SwingConstants.CENTER);
    }

    if (modelColumn == 14) {
      // show tracknumber
      String formattedValue = (String) value;
      // A track number of -1 is shown blank.
      if (formattedValue.equals("-1")) {
        formattedValue = "";
      }
      setText(formattedValue);
    } else if (modelColumn == 15) {
      // bitrate
      String formattedValue = "";
      // A bitrate of -1 is shown blank; 192 becomes "192 kbit/s".
      int intValue = (Integer) value;
      if (intValue != -1) {
        formattedValue = String.valueOf(intValue) + " kbit/s";
      }
      setText(formattedValue);
    } else if (modelColumn == 6) {
      // bpm
      setText(numberFormat.format((Double) value));
    } else {
      setText(String.valueOf(value));
    }

    if (uppercaseFont) {
      // Runs after all formatting, so added text such as kbit/s is upper-cased too, following the
      // preference locale's case rules.
      setText(getText().toUpperCase(locale));
    }
    return this;
  }

  @Override
  public final void preferenceChange(PreferenceChangeEvent evt) {
    String key = evt.getKey();
    if (key.equals("fa.use_uppercase_font")) {
      reloadSettings();
    }
  }

  /**
   * Reads the uppercase flag and the locale, then repaints the table so visible cells change at
   * once; the repaint is skipped when no table was given.
   */
  private void reloadSettings() {
    uppercaseFont = SystemPreferences.getInstance().fa_useUpperCaseFontInTable();
    locale = SystemPreferences.getInstance().getLocale();
    if (component != null) {
      component.repaint();
    }
  }

  @Override
  public final void validate() {
  }

  @Override
  public final void revalidate() {
  }

  @Override
  protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
  }

  @Override
  public final void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
  }

  @Override
  public final void repaint(long tm, int x, int y, int width, int height) {
  }

  @Override
  public final void repaint(Rectangle r) {
  }

}
