package solvato;

/**
 * A task pane that applies the skin's toggle colours.
 */
public final class CollapsiblePanel
	extends CollapsibleTaskPane
{
	
	public CollapsiblePanel(TaskPaneGroup tpg) {
		super(tpg);
	}

	/**
	 * Reapplies the skin colours after the look and feel has
	 * changed.
	 */
	public final void updateUI() {
		super.updateUI();
		setBackground(SkinManager.headlineBackground);
		setForeground(SkinManager.headlineForeground);
		// These later calls replace the headline colours just set, so the toggle colours are
		// shown.
		setBackground(SkinManager.toggleBackground);
		setForeground(SkinManager.toggleForeground);
	}
}
