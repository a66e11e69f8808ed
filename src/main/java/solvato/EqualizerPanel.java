/*
 * Builds a skinned equalizer panel of 31 band sliders plus a gain slider. Each band slider sends
 * its value to the audio engine through its own listener, and the panel paints a curve through the
 * slider thumbs. Skin XML positions the panel, the sliders and the gain slider and supplies the
 * background image, and it is read again whenever Swing calls updateUI. Band values can be saved
 * to and loaded from preset files, or copied from the stored master fader values by
 * syncFromMaster. The sliders list is the shared state: its order is the band order used by the
 * listeners, presets and the painted curve.
 */
package solvato;

import JSX.ObjIn;
import JSX.ObjOut;

import com.solvato.preferences.SystemPreferences;
import com.solvato.widgets.master.UMEqualizerPreset;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.jdom.Attribute;
import org.jdom.Element;

public final class EqualizerPanel extends JPanel {
   private Skin2 skin;
   /**
    * Holds the 31 band sliders in band order; list index i is the band index given to that
    * slider's change listener and the index used for preset and master fader values.
    */
   public ArrayList sliders = new ArrayList(31);
   public SkinnedIntSlider gainSlider;
   /**
    * Fixed initial size, used as preferred, minimum and maximum size until loadSkin resizes the
    * panel to its background image.
    */
   private Dimension panelSize = new Dimension(950, 170);
   private Logger log = Logger.getLogger(this.getClass().getName());
   public MasterEqToggle toggle;
   int count;
   public EqMenuButton presetPanel;
   private BasicStroke stroke;


   public EqualizerPanel() {
      // Two-pixel line with round caps and joins, used for the curve drawn between thumb centres.
      this.stroke = new BasicStroke(2.0F, 1, 1);
      this.skin = Skin2.getInstance();
      this.setSize(this.panelSize);
      this.setBackground(Color.white);
      this.setPreferredSize(this.panelSize);
      this.setMinimumSize(this.panelSize);
      this.setMaximumSize(this.panelSize);
      this.doLayout();
      this.repaint();
      // Sliders must exist before loadSkin runs, because it positions them.
      this.buildSliders();
      this.loadSkin();
   }

   private void buildSliders() {
      // With a null layout, every child is placed only by the setLocation calls in loadSkin.
      this.setLayout(null);
      MasterEqToggle eqToggle;
      this.toggle = eqToggle = new MasterEqToggle(this);
      EqualizerPanel panel;
      (panel = this).add(eqToggle);

      // Each band gets a change listener carrying its index, plus a right-click reset listener and
      // a wheel listener.
      for(int index = 0; index < 31; ++index) {
         EqualizerSlider slider;
         (slider = new EqualizerSlider(null)).addChangeListener(new SliderChangeListener(panel, index, slider));
         slider.addMouseListener(new SliderResetListener(panel, slider));
         slider.addMouseWheelListener(new SliderWheelListener(panel, slider));
         panel.sliders.add(slider);
         panel.add(slider);
      }

      // The gain slider is kept out of the sliders list, so presets, master sync and the curve
      // leave it alone.
      this.gainSlider = new EqualizerGainSlider(null);
      (panel = this).gainSlider.addChangeListener(new SliderSyncListener(panel));
      panel.gainSlider.addMouseListener(new SliderResetListener2(panel));
      panel.gainSlider.addMouseWheelListener(new SliderWheelListener2(panel));
      this.add(this.gainSlider);
      this.presetPanel = new EqMenuButton(this);
      this.add(this.presetPanel);
   }

   private void loadSkin() {
      if(this.skin == null) {
         this.log.warning("No skin loaded!");
      } else {
         BackgroundPanelUI panelUI = new BackgroundPanelUI();
         try {
            Element equalizer;
            // A skin without an equalizer section hides the whole panel and leaves the sliders
            // where they are.
            if((equalizer = this.skin.findXmlElement("master_effects/equalizer")) == null) {
               this.setVisible(false);
               return;
            }

            this.setVisible(true);
            Element background = equalizer.getChild("background");
            URL backgroundUrl = this.skin.buildResourceUrl(background.getAttributeValue("img"));
            panelUI.backgroundUrl = backgroundUrl;
            Element settings = equalizer.getChild("settings");
            // If the settings element or its x/y attributes are missing or not integers, this
            // throws; the outer catch logs it and skips the remaining steps.
            this.setLocation(settings.getAttribute("x").getIntValue(), settings.getAttribute("y").getIntValue());
            Element eqSliders;
            if((eqSliders = equalizer.getChild("eqsliders")) != null) {
               Attribute xAttribute = eqSliders.getAttribute("x");
               Attribute yAttribute = eqSliders.getAttribute("y");
               Attribute spaceAttribute = eqSliders.getAttribute("space");
               // In the uniform layout, slider i sits at x + i * space on row y; for example, with
               // x = 20 and space = 30, the third slider lands at x = 80.
               if(xAttribute != null && yAttribute != null && spaceAttribute != null) {
                  int x = xAttribute.getIntValue();
                  int y = yAttribute.getIntValue();
                  int space = spaceAttribute.getIntValue();

                  EqualizerSlider slider;
                  for(Iterator it = this.sliders.iterator(); it.hasNext(); x += space) {
                     slider = (EqualizerSlider)it.next();
                     slider.setLocation(x, y);
                  }
               } else {
                  // Otherwise each slider child names its band by a 1-based id, so id 1 moves the
                  // first slider; a bad or out-of-range id is logged and only that entry is
                  // skipped.
                  List children;
                  if((children = eqSliders.getChildren("slider")) != null) {
                     Iterator it = children.iterator();

                     while(it.hasNext()) {
                        Object child = it.next();
                        Element sliderElement;
                        if(child != null && (sliderElement = (Element)child) != null) {
                           try {
                              EqualizerSlider slider;
                              if((slider = (EqualizerSlider)this.sliders.get(Integer.valueOf(sliderElement.getAttributeValue("id")).intValue() - 1)) != null) {
                                 slider.setLocation(Integer.valueOf(sliderElement.getAttributeValue("x")).intValue(), Integer.valueOf(sliderElement.getAttributeValue("y")).intValue());
                              }
                           } catch (Exception e) {
                              this.log.log(Level.WARNING, "", e);
                           }
                        }
                     }
                  }
               }
            }

            Element gainSettings;
            // If the gain slider has no settings entry, it stays where it is; non-numeric
            // coordinates are logged.
            if((gainSettings = this.skin.findXmlElement("master_effects/equalizer/slider[@id='mastereq_gain']/settings")) != null) {
               try {
                  int x = Integer.valueOf(gainSettings.getAttributeValue("x"));
                  int y = Integer.valueOf(gainSettings.getAttributeValue("y"));
                  this.gainSlider.setLocation(x, y);
               } catch (NumberFormatException e) {
                  this.log.log(Level.WARNING, "", e);
               }
            }

            // The panel takes the size of the background image, replacing the fixed initial size.
            this.setUI(panelUI);
            this.setSize(panelUI.background.getIconWidth(), panelUI.background.getIconHeight());
         } catch (Exception e) {
            this.log.log(Level.WARNING, "Skin is corrupt! Couldn\'t load lcd background image path.", e);
         }
      }
   }

   /**
    * Reads a preset with ObjIn and applies its band values only when there is exactly one value
    * per slider. Returns false, without changing any slider, for a null or missing file, a read
    * failure, a null band array or a count mismatch.
    */
   public final boolean loadPreset(File file) {
      if(file != null && file.exists()) {
         UMEqualizerPreset preset = null;
         boolean loaded = false;
         ObjIn in = null;

         try {
            preset = (UMEqualizerPreset)(in = new ObjIn(new FileReader(file))).readObject();
            loaded = true;
         } catch (IOException e) {
            this.log.log(Level.WARNING, "", e);
         } catch (ClassNotFoundException e) {
            this.log.log(Level.WARNING, "", e);
         } finally {
            if(in != null) {
               in.close();
            }
         }

         if(preset == null) {
            return false;
         } else {
            int[] bandValues;
            if((bandValues = preset.getBandValues()) == null) {
               this.log.warning("BandValues / presets of UMEqualizer = null!!! presets = " + preset);
               return false;
            } else {
               // On a count mismatch loaded goes back to false, so no slider is changed.
               if(bandValues.length != this.sliders.size()) {
                  loaded = false;
               } else {
                  int length = bandValues.length;

                  for(int i = 0; i < length; ++i) {
                     int bandValue = bandValues[i];
                     ((EqualizerSlider)this.sliders.get(i)).setValue(bandValue);
                  }
               }

               return loaded;
            }
         }
      } else {
         return false;
      }
   }

   @Override
   protected final void paintComponent(Graphics graphics) {
      Graphics2D g2d = (Graphics2D)graphics;
      // The superclass paints the skin background first, so the curve is drawn on top of it.
      super.paintComponent(graphics);
      Graphics2D g = g2d;
      EqualizerPanel panel = this;
      if(SystemPreferences.getInstance().isAntialiased()) {
         g.addRenderingHints(SkinManager.getInstance().renderingHints);
      }

      g.setColor(SkinManager.crossfaderLineColor.darker());
      g.setStroke(panel.stroke);
      Point previous = null;
      Iterator it = panel.sliders.iterator();

      // connect the thumb centres of all sliders into one curve
      while(it.hasNext()) {
         EqualizerSlider slider = (EqualizerSlider)it.next();
         ImageSliderUI sliderUI;
         if((sliderUI = (ImageSliderUI)slider.getUI()) != null) {
            Point center = sliderUI.getThumbOrigin();
            Image thumb = sliderUI.getThumbImage();
            // The thumb origin is its top-left corner, so adding half the image size gives the
            // centre; for example, origin (10, 40) with a 12x8 thumb gives (16, 44). That point is
            // then converted from slider to panel coordinates.
            center.translate(thumb.getWidth(null) / 2, thumb.getHeight(null) / 2);
            center = SwingUtilities.convertPoint(slider, center, panel);
            // The first slider has nothing to join, so 31 sliders with a UI give 30 segments.
            if(previous != null) {
               g.drawLine(previous.x, previous.y, center.x, center.y);
            }

            previous = center;
         }
      }

   }

   /**
    * Copies the stored master fader values into the sliders, index for index. Extra values beyond
    * the slider count are ignored, and sliders beyond the array keep their value. A changed value
    * also fires that slider's change listener. A null array leaves the sliders alone, but the
    * toggle is refreshed either way.
    */
   public final void syncFromMaster() {
      int[] faderValues;
      if((faderValues = SystemPreferences.getInstance().master_getMasterEQFaderValues()) != null) {
         for(int i = 0; i < this.sliders.size(); ++i) {
            if(i < faderValues.length) {
               int faderValue = faderValues[i];
               ((EqualizerSlider)this.sliders.get(i)).setValue(faderValue);
            }
         }
      }

      this.toggle.refresh();
   }

   /**
    * Stores each slider's value at its band index in a new preset and writes it with ObjOut.
    * Returns false, after logging, if the writer can't be opened or the write fails.
    */
   public final boolean savePreset(File file) {
      UMEqualizerPreset preset = new UMEqualizerPreset(this.sliders.size());

      for(int i = 0; i < this.sliders.size(); ++i) {
         JSlider slider = (JSlider)this.sliders.get(i);
         preset.getBandValues()[i] = slider.getValue();
      }

      ObjOut out = null;

      boolean saved;
      try {
         out = new ObjOut(new FileWriter(file));
         out.writeObject(preset);
         saved = true;
      } catch (IOException e) {
         this.log.log(Level.WARNING, "", e);
         saved = false;
      } finally {
         if(out != null) {
            out.close();
         }
      }

      return saved;
   }

   @Override
   public final void updateUI() {
      if(this.skin != null) {
         this.loadSkin();
      }
   }
}
