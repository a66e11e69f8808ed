/*
 * Builds the EQ/FX mode selector shown above the console mode buttons that come from
 * ConsoleModePanel. Two buttons in one ButtonGroup start from the stored Reloop MIDI preference:
 * EQ is selected when isEqMode() is true, otherwise FX. Each button has its own item listener that
 * passes its mode to ReloopController.setThreeButtonMode. The inner panel takes its titled border
 * font and colours from SkinManager, and ThemedPanel2 sets its background again after each
 * look-and-feel update.
 */
package solvato;

import com.solvato.midi.reloop.MidiPreferences_Reloop;

import info.clearthought.layout.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public final class EqFxModePanel2 extends ConsoleModePanel {
    private Localizer config = Localizer.getInstance();
    CompactButton fxButton;
    CompactButton eqButton;

    public EqFxModePanel2() {
        this.setOpaque(false);
        // One fill column; the rows are preferred height for the mode panel, a fixed 2-pixel gap,
        // then preferred height for the console mode buttons added at "0,2".
        double[][] size = new double[][]{{-1.0}, {-2.0, 2.0, -2.0}};
        this.setLayout(new TableLayout(size));
        MidiPreferences_Reloop midiPreferences_Reloop = MidiPreferences_Reloop.getInstance();
        JPanel panel = new ThemedPanel2(this);
        String txt = this.config.getString("middleconsole/midipanel/device[@id='hercules']/jlabel[@id='eq_fx']/label").toUpperCase();
        panel.setBorder(new AntialiasedTitledBorder(BorderFactory.createEtchedBorder(), txt, 2, 2, SkinManager.getInstance().microBoldFont, SkinManager.headlineForeground));
        panel.setBackground(SkinManager.tableHeaderBackground);
        panel.setOpaque(true);
        // Two fill columns split the width equally between EQ and FX, with no horizontal gap
        // between them.
        double[][] s = new double[][]{{-1.0, -1.0}, {-2.0}};
        TableLayout l;
        (l = new TableLayout(s)).setHGap(0);
        panel.setLayout(l);
        ButtonGroup bg = new ButtonGroup();
        this.eqButton = new CompactButton(this.config.getString("middleconsole/midipanel/device[@id='hercules']/jbutton[@id='eq']/label"));
        this.eqButton.setToolTipText(this.config.getString("middleconsole/midipanel/device[@id='hercules']/jbutton[@id='eq']/tt"));
        // The EQ listener is attached before setSelected and the FX listener after it, so any item
        // event raised while the stored mode is restored reaches only the EQ listener.
        this.eqButton.addItemListener(new EqModeSwitchListener(this));
        this.eqButton.setSelected(midiPreferences_Reloop.isEqMode());
        panel.add(this.eqButton, "0,0");
        // Sharing one ButtonGroup makes selecting either button deselect the other.
        bg.add(this.eqButton);
        this.fxButton = new CompactButton(this.config.getString("middleconsole/midipanel/device[@id='hercules']/jbutton[@id='fx']/label"));
        this.fxButton.setToolTipText(this.config.getString("middleconsole/midipanel/device[@id='hercules']/jbutton[@id='fx']/tt"));
        this.fxButton.setSelected(!midiPreferences_Reloop.isEqMode());
        this.fxButton.addItemListener(new FxModeSwitchListener(this));
        panel.add(this.fxButton, "1,0");
        bg.add(this.fxButton);
        this.add(panel, "0,0");
        this.add(this.createConsoleModeButtonsPanel(), "0,2");
    }
}
