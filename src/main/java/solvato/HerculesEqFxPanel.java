/*
 * Panel that lets the user pick EQ or FX mode for the Hercules console, with console-mode buttons
 * below the pair. The two CompactButtons sit in one ButtonGroup, so only one can be selected at a
 * time. Each button has its own listener, and those listeners set HerculesConsoleController's
 * three-button mode. The starting selection comes from the stored isEqMode preference.
 */
package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;

import info.clearthought.layout.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public final class HerculesEqFxPanel extends ConsoleModePanel {
 
  private Localizer uiText = Localizer.getInstance();
  
  CompactButton fxButton;
  CompactButton eqButton;
  
  public HerculesEqFxPanel() {
    super();

    this.setOpaque(false);
    
    // One full-width column with three rows: the boxed button pair at row 0, a 2-pixel spacer at
    // row 1, and the console-mode buttons at row 2.
    double[][] spec1 = {
    	      { TableLayout.FILL }, 
    	      { TableLayout.PREFERRED, 2, TableLayout.PREFERRED }
    	  };
    this.setLayout(new TableLayout(spec1));
    
    //inner container
    double[][] spec2  = {
    	      { TableLayout.FILL, TableLayout.FILL  }, 
    	      { TableLayout.PREFERRED  }
    	  };
        
    JPanel topboxpanel = new BackgroundColorPanel(this);
    // The localized title is upper-cased before it is placed centred in the etched border.
    String title = uiText.getString("middleconsole/midipanel/device[@id='hercules']/jlabel[@id='eq_fx']/label").toUpperCase();
    topboxpanel.setBorder(new AntialiasedTitledBorder(
  	      BorderFactory.createEtchedBorder(),
  	      title, 
  	      TitledBorder.CENTER,
  	      TitledBorder.TOP, 
  	      SkinManager.getInstance().microBoldFont,
  	      SkinManager.headlineForeground ));
    // The background is set here for the first paint. BackgroundColorPanel sets it again after
    // every UI refresh.
    topboxpanel.setBackground(SkinManager.tableHeaderBackground);
    topboxpanel.setOpaque(true);
    TableLayout topboxLayout = new TableLayout(spec2);
    topboxLayout.setHGap(0);    
    topboxpanel.setLayout(topboxLayout);
    
	// Grouping the buttons keeps them mutually exclusive. The listeners do not inspect the event,
	// so a deselection also runs the deselected button's listener.
	ButtonGroup buttonGroup = new ButtonGroup();
	      
	eqButton = new CompactButton(uiText.getString("middleconsole/midipanel/device[@id='hercules']/jbutton[@id='eq']/label"));
	eqButton.setToolTipText(uiText.getString("middleconsole/midipanel/device[@id='hercules']/jbutton[@id='eq']/tt"));
	eqButton.addItemListener(new EqModeSelectListener(this));
	MidiPreferences_HerculesConsole midiPrefs = MidiPreferences_HerculesConsole.getInstance();          
	// The EQ listener is attached before the preference is applied, so selecting the button here
	// can already fire it. The FX listener is attached only after its selection is set.
	eqButton.setSelected(midiPrefs.isEqMode());
	topboxpanel.add(eqButton, "0,0");
	buttonGroup.add(eqButton);
	  
	fxButton = new CompactButton(uiText.getString("middleconsole/midipanel/device[@id='hercules']/jbutton[@id='fx']/label"));
	fxButton.setToolTipText(uiText.getString("middleconsole/midipanel/device[@id='hercules']/jbutton[@id='fx']/tt"));
	fxButton.setSelected(!midiPrefs.isEqMode());
	// The two buttons start with opposite states, so at most one is selected when both join the
	// group.
	fxButton.addItemListener(new FxModeSelectListener(this));
	topboxpanel.add(fxButton, "1,0");        
	buttonGroup.add(fxButton);	    	 
	this.add(topboxpanel, "0,0");
	this.add(createConsoleModeButtonsPanel(), "0,2");
  }
     
  
}
