package solvato;

import javax.swing.JCheckBox;

/**
 * A check box that also carries the text of the keyboard shortcut bound to it.
 */
public class LabeledCheckBox extends JCheckBox
{
	private String shortcutLabel;

	public LabeledCheckBox()
	{
		super();
	}

	public LabeledCheckBox(String text)
	{
		super(text);
	}

	/**
	 * Sets the text of the keyboard shortcut, e.g. "Alt+F1".
	 */
	public final void setShortcutLabel(String shortcutLabel)
	{
		this.shortcutLabel = shortcutLabel;
	}
}
