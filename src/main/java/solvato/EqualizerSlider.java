/*
 * An equalizer slider whose look comes from the skin XML. loadSkin finds the element at a path,
 * builds a slider UI from its settings, track and thumb children, and installs that UI. The value
 * runs from 0 to 10000 with 5000 as the centre; the tooltip shows this as -15 dB to +15 dB, and
 * reset2 returns to the centre. updateUI reloads the skin after the default UI is set, so the
 * skinned UI is put back.
 */
package solvato;

import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.util.logging.Level;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdom.DataConversionException;
import org.jdom.Element;

public final class EqualizerSlider extends SkinnedIntSlider implements ChangeListener
{
  private String skinPath = "master_effects/equalizer/slider[@id='mastereq']";

  public EqualizerSlider(Player player)
  {
    super( (Player) null);

    TooltipController.getInstance().register(this);

    // With the range 0 to 10000 and a start of 5000, the slider begins at the midpoint, which the
    // tooltip shows as 0 dB.
    setMinimum(0);
    setMaximum(10000);
    setOpaque(false);
    setMajorTickSpacing(1000);
    setMinorTickSpacing(100);
    setOpaque(false);
    setPaintTrack(false);
    setValue(5000);
    setFocusable(false);
    loadSkin(skinPath);
    addChangeListener(this);

    AltDragMover altDragMover = new AltDragMover(this);
    addMouseListener(altDragMover);
    addMouseMotionListener(altDragMover);
  }

  @Override
  public final void updateUI()
  {
    super.updateUI();
    if (skin != null)
    {
      loadSkin(skinPath);
    }
  }

  /**
   * skinName is set before the checks, so it holds the last requested path even when loading stops
   * early.
   */
  @Override
  public final void loadSkin(String skinPath)
  {
    skinName = skinPath;
    if (skin == null)
    {
      logger.warning("No skin loaded!");
      return;
    }
    try
    {
      ImageSliderUI ui = null;

      Element element = skin.findXmlElement(skinPath);
      // If the path is not in the skin, the slider keeps its current UI.
      if (element == null)
      {
        return;
      }

      Element settings = element.getChild("settings");
      String sliderClass = settings.getAttributeValue("class");

      // The named class must be an ImageSliderUI with a public constructor taking a JSlider. If
      // loading, constructing or casting fails, the message is logged and a TickSliderUI is used
      // instead.
      if (sliderClass != null && !sliderClass.equals(""))
      {
        try
        {
          Class clazz = Class.forName(sliderClass);
          Constructor constructor = clazz.getConstructor(new Class[] { JSlider.class });
          ui = (ImageSliderUI) constructor.newInstance(new Object[] { this });
        }
        catch (Exception e)
        {
          logger.warning(e.getMessage());
          ui = new TickSliderUI(this);
        }
      }
      else
      {
        ui = new TickSliderUI(this);
      }

      // The element must have settings, track and thumb children, each with a mode attribute. Only
      // DataConversionException is caught below, so a missing child ends the method with an
      // exception.
      Element track = element.getChild("track");
      String trackMode = track.getAttributeValue("mode");

      if (trackMode.equals("paint"))
      {
        ui.trackMode = "paint";
        // In paint mode, the width and height attributes set the size, minimum, maximum and
        // preferred size alike. getIntValue throws DataConversionException for text that is not a
        // number.
        this.setSize(settings.getAttribute("width").getIntValue(),
                     settings.getAttribute("height").getIntValue());
        this.setMinimumSize(this.getSize());
        this.setMaximumSize(this.getSize());
        this.setPreferredSize(this.getSize());

      }
      else if (trackMode.equals("images"))
      {
        ui.trackMode = "images";

        Element images = track.getChild("images");
        ui.setTrackUrl(skin.buildResourceUrl(images.getAttributeValue("normal")));
        ui.setTrackFocusUrl(skin.buildResourceUrl(images.getAttributeValue("focus")));
      }
      else
      {
        // Any other track mode falls back to painting, as the thumb does below.
        ui.trackMode = "paint";
      }

      Element thumb = element.getChild("thumb");
      String thumbMode = thumb.getAttributeValue("mode");

      if (thumbMode.equals("paint"))
      {
        ui.thumbMode = "paint";
      }
      else if (thumbMode.equals("images"))
      {
        ui.thumbMode = "images";

        Element images = thumb.getChild("images");

        ui.setThumbUrl(skin.buildResourceUrl(images.getAttributeValue("normal")));
        ui.setThumbFocusUrl(skin.buildResourceUrl(images.getAttributeValue("focus")));

      }
      else
      {
        ui.thumbMode = "paint";
      }

      String sliderOrientation = settings.getAttributeValue("orientation");

      // Only the exact text "horizontal" gives a horizontal slider; a missing attribute or any
      // other value makes it vertical.
      if (sliderOrientation != null && sliderOrientation.equals("horizontal"))
      {
        setOrientation(SkinnedIntSlider.HORIZONTAL);
      }
      else
      {
        setOrientation(SkinnedIntSlider.VERTICAL);
      }

      // The UI is installed last, after its modes and image URLs are set; any earlier exception
      // leaves the old UI in place.
      setUI(ui);

    }
    catch (DataConversionException e)
    {
      logger.log(Level.WARNING, "", e);
    }
  }

 /**
  * Converts the internal value into a gain from -15 dB to +15 dB
  * for the tooltip.
  *
  * @return String
  */
  @Override
  public final String getToolTipText()
  {
    // Example: value 7500 gives 30 * 7500 / 10000 = 22.5, and 22.5 - 15 = 7.5 before rounding.
    // Value 0 gives -15 and value 10000 gives +15.
    double d = 30.0D * getValue() / 10000D;

    d = MathUtil.round(d - 15D, 2);
    return String.valueOf(d) + " dB";
  }

  public final void refresh()
  {
  }

  public final void reset()
  {
  }

  /**
   * This is registered as a change listener in the constructor, but it is empty, so value changes
   * do nothing here.
   */
  public final void stateChanged(ChangeEvent event)
  {
  }

  @Override
  public final void reset2()
  {
    // Goes back to the centre value, which the tooltip shows as 0 dB.
    setValue(5000);
  }

  @Override
  public final void processMouseEvent(MouseEvent mouseEvent)
  {
    super.processMouseEvent(mouseEvent);
  }
}
