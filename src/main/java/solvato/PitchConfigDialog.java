/*
 * Panel inside a shared dialog for editing a deck's pitch range and the pitch slider's major and
 * minor increments, all stored in SystemPreferences. The range buttons and spinners only change
 * what the panel shows; savePreferences, reached through OK or cyclePitchRange, writes the values
 * and closes the dialog. Cancel, Escape and the window's close box all call loadValues and then
 * dispose, so unsaved edits are discarded. getInstance builds the panel once and retargets it to a
 * deck before each use.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.InputMap;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public final class PitchConfigDialog
    extends JPanel
{

  private Localizer localizer;
  private AntialiasedSpinner pitchRangeSpinner;
  private AntialiasedSpinner majorIncrementSpinner;
  private AntialiasedSpinner minorIncrementSpinner;
  /**
   * Global store for all three values; the range is kept per deck index, the increments are not.
   */
  private SystemPreferences preferences;
  /**
   * Public so the cancel, escape and window listeners can dispose it.
   */
  public PackingDialog dialog;
  private Logger logger = Logger.getLogger(getClass().getName());
  private static PitchConfigDialog instance;
  /**
   * Deck whose pitch range is read and written; getInstance sets it before each use.
   */
  private int deckIndex;

  private PitchConfigDialog()
  {
    localizer = Localizer.getInstance();
    preferences = SystemPreferences.getInstance();

    // The dialog is owned by the main window and is disposed, not exited, when closed.
    dialog = new PitchConfigFrame(this, MainWindow.getInstance(), localizer.getString("general/dialogs/dialog[@id='pitch_configuration']/title"));
    dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

    dialog.addWindowListener(new PitchConfigWindowListener(this));
    dialog.add(this);

    double border = 5;
    // Two columns (labels at preferred width, inputs 60 px wide) and five preferred-height rows
    // for gears, range, major increment, minor increment and buttons, plus a filler row.
    double[][] size = new double[][]
    {
      {TableLayout.PREFERRED, 60},// columns
      {TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.FILL}// rows
    };

    TableLayout layout = new TableLayout(size);
    layout.setHGap((int) border);
    layout.setVGap(5);

    setLayout(layout);
    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

    FormLabel skinLabel = new FormLabel(localizer.getString("general/dialogs/dialog[@id='pitch_configuration']/title"));
    skinLabel.setText(skinLabel.getText().toUpperCase());
    skinLabel.setHorizontalAlignment(SwingConstants.CENTER);

    AntialiasedLabel pitchLabel = new AntialiasedLabel(localizer.getString("setup/mixing/soundplayer/jlabel[@id='pitchRange']/label"));
    add(pitchLabel, "0,1");

    //create onboard gearbox
    ShortcutToggleButton buttonPitch8 = new ShortcutToggleButton("8");
    // Gear buttons for the fixed ranges 8, 16, 32, 64 and 100; each listener only sets the range
    // spinner.
    buttonPitch8.setMargin(new Insets(0, 0, 0, 0));
    buttonPitch8.setFocusable(false);
    buttonPitch8.setFont(SkinManager.getInstance().smallBoldFont);
    buttonPitch8.addActionListener(new PitchRange8Listener(this));

    ShortcutToggleButton buttonPitch16 = new ShortcutToggleButton("16");
    buttonPitch16.setFocusable(false);
    buttonPitch16.setMargin(new Insets(0, 0, 0, 0));
    buttonPitch16.setFont(SkinManager.getInstance().smallBoldFont);
    buttonPitch16.addActionListener(new PitchRange16Listener(this));

    ShortcutToggleButton buttonPitch32 = new ShortcutToggleButton("32");
    buttonPitch32.setFocusable(false);
    buttonPitch32.setMargin(new Insets(0, 0, 0, 0));
    buttonPitch32.setFont(SkinManager.getInstance().smallBoldFont);
    buttonPitch32.addActionListener(new PitchRange32Listener(this));

    ShortcutToggleButton buttonPitch64 = new ShortcutToggleButton("64");
    buttonPitch64.setFocusable(false);
    buttonPitch64.setMargin(new Insets(0, 0, 0, 0));
    buttonPitch64.setFont(SkinManager.getInstance().smallBoldFont);
    buttonPitch64.addActionListener(new PitchRange64Listener(this));

    ShortcutToggleButton buttonPitch100 = new ShortcutToggleButton("100");
    buttonPitch100.setFocusable(false);
    buttonPitch100.setMargin(new Insets(0, 0, 0, 0));
    buttonPitch100.setFont(SkinManager.getInstance().smallBoldFont);
    buttonPitch100.addActionListener(new PitchRange100Listener(this));

    //create the radio buttons
    ButtonGroup pitchGearGroup = new ButtonGroup();
    // The group keeps just one gear button selected.
    pitchGearGroup.add(buttonPitch8);
    pitchGearGroup.add(buttonPitch16);
    pitchGearGroup.add(buttonPitch32);
    pitchGearGroup.add(buttonPitch64);
    pitchGearGroup.add(buttonPitch100);

    //Create a Panel for holding the buttons
    JPanel panel7 = new JPanel();
    // Because the row count is non-zero, GridLayout ignores the column count and lays all five
    // buttons out in a single row.
    panel7.setLayout(new GridLayout(1, 3));
    panel7.add(buttonPitch8);
    panel7.add(buttonPitch16);
    panel7.add(buttonPitch32);
    panel7.add(buttonPitch64);
    panel7.add(buttonPitch100);

    // Spans both columns of row 0.
    add(panel7, "0,0,1,0");

    // deckIndex is still 0 during construction, so the spinner starts from the range stored for
    // index 0.
    RangeSpinnerModel pitchRangeModel = new RangeSpinnerModel(preferences.getPitchRange(deckIndex), 1, 100, 1);
    pitchRangeSpinner = new AntialiasedSpinner();
    pitchRangeSpinner.setModel(pitchRangeModel);
    add(pitchRangeSpinner, "1,1");

    AntialiasedLabel majorIncrementLabel = new AntialiasedLabel(localizer.getString("setup/mixing/soundplayer/jlabel[@id='pitchMajorIncrement']/label"));
    add(majorIncrementLabel, "0,2");

    // Increments are Doubles, which savePreferences casts back from the spinner.
    RangeSpinnerModel majorIncrementModel = new RangeSpinnerModel(preferences.getPitchMajorIncrement(), 0.01, 100d, 0.05);
    majorIncrementSpinner = new AntialiasedSpinner();
    majorIncrementSpinner.setModel(majorIncrementModel);
    add(majorIncrementSpinner, "1,2");

    AntialiasedLabel minorIncrementLabel = new AntialiasedLabel(localizer.getString("setup/mixing/soundplayer/jlabel[@id='pitchMinorIncrement']/label"));
    add(minorIncrementLabel, "0,3");

    RangeSpinnerModel minorIncrementModel = new RangeSpinnerModel(preferences.getPitchMinorIncrement(), 0.01, 100d, 0.01);
    minorIncrementSpinner = new AntialiasedSpinner();
    minorIncrementSpinner.setModel(minorIncrementModel);
    add(minorIncrementSpinner, "1,3");

    JPanel panel1 = new JPanel();
    panel1.setOpaque(false);

    ShortcutButton okButton = new ShortcutButton();
    localizer.localize(okButton, "general/jbutton[@id='ok']");
    okButton.setMargin(new Insets(0, 2, 0, 2));
    okButton.setFont(SkinManager.getInstance().smallBoldFont);
    okButton.addActionListener(new PitchConfigOkListener(this));
    okButton.setDefaultCapable(true);
    panel1.add(okButton);

    ShortcutButton cancelButton = new ShortcutButton();
    localizer.localize(cancelButton, "general/jbutton[@id='cancel']");
    cancelButton.setMargin(new Insets(0, 2, 0, 2));
    cancelButton.setFont(SkinManager.getInstance().smallBoldFont);
    cancelButton.addActionListener(new PitchConfigCancelListener(this));
    panel1.add(cancelButton);

    add(panel1, "0,4,1,4");

    // WHEN_IN_FOCUSED_WINDOW lets Escape cancel whichever component in the dialog holds the focus.
    InputMap inputMap = this.getInputMap(WHEN_IN_FOCUSED_WINDOW);
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
    this.getActionMap().put("cancel", new PitchConfigEscapeAction(this));

    // default size
    int width = getPreferredSize().width;
    int height = getPreferredSize().height;
    dialog.setSize(width, height);
    dialog.pack();
  }

  /**
   * Changes only the spinner; nothing is stored until savePreferences runs.
   */
  void setPitchRangeSpinner(int range)
  {
    pitchRangeSpinner.setValue(range);
  }

  /**
   * Each value is stored in its own try, so a spinner value of an unexpected type is logged and
   * skipped while the others are still saved. Closes the dialog afterwards.
   */
  void savePreferences()
  {
    try
    {
      preferences.setPitchRange(this.deckIndex, ((Integer) pitchRangeSpinner.getValue()).intValue());
    }
    catch(Exception e)
    {
      logger.info("This is no number ");
    }

    try
    {
      preferences.setPitchMinorIncrement((Double) minorIncrementSpinner.getValue());
    }
    catch(Exception e)
    {
      logger.info("pitch minorincrement is no number ");
    }

    try
    {
      preferences.setPitchMajorIncrement((Double) majorIncrementSpinner.getValue());
    }
    catch(Exception e)
    {
      logger.info("pitch majorincrement is no number ");
    }

    dialog.dispose();
  }

  /**
   * One dialog serves every deck; each call points it at the given deck index.
   */
  public static PitchConfigDialog getInstance(int deckIndex)
  {
    if(instance == null)
    {
      instance = new PitchConfigDialog();
    }

    instance.deckIndex = deckIndex;

    return instance;
  }

  /**
   * Steps the stored range through 8, 16 and 32: 8 or less becomes 16, 9 to 16 becomes 32, and
   * anything above 16 (64, for instance) returns to 8. The new value is saved at once.
   */
  public void cyclePitchRange(boolean forward)
  {
    int currentPitchRange = preferences.getPitchRange(deckIndex);

    if(currentPitchRange <= 8)
    {
      setPitchRangeSpinner(16);
    }
    else if(currentPitchRange <= 16)
    {
      setPitchRangeSpinner(32);
    }
    else if(currentPitchRange > 16)
    {
      setPitchRangeSpinner(8);
    }

    savePreferences();
  }

  public void showAt(boolean show, Point position)
  {
    // Centres the dialog horizontally on the point; the caller's Point is modified. A click at
    // x=500 with a 200 px wide panel places the dialog at x=400.
    position.x = position.x-(getWidth()/2);
    dialog.setLocation(position);
    dialog.setVisible(show);

    if(show)
    {
      dialog.toFront();
    }
  }

  /**
   * Restores all three spinners from the stored preferences for the current deck.
   */
  public void loadValues()
  {
    this.pitchRangeSpinner.setValue(preferences.getPitchRange(deckIndex));
    this.majorIncrementSpinner.setValue(preferences.getPitchMajorIncrement());
    this.minorIncrementSpinner.setValue(preferences.getPitchMinorIncrement());
  }
}
