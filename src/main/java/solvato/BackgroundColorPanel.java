/*
 * Panel whose background is set again to SkinManager.tableHeaderBackground each time its UI
 * delegate is refreshed.
 */
package solvato;

import javax.swing.JPanel;

final class BackgroundColorPanel extends JPanel {
	BackgroundColorPanel(HerculesEqFxPanel owner) {
	}

	//JPanel
	@Override
	public final void updateUI() {
	    // The superclass call reinstalls look-and-feel defaults, so the skin colour must be
	    // applied after it or it would be overwritten.
	    super.updateUI();
	    setBackground(SkinManager.tableHeaderBackground);
	}
}
