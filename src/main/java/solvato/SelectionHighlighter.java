/*
 * SwingX highlighter for a track table: it sets selection colors or striped row colors, then marks
 * the row whose track is loaded in the table's deck with bold type and the loaded color, and
 * otherwise tints tracks that appear in the mixing history.
 */
package solvato;

import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;

import org.jdesktop.swingx.decorator.AbstractHighlighter;
import org.jdesktop.swingx.decorator.ComponentAdapter;

/**
 * Colors playlist rows by selection, loaded and already played state.
 */
public final class SelectionHighlighter extends AbstractHighlighter {

	private boolean highlightEnabled = true;
	private BaseTrackTable table = null;
	private static final Border emptyBorder = BorderFactory.createEmptyBorder(0, 3, 0, 0);

	public SelectionHighlighter(BaseTrackTable table) {
		this.table = table;
	}

	protected final Component doHighlight(Component component, ComponentAdapter adapter) {

		if (!highlightEnabled) {
			return component;
		}

		if (adapter.isSelected()) {
			// Which selection colors are used depends on whether the focus policy exists and
			// reports the table as focused.
			if (FocusOrderPolicy.isInstantiated() && FocusOrderPolicy.getInstance().isFocused(adapter.getComponent())) {
				component.setBackground(SkinManager.focusSelectionBackground);
				component.setForeground(SkinManager.focusSelectionForeground);
			} else {
				component.setBackground(SkinManager.selectionBackground);
				component.setForeground(SkinManager.selectionForeground);
			}
		} else {
			component.setForeground(SkinManager.tableForeground);
			// Unselected rows alternate: even view rows use the table background, and odd ones
			// such as row 3 use the alternate background.
			if (adapter.row % 2 == 0) {
				component.setBackground(SkinManager.tableBackground);
			} else {
				component.setBackground(SkinManager.tableAltBackground);
			}
		}

		Track file = null;
		// The view row is converted to a model index before the lookup; rows past the row count
		// leave file null.
		if (adapter.row < table.getRowCount()) {
			file = table.getItemAt(table.convertRowIndexToModel(adapter.row));
		}

		SoundPlayerPanel player = table.getPlaybackControls();
		// Track.equals also compares creation times, so a Track created at a different time never
		// gets the loaded style.
		if (player.currentTrack != null && player.currentTrack.equals(file)) {
			component.setForeground(SkinManager.fileLoadedForeground);
			Font font = component.getFont().deriveFont(Font.BOLD);
			component.setFont(font);
		} else if (file != null) {
			boolean played = MixingHistory.getInstance().containsSong(file);
			// Selected rows keep their selection foreground even when the track has been played.
			if (played && !adapter.isSelected()) {
				component.setForeground(SkinManager.fileAlreadyPlayedColor);
			}
		}

		if (component instanceof JLabel) {

			JLabel label = (JLabel) component;
			if (label.getHorizontalAlignment() == JLabel.LEFT) {
				label.setBorder(emptyBorder);
			}
		}

		return component;
	}
}
