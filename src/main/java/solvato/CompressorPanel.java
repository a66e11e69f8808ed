/*
 * Builds the compressor window: a player selector, six knobs and an enable toggle, each placed at
 * fixed pixel coordinates. The package-visible fields hold the current compressor settings and the
 * target player. The knobs, the selector listener and the enable listener write into these fields.
 * After each change, the knobs and the enable listener send the whole set to that player, so the
 * panel is the single place the settings live.
 */
package solvato;

import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public final class CompressorPanel extends JPanel
{
  /**
   * Player that receives every setCompressor call. It stays null when the players list is empty or
   * cannot be read; knob and enable changes are then only stored in the fields below.
   */
  Player device;
  double threshold;
  double ratio;
  double attack;
  double release;
  double makeupGain;
  double knee;
  boolean enabled = false;
  LabeledCheckBox enableButton;
  private AntialiasedList deviceBox;
  private Logger logger = Logger.getLogger(getClass().getName());

  public CompressorPanel()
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
    setBorder(new TitledEtchedBorder("AUDIODECK COMPRESSOR"));

    // deck selector
    deviceBox = new AntialiasedList();
    deviceBox.setSize(80, 20);
    deviceBox.setLocation(323, 10);

    for (ListIterator iterator = ModelFactory.getInstance().getPlayers().listIterator(); iterator.hasNext();)
    {
      Player d = (Player) iterator.next();
      deviceBox.addItem(d);
    }

    add(deviceBox);
    // select device 1
    try
    {
      // The first player is the default target. Calling get(0) on an empty list throws; the catch
      // below only logs it and leaves device null.
      device = (Player) ModelFactory.getInstance().getPlayers().get(0);
    }
    catch (Exception e)
    {
      logger.log(Level.WARNING, "", e);
    }
    // The listener is attached after the items are added, so filling the box does not pass through
    // it.
    deviceBox.addItemListener(new CompressorDeviceListener(this));

    // threshold slider
    CompressorSlider thresholdSlider = new CompressorSlider(this, 0);
    // The second constructor argument chooses which panel field the knob writes: 0 threshold, 1
    // ratio, 2 attack, 3 release, 5 makeup gain, 6 knee.
    thresholdSlider.setLocation(30, 50);
    add(thresholdSlider);
    thresholdSlider.setValue(0);

    // ratio slider
    CompressorSlider ratioSlider = new CompressorSlider(this, 1);
    ratioSlider.setLocation(90, 50);
    add(ratioSlider);
    ratioSlider.setValue(0);

    // attack slider
    CompressorSlider attackSlider = new CompressorSlider(this, 2);
    attackSlider.setLocation(150, 50);
    add(attackSlider);
    attackSlider.setValue(50);

    // release slider
    CompressorSlider releaseSlider = new CompressorSlider(this, 3);
    releaseSlider.setLocation(210, 50);
    add(releaseSlider);
    releaseSlider.setValue(-10);

    // gain slider
    CompressorSlider makeupSlider = new CompressorSlider(this, 5);
    makeupSlider.setLocation(270, 50);
    add(makeupSlider);
    makeupSlider.setValue(10);

    // knee slider
    CompressorSlider kneeSlider = new CompressorSlider(this, 6);
    kneeSlider.setLocation(330, 50);
    add(kneeSlider);
    kneeSlider.setValue(0);

    // Only this toggle changes the enabled flag; its listener reads isSelected on each click and
    // pushes the settings.
    enableButton = new LabeledCheckBox();
    enableButton.setSize(66, 15);
    enableButton.setLocation(170, 120);

    ImageIcon onImage = new ImageIcon(getClass().getResource("/res/pics/effects/umecho/b_enable_p.gif"));
    ImageIcon offImage = new ImageIcon(getClass().getResource("/res/pics/effects/umecho/b_enable_np.gif"));

    enableButton.setIcon(offImage);
    enableButton.setSelectedIcon(onImage);
    enableButton.addActionListener(new CompressorEnableListener(this));
    add(enableButton);
  }
}
