/*
 * Builds a small console panel with two mutually exclusive buttons for EQ and FX mode, inside a
 * skinned sub-panel with a title. The initial selection comes from the Hercules MIDI preferences.
 * Each button's item listener sends a mode number to HerculesConsoleController: 0 for EQ and 1 for
 * FX. Labels, tooltips and the title are looked up from the Localizer by path keys.
 */
package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;

import info.clearthought.layout.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public final class EqFxModePanel extends ConsoleModePanel {
  private Localizer settings = Localizer.getInstance();
  private CompactButton fxButton;
  private CompactButton eqButton;

  public EqFxModePanel() {
    this.setOpaque(false);
    TableLayout tl;
    // In TableLayout, -1.0 is FILL and -2.0 is PREFERRED, so the single column fills the width and
    // the rows are sized preferred, 2 pixels, preferred; only cell 0,0 is used.
    double[] col = new double[]{-1.0D};
    double[] row = new double[]{-2.0D, 2.0D, -2.0D};
    double[][] size = new double[][]{col, row};
    tl = new TableLayout(size);
    this.setLayout(tl);
    MidiPreferences_HerculesConsole prefs =
        MidiPreferences_HerculesConsole.getInstance();
    JPanel panel = new ThemedPanel(this);
    String title =
        this.settings
            .getString(
                "middleconsole/midipanel/device[@id='hercules']/jlabel[@id='eq_fx']/label")
            .toUpperCase();
    panel.setBorder(
        new AntialiasedTitledBorder(
            BorderFactory.createEtchedBorder(),
            title,
            2,
            2,
            SkinManager.getInstance().microBoldFont,
            SkinManager.headlineForeground));
    panel.setBackground(SkinManager.tableHeaderBackground);
    panel.setOpaque(true);
    TableLayout tl2;
    // Two FILL columns split the width equally, one button each, with no horizontal gap between
    // them.
    double[] col2 = new double[]{-1.0D, -1.0D};
    double[] row2 = new double[]{-2.0D};
    double[][] size2 = new double[][]{col2, row2};
    (tl2 = new TableLayout(size2)).setHGap(0);
    panel.setLayout(tl2);
    ButtonGroup group = new ButtonGroup();
    this.eqButton =
        new CompactButton(
            this.settings.getString(
                "middleconsole/midipanel/device[@id='hercules']/jbutton[@id='eq']/label"));
    this.eqButton.setToolTipText(
        this.settings.getString(
            "middleconsole/midipanel/device[@id='hercules']/jbutton[@id='eq']/tt"));
    // The EQ listener is attached before its initial setSelected, so that call may already notify
    // it if it changes the button's state; the FX listener below is attached after its own
    // setSelected.
    this.eqButton.addItemListener(new EqModeItemListener(this));
    this.eqButton.setSelected(prefs.isEqMode());
    panel.add(this.eqButton, "0,0");
    group.add(this.eqButton);
    this.fxButton =
        new CompactButton(
            this.settings.getString(
                "middleconsole/midipanel/device[@id='hercules']/jbutton[@id='fx']/label"));
    this.fxButton.setToolTipText(
        this.settings.getString(
            "middleconsole/midipanel/device[@id='hercules']/jbutton[@id='fx']/tt"));
    // The two initial selections are complements of isEqMode, so exactly one button starts
    // selected, even before either joins the group.
    this.fxButton.setSelected(!prefs.isEqMode());
    this.fxButton.addItemListener(new FxModeItemListener(this));
    panel.add(this.fxButton, "1,0");
    group.add(this.fxButton);
    this.add(panel, "0,0");
  }
}
