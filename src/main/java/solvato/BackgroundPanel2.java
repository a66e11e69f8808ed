/*
 * Panel that re-reads the skin's table-header background colour each time its UI is updated.
 */
package solvato;

import javax.swing.JPanel;

final class BackgroundPanel2 extends JPanel {

    BackgroundPanel2(PlayerSelectPanel playerSelectPanel) {
    }

    @Override
    public final void updateUI() {
        super.updateUI();
        this.setBackground(SkinManager.tableHeaderBackground);
    }

}
