/*
 * Small undecorated window for setting the sample player's playover volume. It holds a draggable
 * title, a volume slider bound to the preferences, and OK and Cancel buttons. The package-visible
 * fields are shared with the listener classes. OK stores the slider value. Cancel, Escape and
 * window closing all reload the slider from the preferences. Every one of these then hides the
 * slot grid menu.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.Insets;
import java.awt.Point;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.border.Border;

public final class SamplePlayerConfigPanel extends JPanel {
   private Localizer xmlConfig;
   /**
    * The window owns this panel, and moving it is done through the title drag listeners.
    */
   JWindow window;
   FormLabel titleLabel;
   SampleBankPanel console;
   SkinnedIntSlider volumeSlider;
   /**
    * The two drag offsets are written on a mouse press by DragStartListener2 and read on each drag
    * by DragListener.
    */
   int dragOffsetX;
   int dragOffsetY;

   public SamplePlayerConfigPanel(JFrame frame, SampleBankPanel console) {
      Logger.getLogger(this.getClass().getName());
      this.window = new JWindow(frame);
      this.window.addWindowListener(new WindowCloseHandler2(this));
      // The location set here is replaced by showAt. The size set here is replaced by pack in
      // setVisible.
      this.window.setLocationRelativeTo(null);
      this.window.setSize(270, 200);
      this.console = console;
      this.xmlConfig = Localizer.getInstance();
      SystemPreferences.getInstance();
      this.setBackground(SkinManager.paleBlue);
      this.setOpaque(true);
      // There are three columns: a 5-pixel margin, a fill column (-1) and a 5-pixel margin. The
      // rows are a 17-pixel title, a 10-pixel gap, three preferred-size rows (-2) for the label,
      // slider and buttons, and a 15-pixel bottom margin.
      double[][] layoutSizes = new double[][]{{5.0D, -1.0D, 5.0D}, {17.0D, 10.0D, -2.0D, -2.0D, -2.0D, 15.0D}};
      this.setLayout(new TableLayout(layoutSizes));
      Border lineBorder = BorderFactory.createLineBorder(SkinManager.headlineBackground, 2);
      this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), lineBorder));
      this.titleLabel = new FormLabel(this.xmlConfig.getString("middleconsole/sampleplayer/dialog[@id='sampleplayer_configuration']/title"));
      // the title bar is used to drag the undecorated window around
      this.titleLabel.addMouseListener(new DragStartListener2(this));
      this.titleLabel.addMouseMotionListener(new DragListener(this));
      this.titleLabel.setForeground(SkinManager.headlineForeground);
      this.titleLabel.setText(this.titleLabel.getText().toUpperCase());
      this.titleLabel.setHorizontalAlignment(0);
      // The title spans all three columns of the first row.
      this.add(this.titleLabel, "0,0,2,0");
      AntialiasedLabel volumeLabel = new AntialiasedLabel(this.xmlConfig.getString("middleconsole/sampleplayer/dialog[@id='slot_configuration']/slider[@id='playover_volume']/label"));
      volumeLabel.setToolTipText(this.xmlConfig.getString("middleconsole/sampleplayer/dialog[@id='slot_configuration']/slider[@id='playover_volume']/tt"));
      this.add(volumeLabel, "1,2");
      // The slider's range is 0 to 100 and no player is attached. It is assigned before refresh is
      // called, because refresh reads it back through this field.
      this.volumeSlider = new VolumeSlider2(this, (Player)null, 0, 100);
      TooltipController.getInstance().register(this.volumeSlider);
      this.volumeSlider.setOrientation(0);
      this.volumeSlider.setOpaque(false);
      this.volumeSlider.setFocusable(false);
      this.volumeSlider.disableValueTooltip(false);
      this.volumeSlider.setPaintLabels(false);
      this.volumeSlider.setPaintTicks(false);
      this.volumeSlider.setPaintTrack(true);
      this.volumeSlider.setMinorTickSpacing(1);
      this.volumeSlider.setMajorTickSpacing(5);
      // The slider is loaded from the preferences so that it shows the saved volume when the
      // window first opens.
      this.volumeSlider.refresh();
      this.add(this.volumeSlider, "1,3");
      JPanel buttonPanel = new JPanel();
      buttonPanel.setOpaque(false);
      ShortcutButton okButton = new ShortcutButton();
      this.xmlConfig.localize(okButton, "general/jbutton[@id='ok']");
      okButton.setMargin(new Insets(0, 2, 0, 2));
      okButton.setFont(SkinManager.getInstance().smallBoldFont);
      okButton.addActionListener(new OkListener(this));
      okButton.setDefaultCapable(true);
      buttonPanel.add(okButton);
      ShortcutButton cancelButton = new ShortcutButton();
      this.xmlConfig.localize(cancelButton, "general/jbutton[@id='cancel']");
      cancelButton.setMargin(new Insets(0, 2, 0, 2));
      cancelButton.setFont(SkinManager.getInstance().smallBoldFont);
      cancelButton.addActionListener(new CancelListener2(this));
      buttonPanel.add(cancelButton);
      this.add(buttonPanel, "1,4");
      String cancelKey = "cancel";
      KeyStroke escapeKey = KeyStroke.getKeyStroke('\u001b', 0);
      InputMap inputMap;
      (inputMap = this.getInputMap(0)).put(escapeKey, cancelKey);
      this.getActionMap().put(cancelKey, new CancelAction2(this));
      // The panel is added last, after all of its children and bindings are in place.
      this.window.add(this);
   }

   @Override
   public final void setVisible(boolean visible) {
      super.setVisible(visible);
      this.window.pack();
      this.window.setVisible(visible);
   }

   /**
    * The location is set before the window is shown, so it appears at the given screen point.
    */
   public final void showAt(Point location, boolean visible) {
      this.window.setLocation(location);
      this.setVisible(visible);
   }
}
