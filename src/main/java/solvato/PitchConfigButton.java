/*
 * Hand-cursor label that opens the pitch configuration dialog for its deck, can be moved with
 * AltDragMover, and takes its size, position and colours from the skin XML. applySkin reads a
 * "settings" child whose x and y attributes carry the player id as a suffix, so one skin entry
 * positions the button differently per deck. updateUI reapplies the same skin key after a
 * look-and-feel switch.
 */
package solvato;

import java.awt.Color;
import java.awt.Cursor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;

import org.jdom.DataConversionException;
import org.jdom.Element;

public final class PitchConfigButton
    extends JLabel
{

  private Skin2 skin;
  /**
   * Remembered so updateUI can reapply the same skin entry.
   */
  private String skinKey;
  private Logger logger = Logger.getLogger(getClass().getName());
  Player deck;

  public PitchConfigButton(Player deck)
  {
    this.deck = deck;
    skin = Skin2.getInstance();

    AltDragMover dragger = new AltDragMover(this);
    this.addMouseListener(dragger);
    this.addMouseMotionListener(dragger);
    this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

    this.addMouseListener(new PitchConfigButtonMouseListener(this));

    applySkin("dualsoundplayer/soundplayer/button[@id='pitch_config']");
    setOpaque(false);

  }

  /**
   * Hides the label when the skin has no entry for the key. The settings element must carry width,
   * height and the suffixed x/y attributes, because only DataConversionException is caught here.
   */
  private void applySkin(String skinKey)
  {
    this.skinKey = skinKey;

    if(skin == null)
    {
      logger.warning("No skin loaded!");
      return;
    }

    try
    {
      Element xmlSettings = skin.findXmlElement(skinKey);

      if(xmlSettings == null)
      {
        setVisible(false);
        return;
      }
      else
      {
        setVisible(true);
      }

      Element xmlSettingsPresentation = xmlSettings.getChild("settings");

      // Presentation
      if(xmlSettingsPresentation != null)
      {
        String stateText = "";

        // With a deck of id 1 the position is read from attributes "x1" and "y1"; without a deck
        // it falls back to plain "x" and "y".
        if(deck != null)
        {
          stateText = ""+deck.getPlayerId();
        }

        setSize(xmlSettingsPresentation.getAttribute("width").getIntValue(), xmlSettingsPresentation.getAttribute("height").getIntValue());

        setLocation(xmlSettingsPresentation.getAttribute("x"+stateText).getIntValue(), xmlSettingsPresentation.getAttribute("y"+stateText).getIntValue());

        String color = xmlSettingsPresentation.getAttributeValue("color");

        if(color != null)
        {
          // Color.decode accepts strings such as "#FF8800" or "0xFF8800".
          setForeground(Color.decode(color));
        }

        color = xmlSettingsPresentation.getAttributeValue("bgcolor");

        if(color != null)
        {
          setBackground(Color.decode(color));
        }
      }
    }
    catch(DataConversionException ex)
    {
      logger.log(Level.WARNING, "Skin is corrupt! "+skinKey+" -> ", ex);
    }
  }

  @Override
  public void updateUI()
  {
    // Laf switched
    super.updateUI();

    // JLabel's constructor calls updateUI before the skin field is assigned, so this check skips
    // skinning during construction.
    if(skin != null)
    {
      applySkin(skinKey);
    }
  }

}
