/*
 * Label whose constructors each pass their arguments to AntialiasedLabel and then apply one style:
 * left alignment, a 10-pixel empty left border and opaque painting.
 */
package solvato;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.SwingConstants;

public class PaddedLabel extends AntialiasedLabel {

	public PaddedLabel() {
		super();
		styleLabel();
	}

	public PaddedLabel(Icon image) {
		super(image);
		styleLabel();
	}

	public PaddedLabel(String text) {
		super(text);
		styleLabel();
	}

	public PaddedLabel(Icon image, int horizontalAlignment) {
		super(image, horizontalAlignment);
		// styleLabel runs after super, so the alignment passed in is replaced by LEFT.
		styleLabel();
	}

	public PaddedLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
		styleLabel();
	}

	public PaddedLabel(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
		styleLabel();
	}

	/**
	 * Called from every constructor; a subclass override runs before that subclass's own fields
	 * are initialized.
	 */
	protected void styleLabel() {
		setHorizontalAlignment(SwingConstants.LEFT);
		setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
		setOpaque(true);

	}
}
