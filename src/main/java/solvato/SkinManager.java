package solvato;

import com.jidesoft.plaf.LookAndFeelFactory;
import com.l2fprod.gui.plaf.skin.Skin;
import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;
import com.l2fprod.util.OS;
import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.RenderingHints;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.FontUIResource;

import org.jdom.Attribute;
import org.jdom.Element;

public final class SkinManager {

  // color palette
  public static final Color accentColor = new Color(17, 88, 120);
  public static final Color secondaryColor = new Color(115, 126, 142);
  public static final Color thumbShadowColor = new Color(102, 129, 155);
  private static final Color slateBlue = new Color(153, 168, 189);
  public static final Color thumbColor = new Color(164, 180, 195);
  public static final Color desktopBackground = new Color(174, 187, 203);
  private static Color scrollBarBackground = new Color(200, 204, 208);
  private static Color thumbHighlightColor = new Color(224, 229, 234);
  public static final Color steelBlue = new Color(3823515);
  public static final Color black = new Color(0, 0, 0);
  public static final Color darkGrey = new Color(64, 64, 64);
  private static Color midGrey = new Color(92, 92, 92);
  public static final Color dimGrey = new Color(90, 90, 90);
  public static final Color softGrey = new Color(170, 170, 170);
  public static final Color paleBlue = new Color(209, 215, 218);
  public static final Color silver = new Color(210, 210, 210);
  private static final Color grey = new Color(234, 238, 239);
  public static final Color charcoal = new Color(4079166);
  private static Color burntOrange = new Color(170, 88, 10);
  public static final Color amber = new Color(203, 143, 56);
  public static final Color orange = new Color(222, 125, 30);
  private static Color selectionOrange = new Color(14923586);
  public static final Color cream = new Color(16699202);
  public static final Color goldenYellow = new Color(241, 203, 129);
  private static Color paleCream = new Color(252, 241, 220);
  public static final Color ivory = new Color(255, 247, 231);
  private static final Color canaryYellow = new Color(255, 252, 236);
  public static final Color wheat = new Color(13673304);
  public static Color brightAmber = new Color(14548992);
  public static final Color goldBorder = new Color(213, 167, 75);
  private static final Color softGold = new Color(250, 214, 138);
  private static final Color cornsilk = new Color(255, 247, 231);
  private static final Color darkGreen = new Color(78, 126, 35);
  public static final Color white = new Color(255, 255, 255);
  public static final Color textBlack = Color.black;
  public static final Color warningRed = new Color(200, 76, 0);
  private static final Color lightGreen = new Color(228, 255, 206);

  public RenderingHints renderingHints = new RenderingHints(null);

  public static Color headlineBackground = midGrey;
  public static Color headlineForeground = white;
  public static Color tableHeaderBackground = midGrey;
  public static Color tableHeaderForeground = white;
  public static Color highlightForeground = brightAmber;
  public static Color tableBackground = ivory;
  public static Color tableForeground = black;
  public static Color tableAltBackground = paleCream;
  public static Color focusSelectionForeground = textBlack;
  public static Color selectionForeground = textBlack;
  public static Color focusSelectionBackground = goldenYellow;
  public static Color selectionBackground = new Color(14540253);
  public static Color labelForeground = white;
  public static Color labelFocus = goldBorder;
  public static Color toggleBackgroundOn = selectionOrange;
  public static Color toggleBackground = darkGrey;
  public static Color toggleForeground = white;
  public static Color toggleForegroundOn = white;
  public static Color toggleFocus = goldBorder;
  public static Color playlistFileForeground = burntOrange;
  public static Color gridColor = tableBackground;
  public static Color fileLoadedForeground = new Color(52224);
  public static Color fileAlreadyPlayedColor = dimGrey;
  public static boolean verticalLines = true;
  public static boolean horizontalLines = true;
  public static Color tableBorderColor = null;
  private static Color treeGridColor = tableForeground;
  public static Color specialGroupsForeground = accentColor;
  public static Color alertColor = Color.red;
  public static Color crossfaderLineColor = new Color(12488768);
  public static Color fadingDurationColor = new Color(15773697);
  private static final Color mustard = new Color(13801728);
  public static Color player1Color = Color.red;
  public static Color player2Color = Color.green;

  private static SkinManager instance = null;

  /**
   * The default label font of the current look and feel.
   */
  public Font baseFont;

  /**
   * Bold variant of the label font with size 13.
   */
  public Font titleFont;

  /**
   * The label font with size 11, also installed as the default label font.
   */
  public Font labelFont;

  /**
   * The base font with size 10.
   */
  public Font smallFont;

  /**
   * The label font in bold.
   */
  public Font boldLabelFont;

  /**
   * The small font in bold with size 10.
   */
  public Font smallBoldFont;

  /**
   * Font for toggle buttons.
   */
  public static Font toggleFont;

  /**
   * The base font in bold with size 12.
   */
  public Font headerFont;

  /**
   * The base font in bold with size 9.
   */
  public Font tinyBoldFont;

  /**
   * Bold font with size 8.
   */
  public Font microBoldFont;

  private Logger logger = Logger.getLogger(getClass().getName());

  private Skin2 skinSettings;

  private SkinManager() {

    logger = Logger.getLogger(getClass().getName());

    // Anti-aliasing
    renderingHints.put(RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);

    renderingHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_DEFAULT);

    renderingHints.put(RenderingHints.KEY_INTERPOLATION,
        RenderingHints.VALUE_INTERPOLATION_BICUBIC);

    renderingHints.put(RenderingHints.KEY_COLOR_RENDERING,
        RenderingHints.VALUE_COLOR_RENDER_SPEED);

    renderingHints.put(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);

    renderingHints.put(RenderingHints.KEY_TEXT_ANTIALIASING,
        RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

    renderingHints.put(RenderingHints.KEY_ALPHA_INTERPOLATION,
        RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED);

    if (SystemPreferences.getInstance().isAntialiased()) {
      System.getProperties().put("swing.aatext", "true");
      System.setProperty("swing.aatext", "true");
    }
    UIManager.put("um.antialiased", SystemPreferences.getInstance().isAntialiased());

    // enable improved drag and drop gestures
    System.setProperty("sun.swing.enableImprovedDragGesture", "true");

    FileUtils2.getResourcePath("/res");
  }

  public static synchronized SkinManager getInstance() {
    if (instance == null) {
      instance = new SkinManager();
      FontUIResource baseFontResource = new FontUIResource("SansSerif", Font.PLAIN, 12);
      baseFontResource.deriveFont(Font.PLAIN, 12.0f);

      OS.isMacintosh();

      instance.baseFont = UIManager.getFont("Label.font");

      instance.labelFont = instance.baseFont.deriveFont(Font.PLAIN, 11f);
      instance.boldLabelFont = instance.labelFont.deriveFont(Font.BOLD);

      instance.titleFont = instance.labelFont.deriveFont(Font.BOLD, 13.0f);
      instance.smallFont = instance.baseFont.deriveFont(Font.PLAIN, 10f);
      instance.baseFont.deriveFont(Font.PLAIN, 9f);
      instance.tinyBoldFont = instance.baseFont.deriveFont(Font.BOLD, 9f);
      instance.microBoldFont = instance.tinyBoldFont.deriveFont(Font.BOLD, 8f);
      instance.smallBoldFont = instance.smallFont.deriveFont(Font.BOLD);
      instance.headerFont = instance.baseFont.deriveFont(Font.BOLD, 12f);

      // Laf deko
      LookAndFeelFactory.setDefaultStyle(0);

      toggleFont = new JToggleButton().getFont().deriveFont(Font.PLAIN);
    }
    return instance;
  }

  public final void loadThemePack(final URL themePack) {
    if (themePack != null) {
      try {
        Skin skin;
        if ((skin = SkinLookAndFeel.loadThemePack(themePack)) != null) {
          SkinLookAndFeel.setSkin(skin);
          if (OS.getJDKVersion() >= OS.JDK1_4) {
            setLookAndFeelDecorated(true);
          }

          UIManager.setLookAndFeel(new SkinLookAndFeel());
        }
      } catch (Exception exc) {
        logger.log(Level.WARNING, "", exc);
      }
    }
  }

  private void setLookAndFeelDecorated(final boolean state) {
    try {
      // Use reflection to set the look and feel decoration of frames and dialogs
      final Class<?> classToCheck = JFrame.class;
      final Method method =
          classToCheck.getMethod("setDefaultLookAndFeelDecorated", new Class[] {boolean.class});
      if (state) {
        method.invoke(null, new Object[] {Boolean.TRUE});
      } else {
        method.invoke(null, new Object[] {Boolean.FALSE});
      }

      final Class<?> classToCheckDialog = JDialog.class;
      final Method methodDialog =
          classToCheckDialog.getMethod("setDefaultLookAndFeelDecorated", new Class[] {boolean.class});
      if (state) {
        methodDialog.invoke(null, new Object[] {Boolean.TRUE});
      } else {
        methodDialog.invoke(null, new Object[] {Boolean.FALSE});
      }
    } catch (NoSuchMethodException nsme) {
      logger.log(Level.WARNING, "", nsme);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
  }

  public final void applySkin(final URL urrl, final String scheme) {
    applySkinAndRefresh(urrl, scheme, true);
  }

  private void applySkinAndRefresh(final URL urrl, final String scheme, final boolean refresh) {
    int loadResult;
    // a result of 1 marks a successfully loaded skin
    if ((loadResult = skinSettings.loadSkin(urrl)) == 1) {
      SystemPreferences.getInstance().setSkinColorScheme(scheme);

      loadColorScheme();

      // refresh the open windows and menus with the new look and feel
      SwingUtilities.updateComponentTreeUI(MainWindow.getInstance());
      if (MainMenu.instance != null) {
        SwingUtilities.updateComponentTreeUI(MainMenu.getInstance(null));
      }
      if (ToolSwitchPopupMenu.instance != null) {
        SwingUtilities.updateComponentTreeUI(ToolSwitchPopupMenu.getInstance(null));
      }
      if (ArchivePopupMenu.instance != null) {
        SwingUtilities.updateComponentTreeUI(ArchivePopupMenu.getInstance(null));
      }
      if (GroupPopupMenu.instance != null) {
        SwingUtilities.updateComponentTreeUI(GroupPopupMenu.getInstance(null));
      }
      if (SetupDialog.instance != null) {
        if (SetupDialog.instance != null) {
          SwingUtilities.updateComponentTreeUI(SetupDialog.getInstance());
        }
      }

      if (DualSoundPlayerPanel.instance != null) {
        SwingUtilities.updateComponentTreeUI(((PlaylistTable) DualSoundPlayerPanel.getInstance().firstPlayer.playlist.table).getMouseHandler().getPopupMenu());
        SwingUtilities.updateComponentTreeUI(((PlaylistTable) DualSoundPlayerPanel.getInstance().secondPlayer.playlist.table).getMouseHandler().getPopupMenu());
        SwingUtilities.updateComponentTreeUI(DualSoundPlayerPanel.getInstance().firstPlayer.playlist.mouseHandler.popupMenu);
        SwingUtilities.updateComponentTreeUI(DualSoundPlayerPanel.getInstance().secondPlayer.playlist.mouseHandler.popupMenu);
      }
      try {
        // now apply sizes
        final Dimension preferredSize = skinSettings.getSize();
        MainWindow.getInstance().applySkinSize(preferredSize);
      } catch (Exception exc) {
        logger.log(Level.WARNING, "Skin is corrupt! Couldn't read all settings", exc);
      }

      if (refresh) {
        MainWindow.getInstance().setLocationRelativeTo(null);
      }
      MainWindow.getInstance().applyWindowState();
    }
  }

  public final void installUiDefaults() {

    UIManager.put("Desktop.background", desktopBackground);

    UIManager.put("ScrollBar.background", scrollBarBackground);
    UIManager.put("ScrollBar.thumb", thumbColor);
    UIManager.put("ScrollBar.thumbShadow", thumbShadowColor);
    UIManager.put("ScrollBar.thumbHighlight", thumbHighlightColor);

    UIManager.put("Slider.thumb", Color.red);

    UIManager.put("ToolTip.foreground", SkinManager.textBlack);
    UIManager.put("ToolTip.background", SkinManager.goldenYellow);
    UIManager.put("ToolTip.border", BorderFactory.createLineBorder(accentColor));
    UIManager.put("ToolTip.borderInactive", new Color(0, 0, 0));
    UIManager.put("ToolTip.backgroundInactive", new Color(0, 0, 0));
    UIManager.put("ToolTip.foregroundInactive", new Color(0, 0, 0));

    UIManager.put("Table.dndBackground", new Color(244, 219, 170));
    UIManager.put("Table.selectionBackground", SkinManager.focusSelectionBackground);
    UIManager.put("Table.selectionForeground", SkinManager.focusSelectionForeground);
    UIManager.put("Table.foreground", SkinManager.tableForeground);
    UIManager.put("Table.background", SkinManager.tableBackground);
    UIManager.put("Table.gridColor", SkinManager.ivory.brighter());
    UIManager.put("Table.focusCellHighlightBorder", BorderFactory.createMatteBorder(1, 1, 1, 1,
        SkinManager.goldBorder));

    new BorderUIResource(BorderFactory.createLineBorder(Color.GREEN));

    UIManager.put("List.focusCellHighlightBorder", BorderFactory.createMatteBorder(1, 1, 1, 1,
        SkinManager.goldBorder));

    UIManager.put("List.background", white);
    UIManager.put("List.foreground", black);
    UIManager.put("List.selectionBackground", goldenYellow);
    UIManager.put("List.selectionForeground", black);

    UIManager.put("ComboBox.selectionForeground", black);
    UIManager.put("ComboBox.selectionBackground", goldenYellow);

    // for main menu
    UIManager.put("MenuItem.selectionForeground", textBlack);
    UIManager.put("MenuItem.selectionBackground", SkinManager.selectionOrange);
    UIManager.put("Menu.selectionForeground", textBlack);
    UIManager.put("Menu.selectionBackground", SkinManager.selectionOrange);
    UIManager.put("menuText", "#000000");
    UIManager.put("Menu.foreground", "#000000");

    UIManager.put("RadioButtonMenuItem.selectionForeground", textBlack);
    UIManager.put("RadioButtonMenuItem.selectionBackground", SkinManager.selectionOrange);
    UIManager.put("CheckBoxMenuItem.selectionForeground", textBlack);
    UIManager.put("CheckBoxMenuItem.selectionBackground", SkinManager.selectionOrange);

    UIManager.put("Label.font", labelFont);

    UIManager.put("TitlePane.disableShade", Boolean.TRUE);

    UIManager.put("Tree.line", treeGridColor);
    UIManager.put("Tree.hash", treeGridColor);

    TriangleIcon downIcon = new TriangleIcon(true, new Dimension(8, 6), new Color(11184810));
    downIcon.alignment = 4;

    TriangleIcon upIcon = new TriangleIcon(false, new Dimension(8, 6), new Color(11184810));
    upIcon.alignment = 4;

    UIManager.put("ColumnHeaderRenderer.downIcon", downIcon);
    UIManager.put("ColumnHeaderRenderer.upIcon", upIcon);

    final URL themepack = getClass().getResource("/res/skins/umthemepack2_1.zip");
    if (themepack != null) {
      loadBundledThemePack(themepack);
    } else {
      logger.warning("Couldn't found themepack = " + skinSettings.getLnfSource());
    }
  }

  private void loadBundledThemePack(final URL themepack) {
    try {
      if (themepack != null) {
        loadThemePack(themepack);
      }
    } catch (Exception e) {
      logger.log(Level.WARNING, "", e);
    }
  }

  public final void applyConfiguredSkin() {
    final URL skinURL = SystemPreferences.getInstance().getSkin();
    logger.info("use skin = " + skinURL);
    skinSettings = Skin2.getInstance();
    final Stopwatch stopwatch = new Stopwatch(true);
    stopwatch.start();
    System.out.println(" Skin wird geladen");
    System.out.println("skinURL = " + skinURL);
    applySkinAndRefresh(skinURL, SystemPreferences.getInstance().getSkinColorScheme(), false);
    stopwatch.stopWithLabel("applySkin - finished.");
    stopwatch.start();
    loadColorScheme();
    stopwatch.stopWithLabel("skinit.");
  }

  private void loadColorScheme() {
    if (skinSettings == null) {
      logger.warning("No skin loaded!");
      return;
    }

    // defaults
    specialGroupsForeground = accentColor;

    headlineForeground = white;
    headlineBackground = midGrey;

    tableHeaderForeground = white;
    tableHeaderBackground = midGrey;
    tableBorderColor = null;

    tableForeground = black;
    tableAltBackground = paleCream;
    tableBackground = ivory;
    highlightForeground = brightAmber;

    focusSelectionForeground = textBlack;
    focusSelectionBackground = goldenYellow;

    labelForeground = white;
    labelFocus = goldBorder;

    toggleBackgroundOn = selectionOrange;
    toggleBackground = darkGrey;
    toggleForeground = white;
    toggleForegroundOn = white;
    toggleFocus = goldBorder;

    playlistFileForeground = burntOrange;

    fileLoadedForeground = new Color(12323081);
    fileAlreadyPlayedColor = dimGrey;
    verticalLines = true;
    horizontalLines = true;

    treeGridColor = tableForeground;
    specialGroupsForeground = accentColor;

    if (skinSettings.isNativeLnf()) {
      // take the basic colors from the native look and feel

      tableHeaderForeground = UIManager.getColor("TableHeader.foreground");
      tableHeaderBackground = UIManager.getColor("TableHeader.background");

      toggleBackground = UIManager.getColor("ToggleButton.background");
      toggleForegroundOn = toggleForeground = UIManager.getColor("ToggleButton.foreground");
      toggleBackgroundOn = toggleBackground;
    }
    try {
      final String currentColorscheme = SystemPreferences.getInstance().getSkinColorScheme();
      final Element colorSchemes =
          skinSettings.findXmlElement("lnf/colorschemes/colorscheme[@id='" + currentColorscheme + "']");

      Element color = XPathQuery.query(colorSchemes, "color[@id='headline']");
      if (color != null) {
        String value;
        if ((value = color.getAttributeValue("fgcolor")) != null) {
          headlineForeground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("bgcolor")) != null) {
          headlineBackground = Color.decode(value);
        }
      }

      color = XPathQuery.query(colorSchemes, "color[@id='table_header']");
      if (color != null) {
        String value;
        if ((value = color.getAttributeValue("fgcolor")) != null) {
          tableHeaderForeground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("bgcolor")) != null) {
          tableHeaderBackground = Color.decode(value);
        }
      }

      if ((color = XPathQuery.query(colorSchemes, "color[@id='table']")) != null) {
        String value;
        if ((value = color.getAttributeValue("bordercolor")) != null) {
          tableBorderColor = Color.decode(value);
        }

        if ((value = color.getAttributeValue("fgcolor")) != null) {
          tableForeground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("bgcolor")) != null) {
          tableBackground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("bgcolor2")) != null) {
          tableAltBackground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("highlight_fgcolor")) != null) {
          highlightForeground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("selection_fgcolor")) != null) {
          selectionForeground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("focus_selection_fgcolor")) != null) {
          focusSelectionForeground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("selection_bgcolor")) != null) {
          selectionBackground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("focus_selection_bgcolor")) != null) {
          focusSelectionBackground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("file_in_playlist_fgcolor")) != null) {
          playlistFileForeground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("file_already_played")) != null) {
          fileAlreadyPlayedColor = Color.decode(value);
        }

        if ((value = color.getAttributeValue("gridcolor")) != null) {
          gridColor = Color.decode(value);
        }

        final Attribute attribute;
        if ((attribute = color.getAttribute("vertical_lines")) != null) {
          verticalLines = attribute.getBooleanValue();
        }

        final Attribute attribute2;
        if ((attribute2 = color.getAttribute("horizontal_lines")) != null) {
          horizontalLines = attribute2.getBooleanValue();
        }

        if ((value = color.getAttributeValue("file_loaded_fgcolor")) != null) {
          fileLoadedForeground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("selection_bordercolor")) != null) {
          Color.decode(value);
        }
      }

      if ((color = XPathQuery.query(colorSchemes, "color[@id='tree']")) != null) {
        String value;
        if ((value = color.getAttributeValue("gridcolor")) != null) {
          treeGridColor = Color.decode(value);
        }

        value = color.getAttributeValue("specialgroups_fgcolor");
        if (value != null) {
          specialGroupsForeground = Color.decode(value);
        }
      }

      if ((color = XPathQuery.query(colorSchemes, "color[@id='label']")) != null) {
        String value;
        if ((value = color.getAttributeValue("fgcolor")) != null) {
          labelForeground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("focus")) != null) {
          labelFocus = Color.decode(value);
        }

        if ((value = color.getAttributeValue("on")) != null) {
          Color.decode(value);
        }
      }

      if ((color = XPathQuery.query(colorSchemes, "color[@id='toggleButton']")) != null) {

        String value;
        final Element element;
        if ((element = color.getChild("font")) != null && (value =
            element.getAttributeValue("size")) != null) {
          try {
            toggleFont = toggleFont.deriveFont(Float.valueOf(value).floatValue());
          } catch (NumberFormatException e) {
          }
        }


        if ((value = color.getAttributeValue("bgcolor")) != null) {
          toggleBackground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("fgcolor")) != null) {
          toggleForeground = Color.decode(value);
        }

        if ((value = color.getAttributeValue("focus")) != null) {
          toggleFocus = Color.decode(value);
        }

        if ((value = color.getAttributeValue("fgcolor_on")) != null) {
          toggleForegroundOn = Color.decode(value);
        }

        if ((value = color.getAttributeValue("bgcolor_on")) != null) {
          toggleBackgroundOn = Color.decode(value);
        }
      }

      fadingDurationColor = new Color(15773697);
      Element element;
      if ((element =
          skinSettings.findXmlElement("dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/fadingpanel/fading_display/fadingduration")) != null) {
        String value;
        if ((value = element.getAttributeValue("fgcolor")) != null) {
          fadingDurationColor = Color.decode(value);
        }
      }

      crossfaderLineColor = new Color(12488768);
      if ((element =
          skinSettings.findXmlElement("dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/fadingpanel/fading_display/crossfaderline")) != null) {
        String value;
        if ((value = element.getAttributeValue("fgcolor")) != null) {
          crossfaderLineColor = Color.decode(value);
        }
      }

      player1Color = Color.red;
      player2Color = Color.green;
      if ((element =
          skinSettings.findXmlElement("dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/fadingpanel/fading_display/fadinglines")) != null) {
        String value;
        if ((value = element.getAttributeValue("player1")) != null) {
          player1Color = Color.decode(value);
        }
        if ((value = element.getAttributeValue("player2")) != null) {
          player2Color = Color.decode(value);
        }
      }
    } catch (Exception exc) {
      logger.log(Level.WARNING, "Skin is corrupt! Couldn'r read all lnf-settings", exc);
    }


    // now set some color specific stuff
    UIManager.put("TaskPaneContainer.useGradient", false);
    UIManager.put("TaskPaneContainer.background", UIManager.getColor("Panel.background"));

    UIManager.put("TaskPane.specialTitleBackground", headlineBackground);
    UIManager.put("TaskPane.specialTitleForeground", headlineForeground);
    UIManager.put("TaskPane.specialTitleOver", headlineForeground.brighter());
    UIManager.put("TaskPane.background", SkinManager.white);

    UIManager.put("Tree.hash", treeGridColor);
    UIManager.put("Table.dndBackground", new Color(244, 219, 170));
    UIManager.put("Table.selectionBackground", SkinManager.focusSelectionBackground);
    UIManager.put("Table.selectionForeground", SkinManager.focusSelectionForeground);
    UIManager.put("Table.foreground", SkinManager.tableForeground);
    UIManager.put("Table.background", SkinManager.tableBackground);
    UIManager.put("Table.gridColor", SkinManager.ivory.brighter());
    UIManager.put("Table.focusCellHighlightBorder", BorderFactory.createMatteBorder(1, 1, 1, 1,
        SkinManager.goldBorder));
  }

  public final void useSystemLookAndFeel() {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (Exception exc) {
      logger.log(Level.WARNING, "", exc);
    }

    setLookAndFeelDecorated(false);
    JFrame.setDefaultLookAndFeelDecorated(false);
  }
}
