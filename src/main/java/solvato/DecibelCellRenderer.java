package solvato;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * A cell renderer for displaying a loudness value in dB
 *
 */
public final class DecibelCellRenderer extends AntialiasedTableCellRenderer {

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

	super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	
	// A null cell keeps what the super call set up and gets no dB text.
	if (value==null) {
	    return this;
	}
	
	setFont(table.getFont());
	setHorizontalAlignment(SwingConstants.LEFT);
	// Any non-null value must be a Double, or the cast throws.
	double replayGain = ((Double) value).doubleValue();
	String text = "";
	// 999 marks a missing value and is shown as an empty cell
	if (replayGain != 999) {
	    replayGain = MathUtil.round(replayGain, 2);
	    text = String.valueOf(replayGain);
	    // Positive gains get an explicit sign and negatives keep their own, e.g. 1.5 gives "+1.5
	    // dB" and -2.5 gives "-2.5 dB".
	    if (replayGain > 0) {
		text = "+" + text;
	    }
	    text += " dB";
	}
	setText(text);
	return this;
    }
}
