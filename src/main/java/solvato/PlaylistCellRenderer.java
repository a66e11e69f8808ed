/*
 * Renders playlist cells with formatting chosen per model column, a spinner icon in column 0 of
 * the current item's row, and optional upper-casing driven by a system preference. Because the
 * formatting keys on model columns, it survives column reordering. The renderer registers itself
 * for preference changes; loadPreferences reloads the upper-case flag and the locale, then
 * repaints the table. The shared spinner is animated through SpinnerImageObserver, which repaints
 * only the current row's first cell.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.border.Border;

import org.jdesktop.swingx.JXTable;

public class PlaylistCellRenderer extends AntialiasedTableCellRenderer implements PreferenceChangeListener {
	private boolean upperCase;
	/**
	 * Row drawn with an amber top border; -1 means no row, and resetHighlight sets it back to -1.
	 */
	private int highlightRow = -1;
	protected BaseTrackTable table;
	private Locale locale;
	/**
	 * Static, so each new renderer replaces the icon and its observer for every instance.
	 */
	private static ImageIcon loadingIcon;
	private static DecimalFormat formatter = new DotDecimalFormat();

	public PlaylistCellRenderer(BaseTrackTable playlist,
			PlaylistModel playlistModel) {
		Border empty = BorderFactory.createMatteBorder(1, 1, 1, 1,
				SkinManager.goldBorder);
		Logger logger = Logger.getLogger(getClass().getName());

		this.table = playlist;

		loadingIcon = new ImageIcon(
				PlaylistCellRenderer.class
						.getResource("/res/pics/stuff/ajax-loader2.gif"));
		loadingIcon.setImageObserver(new SpinnerImageObserver(this));

		SystemPreferences.getInstance().addPreferencesChangeListener(this);

		loadPreferences();
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean cellFocus, int row, int column) {
		// Focus is always passed as false, so the superclass never draws the focused-cell look.
		super.getTableCellRendererComponent(table, value, isSelected, false,
				row, column);

		int modelIdx = table.convertColumnIndexToModel(column);
		int modelRow = row;

		if ((table instanceof JXTable)) {
			JXTable jxTable = (JXTable) table;
			modelRow = jxTable.convertRowIndexToModel(row);
		}
		// Model columns 2 and 3 are left-aligned (SwingConstants.LEFT = 2) and all others centered
		// (CENTER = 0), matching AlignedHeaderRenderer.
		if ((modelIdx == 2) || (modelIdx == 3))
			setHorizontalAlignment(2);
		else {
			setHorizontalAlignment(0);
		}
		// Column 8 values must be Strings, and the value "-1" is shown blank. A null value throws
		// NullPointerException here.
		if (modelIdx == 8) {
			String strValue = (String) value;
			if (strValue.equals("-1")) {
				strValue = "";
			}
			setText(strValue);
		} else {
			String strValue;
			// Column 5 holds a Double. Null or 0.0 shows blank; any other value goes through the
			// shared decimal formatter.
			if (modelIdx == 5) {
				strValue = "";

				if (value != null) {
					double bpm = ((Double) value).doubleValue();
					if (bpm != 0.0D) {
						strValue = formatter.format(value);
					}
				}
				setText(strValue);
			} else {
				// Column 14 holds an Integer. Null or -1 shows blank, and for example 192 becomes
				// "192 kbit/s".
				if (modelIdx == 14) {
					strValue = "";

					if (value != null) {
						int bitrate = ((Integer) value).intValue();
						if (bitrate != -1) {
							strValue = String.valueOf(bitrate) + " kbit/s";
						}
					}
					setText(strValue);
				} else if (value != null) {
					strValue = String.valueOf(value);
					setText(strValue);
				}
			}
		}
		// This is the border left by the superclass call; every row other than highlightRow keeps
		// it.
		Border cellBorder = getBorder();

		if (highlightRow == row)
			setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
					SkinManager.brightAmber));
		else {
			setBorder(cellBorder);
		}

		// The item is looked up by view row, not by model row.
		Track item = this.table.getItemAt(row);
		setIcon(null);

		// The renderer component is reused for every cell, so setIcon(null) above clears the icon
		// each time. Only the current item's column-0 cell gets the spinner, and its text is
		// emptied.
		if ((item != null) && (modelIdx == 0)) {
			Track current = this.table.getCurrentItem();
			if ((current != null) && (current.equals(item))) {
				setIcon(loadingIcon);
				setText("");
			}
		}

		// Upper-casing runs last so it also covers formatted values such as the bitrate text,
		// using the preference locale.
		if (this.upperCase) {
			setText(getText().toUpperCase(this.locale));
		}

		return this;
	}

	public final void resetHighlight(int row) {
		highlightRow = -1;
	}

	/**
	 * Only the upper-case font key triggers a reload; every other preference change is ignored.
	 */
	public void preferenceChange(PreferenceChangeEvent ev) {
		String key = ev.getKey();

		if (key.equals("soundplayer.use_uppercase_font"))
			loadPreferences();
	}

	private void loadPreferences() {
		this.upperCase = SystemPreferences.getInstance().sp_useUpperCaseFontInTable();

		this.locale = SystemPreferences.getInstance().getLocale();
		// The check covers a null table passed to the constructor, which runs this method.
		if (table != null)
			table.repaint();
	}
}
