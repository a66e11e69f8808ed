package solvato;

/**
 * A text label in the skin's headline colours and bold label font.
 */
public final class FormLabel
	extends PaddedLabel
{
	/**
	 * Constructs an empty FormLabel.
	 */
	public FormLabel() {
	}

	/**
	 * Constructs a FormLabel.
	 * 
	 *@param text  the label's text
	 */
	public FormLabel(String text) {
		super(text);
	}
	
	/**
	 * Applies the label style.
	 */
	@Override
	protected final void styleLabel() {
		// The headline colours and bold font are set after the parent style, so they take effect.
		super.styleLabel();
		setBackground(SkinManager.headlineBackground);
		setForeground(SkinManager.headlineForeground);
		setFont(SkinManager.getInstance().boldLabelFont);
	}
	
	/**
	 * Reapplies the headline colours after the look and feel has
	 * changed.
	 */
	public final void updateUI() {
		// Only the colours are reapplied here; the font stays as styleLabel set it.
		super.updateUI();
		setBackground(SkinManager.headlineBackground);
		setForeground(SkinManager.headlineForeground);
	}
}
