/*
 * Builds the echo window: a player selector, four knobs, a pan toggle and an enable toggle, each
 * placed at a fixed pixel position. The package-visible fields hold the current echo settings and
 * the target player. Each EchoSlider writes its value into one of these fields, then sends all of
 * them to that player through setEcho.
 */
package solvato;

import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public final class EchoPanel extends JPanel
{
  /**
   * Player that receives setEcho calls. It is null when the players list is empty or unreadable,
   * and knob changes are then only stored.
   */
  Player device;
  double level;
  double pan;
  double feedback;
  double delay;
  /**
   * Both flags start false. Each knob change passes them to setEcho as they are, without changing
   * them.
   */
  boolean enabled = false;
  boolean panEnabled = false;
  LabeledCheckBox enableButton;
  private AntialiasedList deviceBox;
  private LabeledCheckBox panButton;
  private Logger logger = Logger.getLogger(getClass().getName());

  public EchoPanel()
  {
    buildLayout();
  }

  /**
   * Layouts the panel
   */
  private void buildLayout()
  {
    setLayout(null);
    setBounds(60, 100, 305, 70);
    setBorder(new TitledEtchedBorder("AUDIODECK ECHO"));

    // deck selector
    deviceBox = new AntialiasedList();
    deviceBox.setSize(80, 20);
    deviceBox.setLocation(211, 10);

    for (ListIterator iterator = ModelFactory.getInstance().getPlayers().listIterator(); iterator.hasNext();)
    {
      Player d = (Player) iterator.next();
      deviceBox.addItem(d);
    }

    add(deviceBox);
    // select device 1
    try
    {
      // The first player is the default target. Calling get(0) on an empty list throws, and the
      // catch only logs it.
      device = (Player) ModelFactory.getInstance().getPlayers().get(0);
    }
    catch (Exception e)
    {
      logger.log(Level.WARNING, "", e);
    }
    deviceBox.addItemListener(new ItemSelectionListener(this));

    // Knob channels map to fields in EchoSlider: 0 level, 1 pan, 2 feedback, 3 delay.
    EchoSlider levelSlider = new EchoSlider(this, 0);
    levelSlider.setLocation(30, 50);
    add(levelSlider);
    levelSlider.setValue(0);

    EchoSlider panSlider = new EchoSlider(this, 1);
    panSlider.setLocation(90, 50);
    add(panSlider);
    panSlider.setValue(0);

    EchoSlider feedbackSlider = new EchoSlider(this, 2);
    feedbackSlider.setLocation(150, 50);
    add(feedbackSlider);
    feedbackSlider.setValue(0);

    EchoSlider delaySlider = new EchoSlider(this, 3);
    delaySlider.setLocation(210, 50);
    add(delaySlider);
    delaySlider.setValue(50);

    panButton = new LabeledCheckBox();
    panButton.setSize(56, 15);
    panButton.setLocation(80, 120);

    ImageIcon pushedButton = new ImageIcon(getClass().getResource("/res/pics/effects/umecho/b_pan_p.gif"));
    ImageIcon unpushedButton = new ImageIcon(getClass().getResource("/res/pics/effects/umecho/b_pan_np.gif"));

    panButton.setIcon(unpushedButton);
    panButton.setSelectedIcon(pushedButton);
    add(panButton);

    // In this method, only the enable toggle gets an action listener.
    enableButton = new LabeledCheckBox();
    enableButton.setSize(56, 15);
    enableButton.setLocation(150, 120);

    ImageIcon onImage = new ImageIcon(getClass().getResource("/res/pics/effects/umecho/b_enable_p.gif"));
    ImageIcon offImage = new ImageIcon(getClass().getResource("/res/pics/effects/umecho/b_enable_np.gif"));

    enableButton.setIcon(offImage);
    enableButton.setSelectedIcon(onImage);
    enableButton.addActionListener(new ApplyActionListener(this));
    add(enableButton);
  }
}
