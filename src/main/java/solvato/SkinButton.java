/*
 * A toggle button whose images, position and text style come from the skin XML. loadSkin or
 * loadSingleSkin finds an element; applySkinElement hides the button if that element is missing.
 * Otherwise it builds an ImageToggleButtonUI from the images child, places the button from the
 * settings child and installs the UI. The last path is remembered so updateUI reloads the same
 * skin. A separate integer mode is kept and passed to registered ButtonModeListeners.
 */
package solvato;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Element;

public class SkinButton extends ShortcutToggleButton
{
  protected Logger logger = Logger.getLogger(this.getClass().getName());

  private String skinName;
  protected String elementName;
  protected Player device;
  private Skin2 skin;
  
  /**
   * Starts at 2. setButtonMode changes it, and fireModeChanged reports the current value.
   */
  private int buttonMode = 2;
  private ArrayList modeListeners;
  
  protected int slot = 0;
  /**
   * Set to true by loadSingleSkin and never cleared in this class, so afterwards updateUI reloads
   * by single path.
   */
  protected boolean usesSingleSkin = false;

  public SkinButton()
  {
    this(null);
  }
  
  public SkinButton(Player device){
    this.skin = Skin2.getInstance();
    this.device = device;
    setOpaque(false);
    setFocusable(false);
    setBorderPainted(false);
    setFocusPainted(false);
    setContentAreaFilled(false);
    SkinLayout.addAltDragMover(this);
  }

  /**
   * The list is created when the first listener is added, so with no listeners both notify methods
   * return at once. Duplicate listeners are kept and notified once per entry.
   */
  public final void addModeListener(ButtonModeListener listener)
  {
    if (modeListeners == null)
    {
      modeListeners = new ArrayList(2);
    }
    modeListeners.add(listener);
  }

  public final void fireModeChanged()
  {
    if (modeListeners == null)
    {
      return;
    }
    Iterator iterator = modeListeners.iterator();

    for (;;)
    {
      if (iterator.hasNext())
      {
        ((ButtonModeListener) iterator.next()).buttonModeChanged(buttonMode);
        continue;
      }
      break;
    }
  }

  /**
   * Stores the mode and notifies every listener with it, even when the value has not changed.
   */
  public final void setButtonMode(int mode)
  {
    buttonMode = mode;
    if (modeListeners == null)
    {
      return;
    }
    Iterator iterator = modeListeners.iterator();

    for (;;)
    {
      if (iterator.hasNext())
      {
        ((ButtonModeListener) iterator.next()).buttonModeChanged(mode);
        continue;
      }
      break;
    }
  }

  /**
   * Reloads the button's skin.
   */
  @Override
  public void updateUI()
  {
    // Nothing reloads without a skin instance. Single-path mode takes priority over the parent/id
    // pair, and the pair is only used when both names are known.
    if (skin != null){
      if(usesSingleSkin){
        loadSingleSkin(skinName);
        return;
      }

      if (skinName != null && elementName != null){
        loadSkin(skinName, elementName);
      }
    }
  }

  public void loadSkin(String parentName, String elementName)
  {
    this.skinName = parentName;
    this.elementName = elementName;

    // The element is found by parent name and id; if the result is null, the button is hidden.
    Element element = skin.findElementWithId(parentName, elementName);

    applySkinElement(element);
  }

  public final void loadSingleSkin(String elementName)
  {
    this.skinName = elementName;
    usesSingleSkin = true;

    Element element = skin.findXmlElement(elementName);
    applySkinElement(element);
  }
  
  private void applySkinElement(Element element){
    // A new UI is built on every load, so image URLs from an earlier skin do not carry over.
    ImageToggleButtonUI ui = new ImageToggleButtonUI();
    
    if(skin == null){
      logger.warning("No skin loaded!");
      return;
    }

    try{
      if(element == null){
        //-- Element has not been found, so just hide the button
        setVisible(false);
        return;
      }
      
      setVisible(true);      

      // A missing images child throws a NullPointerException. The catch below logs it, and the
      // button stays visible with its previous UI.
      Element images = element.getChild("images");

      ui.setOffUrl(skin.buildResourceUrl(images.getAttributeValue("off")));
      ui.setOnUrl(skin.buildResourceUrl(images.getAttributeValue("on")));

      //-- Does the element have a "selected" attribute
      String selected = images.getAttributeValue("selected");
      if(selected != null)
        ui.setSelectedUrl(skin.buildResourceUrl(selected));

      String disabledSelected = images.getAttributeValue("disabled_selected");
      if(disabledSelected != null)
        ui.setDisabledSelectedUrl(skin.buildResourceUrl(disabledSelected));

      String disabledUrl = images.getAttributeValue("disabled");
      if(disabledUrl != null)
        ui.setDisabledUrl(skin.buildResourceUrl(disabledUrl));

      String focus = images.getAttributeValue("focus");
      // Rollover is turned on only when there is a focus image.
      if(focus != null){
        ui.setFocusUrl(skin.buildResourceUrl(focus));
        this.setRolloverEnabled(true);
      }
      else{
        ui.setFocusUrl(null);
        this.setRolloverEnabled(false);
      }

      Element settings = element.getChild("settings");

      //-- Apply settings if they have been set
      if(settings != null){
        //-- Setup position
        //-- if we have no device set, then we'll append nothing.
        String deviceId = "";
        
        // Position attributes are chosen per player. With player id 2 they are x2 and y2; with no
        // device they are plain x and y. A missing attribute throws, so setUI is skipped.
        if(device != null){
          deviceId = String.valueOf(device.getPlayerId());
        }
        
        setLocation(settings.getAttribute("x" + deviceId).getIntValue(),
                    settings.getAttribute("y" + deviceId).getIntValue());
      }

      // setUI comes last, after the text style is applied. If any earlier step fails, the button
      // keeps its previous UI.
      SkinLayout.applyTextStyle(element, this);

      this.setUI(ui);

    }
    catch(Exception e){

      // Failures are only logged, at INFO level, with the parent and element names.
      logger.log(Level.INFO, "Skin-Element not in skin " + skinName + "-" +
                 elementName + " -> ", e);
    }

  }
}
