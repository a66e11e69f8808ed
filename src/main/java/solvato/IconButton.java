package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.Timer;

import org.jdom.Element;

/**
 * A push button drawn with the images of the current skin.
 * The skin element holds the images (<code>off</code>, <code>on</code> and optionally <code>selected</code>,
 * <code>disabled</code>, <code>focus</code>) and the position in its <code>settings</code> child
 * (<code>x</code>/<code>y</code>, or <code>x1</code>/<code>y1</code>... for the deck of the button).
 */
public class IconButton extends ShortcutButton
{
  protected Logger logger = Logger.getLogger(this.getClass().getName());

  /** The deck of the button, or null. */
  protected Player device;

  private Skin2 skin;
  private String skinName;
  private String elementName;
  private boolean usesSingleSkin = false;

  private int buttonMode = 2;
  private ArrayList modeListeners;

  /** Fires the action again and again while the button is held down. */
  private Timer repeatTimer;

  public IconButton()
  {
    this((Player) null);
  }

  public IconButton(Player device)
  {
    super();
    initButton(device);
  }

  /**
   * @param context the path of the button's texts in the language file
   * @param id the id of the button, the action name of its shortcut
   */
  public IconButton(String context, String id)
  {
    this(null, context, id);
  }

  /**
   * @param device the deck of the button
   * @param context the path of the button's texts in the language file
   * @param id the id of the button, the action name of its shortcut
   */
  public IconButton(Player device, String context, String id)
  {
    super(context, id);
    initButton(device);
  }

  private void initButton(Player device)
  {
    this.skin = Skin2.getInstance();
    this.device = device;
    setOpaque(false);
    setFocusable(false);
    setBorderPainted(false);
    setFocusPainted(false);
    setContentAreaFilled(false);
  }

  public final void addModeListener(ButtonModeListener listener)
  {
    if (modeListeners == null)
    {
      modeListeners = new ArrayList(2);
    }
    modeListeners.add(listener);
  }

  /**
   * Tells the mode listeners the current mode again.
   */
  public final void fireModeChanged()
  {
    setButtonMode(buttonMode);
  }

  public final void setButtonMode(int mode)
  {
    buttonMode = mode;
    if (modeListeners == null)
    {
      return;
    }
    Iterator iterator = modeListeners.iterator();
    while (iterator.hasNext())
    {
      ((ButtonModeListener) iterator.next()).buttonModeChanged(mode);
    }
  }

  /**
   * Lets the button's timers and listeners hand mouse events to it.
   */
  @Override
  public void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
  }

  /**
   * Reloads the button's skin.
   */
  @Override
  public void updateUI()
  {
    if (skin != null)
    {
      if (usesSingleSkin)
      {
        loadSingleSkin(skinName);
        return;
      }
      if (skinName != null && elementName != null)
      {
        loadSkin(skinName, elementName);
      }
    }
  }

  /**
   * Skins the button from the element of the given id below the given path.
   */
  public void loadSkin(String parentName, String elementName)
  {
    this.skinName = parentName;
    this.elementName = elementName;
    usesSingleSkin = false;

    applySkinElement(skin.findElementWithId(parentName, elementName));
  }

  /**
   * Skins the button from the element at the given path.
   */
  public final void loadSingleSkin(String elementName)
  {
    this.skinName = elementName;
    usesSingleSkin = true;

    applySkinElement(skin.findXmlElement(elementName));
  }

  private void applySkinElement(Element element)
  {
    try
    {
      if (element == null)
      {
        // the skin has no such button
        setVisible(false);
        return;
      }
      setVisible(true);

      Element images = element.getChild("images");
      ImageToggleButtonUI ui = new ImageToggleButtonUI();
      ui.setOffUrl(skin.buildResourceUrl(images.getAttributeValue("off")));
      ui.setOnUrl(skin.buildResourceUrl(images.getAttributeValue("on")));

      String selected = images.getAttributeValue("selected");
      if (selected != null)
        ui.setSelectedUrl(skin.buildResourceUrl(selected));

      String disabled = images.getAttributeValue("disabled");
      if (disabled != null)
        ui.setDisabledUrl(skin.buildResourceUrl(disabled));

      String focus = images.getAttributeValue("focus");
      ui.setFocusUrl(focus != null ? skin.buildResourceUrl(focus) : null);
      setRolloverEnabled(focus != null);

      Element settings = element.getChild("settings");
      if (settings != null)
      {
        String deviceId = device != null ? String.valueOf(device.getPlayerId()) : "";
        setLocation(settings.getAttribute("x" + deviceId).getIntValue(),
                    settings.getAttribute("y" + deviceId).getIntValue());
      }

      setUI(ui);
      // a push button shows its "on" image while it is pressed
      setPressedIcon(new ImageIcon(skin.buildResourceUrl(images.getAttributeValue("on"))));
    }
    catch (Exception e)
    {
      logger.log(Level.INFO, "Skin-Element not in skin " + skinName + "-" + elementName + " -> ", e);
    }
  }

  /**
   * Sets whether the button keeps firing its action while it is held down.
   */
  public final void setMultiFire(boolean multiFire)
  {
    if (multiFire && repeatTimer == null)
    {
      repeatTimer = new Timer(100, new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          if (getModel().isArmed() && getModel().isPressed())
          {
            fireActionPerformed(new ActionEvent(IconButton.this, ActionEvent.ACTION_PERFORMED, getActionCommand()));
          }
        }
      });
      repeatTimer.setInitialDelay(400);
      addMouseListener(new MouseAdapter()
      {
        @Override
        public void mousePressed(MouseEvent e)
        {
          if (repeatTimer != null && isEnabled())
            repeatTimer.start();
        }

        @Override
        public void mouseReleased(MouseEvent e)
        {
          if (repeatTimer != null)
            repeatTimer.stop();
        }
      });
    }
    else if (!multiFire && repeatTimer != null)
    {
      repeatTimer.stop();
      repeatTimer = null;
    }
  }
}
