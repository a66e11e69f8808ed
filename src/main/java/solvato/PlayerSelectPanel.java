/*
 * Panel that lets the user pick player 1 or 2 with two grouped buttons under a localised, skinned
 * title. The console-mode buttons built by the base class sit below. Player 1 starts selected, and
 * selectPlayer moves the choice from code.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public final class PlayerSelectPanel extends ConsoleModePanel {

    private Localizer labels = Localizer.getInstance();

    private CompactButton player1Button;
    private CompactButton player2Button;

    public PlayerSelectPanel() {
        setOpaque(false);
        // One column filling the width; the rows are the player menu, a fixed 2-pixel gap and the
        // mode buttons.
        double[][] doubles = {{TableLayout.FILL}, {TableLayout.PREFERRED, 2.0, TableLayout.PREFERRED}};
        this.setLayout(new TableLayout(doubles));
        JPanel menuPanel = new BackgroundPanel2(this);
        menuPanel.setBackground(SkinManager.tableHeaderBackground);
        menuPanel.setOpaque(true);
        // Two equal filling columns, one per player button, addressed as cells "0, 0" and "1, 0".
        double[][] d = {{TableLayout.FILL, TableLayout.FILL}, {TableLayout.PREFERRED}};
        menuPanel.setLayout(new TableLayout(d));
        String title = labels.getString("middleconsole/midipanel/device[@id='eks']/jlabel[@id='focus']/label").toUpperCase();
        menuPanel.setBorder(new AntialiasedTitledBorder(
                BorderFactory.createEtchedBorder(),
                title, 2, 2,
                SkinManager.getInstance().microBoldFont, SkinManager.headlineForeground));

        // The group keeps at most one of the two buttons selected, so selecting one clears the
        // other.
        ButtonGroup playerSelectGroup = new ButtonGroup();
        player1Button = new CompactButton("Player 1".toUpperCase());
        player1Button.setSelected(true);

        player2Button = new CompactButton("Player 2".toUpperCase());

        playerSelectGroup.add(player1Button);
        playerSelectGroup.add(player2Button);

        menuPanel.add(player1Button, "0, 0");
        menuPanel.add(player2Button, "1, 0");

        add(menuPanel, "0, 0");
        add(createConsoleModeButtonsPanel(), "0, 2");
    }

    /**
     * Ids other than 1 and 2 leave the selection unchanged.
     */
    public final void selectPlayer(int playerID) {
        if (playerID == 1) {
            player1Button.setSelected(true);
        } else if (playerID == 2) {
            player2Button.setSelected(true);
        }
    }

}
