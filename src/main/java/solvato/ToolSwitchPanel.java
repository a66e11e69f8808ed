/*
 * Builds the top tool bar as three panels in a row. The centre panel holds mixer, file-archive
 * and, when feature 9 is available, master-effects toggles in one button group. The right panel
 * holds a menu toggle and a quit button, and the left panel can hold an activation button. One
 * instance is made by getOrCreate and reached through getInstance by key actions that call
 * selectArchive, selectMaster, selectMixer or reselect. refreshButtons picks the centre buttons
 * from the skin's XML, syncMasterSelection falls back to the mixer when a selected master button
 * is off screen, and updateUI reruns both.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jdom.Element;

public final class ToolSwitchPanel extends JPanel {
    /**
     * The bar image is loaded on the first paint and then cached for the life of the panel, so the
     * UM25 check for it is made only once.
     */
    private Image background;
    private JPanel centerPanel;
    private JPanel rightPanel, leftPanel;
    /**
     * Holds the mixer, archive and, when created, master buttons, so selecting one deselects the
     * others; the archive check box, the menu button and the quit button are outside it.
     */
    private ButtonGroup buttonGroup;
    /**
     * masterButton stays null unless feature 9 is available during construction, so each use of it
     * sits behind that feature check or a null test.
     */
    private LabeledCheckBox mixerButton, archiveButton, masterButton;
    private JPanel archivePanel;
    Rectangle2D bounds = new Rectangle2D.Double(0.0D, 0.0D, 135.0D, 50.0D);
    /**
     * Singleton holder. It is null until getOrCreate runs, and callers of getInstance fail before
     * then.
     */
    private static ToolSwitchPanel instance = null;
    LabeledCheckBox menuButton;
    private LabeledCheckBox archiveCheckBox;
    Point origin = new Point(0, 0);
    /**
     * Popup menu controller, assigned last in the constructor from the host's fileArchivePanel.
     */
    ToolSwitchPopupMenu controller;
    MainPanel host;
    private PanelFactory uiBinder;
    private Skin2 config;
    private ShortcutButton activateButton;


    /**
     * Returns null until getOrCreate has created the panel.
     */
    public static ToolSwitchPanel getInstance() {
        return instance;
    }

    /**
     * Creates the panel on the first call only. Later calls return the same instance and ignore
     * their host argument.
     */
    public static ToolSwitchPanel getOrCreate(MainPanel host) {
        if (instance == null) {
            instance = new ToolSwitchPanel(host);
        }

        return instance;
    }

    /**
     * Every child is built before layout: refreshButtons needs the mixer button, archive panel and
     * master button to exist, and syncMasterSelection runs only after all three panels are added.
     */
    private ToolSwitchPanel(MainPanel host) {
        this.host = host;
        this.uiBinder = PanelFactory.getInstance();
        // config must be set before refreshButtons runs. updateUI, which JPanel's constructor
        // calls before this body, skips its refresh while config is still null.
        this.config = Skin2.getInstance();
        ToolSwitchPanel self = this;
        this.setBackground(SkinManager.secondaryColor);
        // Only the height matters here: the panel has not been laid out, so getWidth is 0. The 35
        // matches the single 35-pixel row of the main layout.
        self.setPreferredSize(new Dimension(self.getWidth(), 35));
        self.leftPanel = new JPanel();
        self.leftPanel.setBorder(BorderFactory.createEmptyBorder(6, 10, 1, 10));
        self.leftPanel.setOpaque(false);
        self.centerPanel = new JPanel();
        self.centerPanel.setOpaque(false);
        // The centre panel uses a gapless FlowLayout with alignment 1, FlowLayout.CENTER. The
        // right panel below uses alignment 2, FlowLayout.RIGHT.
        FlowLayout flowLayout;
        (flowLayout = new FlowLayout()).setVgap(0);
        flowLayout.setHgap(0);
        flowLayout.setAlignment(1);
        self.centerPanel.setLayout(flowLayout);
        self.rightPanel = new JPanel();
        self.rightPanel.setOpaque(false);
        (flowLayout = new FlowLayout()).setVgap(0);
        flowLayout.setHgap(0);
        flowLayout.setAlignment(2);
        self.rightPanel.setLayout(flowLayout);
        TableLayout tableLayout;
        // Two fixed columns of 133 and 20 pixels, then -2 (TableLayout.PREFERRED) for the
        // activation button in cell 2,0. The single row is -1 (TableLayout.FILL).
        self.leftPanel.setLayout(new TableLayout(new double[][]{{133.0D, 20.0D, -2.0D}, {-1.0D}}));
        // The red activation button is created only when AudioPlayer reports isFree or
        // isProfessionalDemo; otherwise activateButton stays null.
        if (AudioPlayer.isFree() || AudioPlayer.isProfessionalDemo()) {
            JPanel leftPanel = self.leftPanel;
            ToolSwitchPanel panel2 = self;
            self.activateButton = new ShortcutButton();
            panel2.uiBinder.localize(panel2.activateButton, "activation/jdialog[@id='activation']/jbutton[@id='activate']");
            self.activateButton.setForeground(Color.white);
            self.activateButton.setBackground(Color.red);
            self.activateButton.setFont(SkinManager.getInstance().boldLabelFont);
            self.activateButton.setFocusable(false);
            self.activateButton.addActionListener(new ShowDialogAction(panel2));
            leftPanel.add(self.activateButton, "2,0");
        }

        self.buttonGroup = new ButtonGroup();
        ToolSwitchPanel panel = self;
        self.mixerButton = new LabeledCheckBox();
        self.mixerButton.setBackground(SkinManager.secondaryColor);
        self.mixerButton.setFocusable(false);
        ImageIcon icon;
        // Each button gets PNG icons with rollover states for the UM25 skin and GIF icons without
        // rollover otherwise. getResource returns null for a missing file, which makes the
        // ImageIcon constructor throw, so each named image must be on the classpath.
        if (SystemPreferences.getInstance().isUM25()) {
            self.mixerButton.setRolloverEnabled(true);
            self.mixerButton.setIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_mixer_25_off.png")));
            self.mixerButton.setSelectedIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_mixer_25_on.png")));
            self.mixerButton.setRolloverIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_mixer_25_focus.png")));
            self.mixerButton.setRolloverSelectedIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_mixer_25_on.png")));
        } else {
            self.mixerButton.setRolloverEnabled(false);
            icon = new ImageIcon(this.getClass().getResource("/res/pics/main/b_mixer.gif"));
            ImageIcon icon2 = new ImageIcon(this.getClass().getResource("/res/pics/main/b_mixer_selected.gif"));
            self.mixerButton.setIcon(icon);
            self.mixerButton.setSelectedIcon(icon2);
        }

        // The shortcut label and tool tip are display text only; this class registers no key
        // binding for them.
        self.mixerButton.setShortcutLabel("Alt+F1");
        self.mixerButton.setToolTipText("Mixer (Alt+F1)");
        // Item listeners hear both selection and deselection, so selecting another button in the
        // group also notifies this one.
        self.mixerButton.addItemListener(new MixerToggleListener(panel));
        self.buttonGroup.add(self.mixerButton);


        (tableLayout = new TableLayout(new double[][]{{-3.0D, -3.0D, -1.0D}, {-2.0D}})).setVGap(0);
        // The archive panel has two -3 (TableLayout.MINIMUM) columns for the archive button and
        // its check box, a -1 fill column, and one -2 preferred row, all with zero gaps.
        tableLayout.setHGap(0);
        self.archivePanel = new JPanel(tableLayout);
        self.archivePanel.setOpaque(false);
        self.archiveButton = new LabeledCheckBox();
        self.archiveButton.setFocusable(false);
        self.archiveButton.setShortcutLabel("Alt+F2");
        self.archiveButton.setToolTipText("FileArchive (Alt+F2)");
        if (SystemPreferences.getInstance().isUM25()) {
            self.archiveButton.setOpaque(false);
            self.archiveButton.setRolloverEnabled(true);
            self.archiveButton.setIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_archive_25_off.png")));
            self.archiveButton.setSelectedIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_archive_25_on.png")));
            self.archiveButton.setRolloverIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_archive_25_focus.png")));
            self.archiveButton.setRolloverSelectedIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_archive_25_on.png")));
        } else {
            self.archiveButton.setBackground(SkinManager.secondaryColor);
            self.archiveButton.setRolloverEnabled(false);
            self.archiveButton.setIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_archive.gif")));
            self.archiveButton.setSelectedIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_archive_selected.gif")));
        }

        self.archiveButton.setIconTextGap(0);
        // Minimum, preferred and maximum sizes are pinned to the icon's size, so the minimum-width
        // column comes out exactly as wide as the icon.
        Dimension size = new Dimension(self.archiveButton.getIcon().getIconWidth(), self.archiveButton.getIcon().getIconHeight());
        self.archiveButton.setSize(size);
        self.archiveButton.setMaximumSize(size);
        self.archiveButton.setPreferredSize(size);
        self.archiveButton.setMinimumSize(size);
        self.archiveButton.addItemListener(new ArchiveItemListener(self));
        self.buttonGroup.add(self.archiveButton);
        self.archivePanel.add(self.archiveButton, "0,0");
        // Companion check box beside the archive button. It is outside the button group, so it
        // toggles on its own and drives PopupMenuItemListener.
        self.archiveCheckBox = new LabeledCheckBox();
        if (SystemPreferences.getInstance().isUM25()) {
            self.archiveCheckBox.setRolloverEnabled(true);
            self.archiveCheckBox.setIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_archive_25_cb_off.png")));
            self.archiveCheckBox.setSelectedIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_archive_25_cb_on.png")));
            self.archiveCheckBox.setRolloverIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_archive_25_cb_focus.png")));
            self.archiveCheckBox.setRolloverSelectedIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_archive_25_cb_on.png")));
        } else {
            self.archiveCheckBox.setRolloverEnabled(false);
            self.archiveCheckBox.setIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_archive_cb.png")));
            self.archiveCheckBox.setSelectedIcon(new ImageIcon(this.getClass().getResource("/res/pics/main/b_archive_cb_on.png")));
            self.archiveCheckBox.setBackground(SkinManager.secondaryColor);
            self.archiveCheckBox.setOpaque(true);
        }

        self.archiveCheckBox.setFocusable(false);
        // The same pinning as for the archive button keeps the second minimum column equal to this
        // icon's width.
        size = new Dimension(self.archiveCheckBox.getIcon().getIconWidth(), self.archiveCheckBox.getIcon().getIconHeight());
        self.archiveCheckBox.setSize(size);
        self.archiveCheckBox.setMaximumSize(size);
        self.archiveCheckBox.setPreferredSize(size);
        self.archiveCheckBox.setMinimumSize(size);
        self.archiveCheckBox.addItemListener(new PopupMenuItemListener(self));
        self.archivePanel.add(self.archiveCheckBox, "1,0");

        // feature 9: master effects
        if (AudioPlayer.isFeatureAvailable(9)) {
            ToolSwitchPanel target = self;
            self.masterButton = new LabeledCheckBox();
            target.masterButton.setBackground(SkinManager.secondaryColor);
            target.masterButton.setFocusable(false);
            if (SystemPreferences.getInstance().isUM25()) {
                target.masterButton.setRolloverEnabled(true);
                ImageIcon rolloverSelectedIcon = new ImageIcon(target.getClass().getResource("/res/pics/main/b_master_25_on.png"));
                ImageIcon offIcon = new ImageIcon(target.getClass().getResource("/res/pics/main/b_master_25_off.png"));
                ImageIcon onIcon = new ImageIcon(target.getClass().getResource("/res/pics/main/b_master_25_on.png"));
                ImageIcon focusIcon = new ImageIcon(target.getClass().getResource("/res/pics/main/b_master_25_focus.png"));
                target.masterButton.setRolloverSelectedIcon(rolloverSelectedIcon);
                target.masterButton.setIcon(offIcon);
                target.masterButton.setSelectedIcon(onIcon);
                target.masterButton.setRolloverIcon(focusIcon);
            } else {
                target.masterButton.setRolloverEnabled(false);
                ImageIcon efxIcon = new ImageIcon(target.getClass().getResource("/res/pics/main/b_master_efx.png"));
                ImageIcon efxOnIcon = new ImageIcon(target.getClass().getResource("/res/pics/main/b_master_efx_on.png"));
                target.masterButton.setIcon(efxIcon);
                target.masterButton.setSelectedIcon(efxOnIcon);
            }

            target.masterButton.setShortcutLabel("Alt+F3");
            target.masterButton.setToolTipText("Master Effects (Alt+F3)");
            target.masterButton.addItemListener(new MasterEffectsToggleListener(target));
            self.buttonGroup.add(self.masterButton);
        }

        // refreshButtons has to run here, after all centre buttons exist. It does not touch the
        // menu button, which is built next and placed in the right panel.
        this.refreshButtons();
        self.menuButton = new LabeledCheckBox();
        if (SystemPreferences.getInstance().isUM25()) {
            self.menuButton.setRolloverEnabled(true);
            icon = new ImageIcon(this.getClass().getResource("/res/pics/main/b_menu_25_off.png"));
            ImageIcon selectedIcon = new ImageIcon(this.getClass().getResource("/res/pics/main/b_menu_25_on.png"));
            ImageIcon rolloverIcon = new ImageIcon(this.getClass().getResource("/res/pics/main/b_menu_25_focus.png"));
            ImageIcon rolloverSelectedIcon = new ImageIcon(this.getClass().getResource("/res/pics/main/b_menu_25_on.png"));
            self.menuButton.setIcon(icon);
            self.menuButton.setSelectedIcon(selectedIcon);
            self.menuButton.setRolloverIcon(rolloverIcon);
            self.menuButton.setRolloverSelectedIcon(rolloverSelectedIcon);
        } else {
            self.menuButton.setRolloverEnabled(false);
            icon = new ImageIcon(this.getClass().getResource("/res/pics/main/b_menu.gif"));
            ImageIcon selectedIcon = new ImageIcon(this.getClass().getResource("/res/pics/main/b_menu_selected.gif"));
            self.menuButton.setBackground(SkinManager.secondaryColor);
            self.menuButton.setIcon(icon);
            self.menuButton.setSelectedIcon(selectedIcon);
        }

        // The menu button is outside the button group, so its state does not depend on the mixer,
        // archive and master selection.
        LabeledCheckBox menu = self.menuButton;
        self.menuButton.addMouseListener(new MenuButtonMouseListener(self));
        self.menuButton.addItemListener(new MenuItemListener(self));
        self.menuButton.setToolTipText("Menu (Alt+M)");
        menu.setShortcutLabel("Alt+M");
        self.rightPanel.add(self.menuButton);
        TagRadioButton quitButton = new TagRadioButton();
        quitButton.setBackground(SkinManager.secondaryColor);
        quitButton.setFocusable(false);
        quitButton.setRolloverEnabled(false);
        quitButton.setIcon(new ImageIcon(self.getClass().getResource("/res/pics/main/b_quit.gif")));
        ImageIcon quitSelectedIcon = new ImageIcon(self.getClass().getResource("/res/pics/main/b_quit_selected.gif"));
        quitButton.setSelectedIcon(quitSelectedIcon);
        // Pressed and selected share one icon, so a click shows the same highlighted image.
        quitButton.setPressedIcon(quitSelectedIcon);
        quitButton.addActionListener(new ToggleFlagAction(self, quitButton));
        quitButton.setToolTipText("Quit (Alt+Q)");
        quitButton.setTag("Alt+Q");
        // the UM25 skin has no quit button in the bar
        if (!SystemPreferences.getInstance().isUM25()) {
            self.rightPanel.add(quitButton);
        }

        // Fixed 280-pixel left column, -1 (TableLayout.FILL) centre and fixed 250-pixel right
        // column, in one 35-pixel row.
        TableLayout mainLayout = new TableLayout(new double[][]{{280.0D, -1.0D, 250.0D}, {35.0D}});
        self.setLayout(mainLayout);
        self.add(self.leftPanel, "0,0");
        self.add(self.centerPanel, "1,0");
        self.add(self.rightPanel, "2,0");
        self.addMouseMotionListener(new PanelMotionListener(self));
        self.addMouseListener(new WebsiteClickListener(self));
        // Runs after every panel is added, so the isShowing test reflects the final set of centre
        // buttons.
        this.syncMasterSelection();
        this.controller = ToolSwitchPopupMenu.getInstance(host.fileArchivePanel);
    }


    public final JCheckBox getMenuButton() {
        return this.menuButton;
    }

    // shows only the buttons that the current skin defines
    private void refreshButtons() {
        // A null element means the current skin does not define that button, so the button is left
        // out of the centre panel.
        Element mixerElement = this.config.findXmlElement("toolswitchpanel/mixer");
        Element archiveElement = this.config.findXmlElement("toolswitchpanel/filearchive");
        Element masterElement = this.config.findXmlElement("toolswitchpanel/master");
        // The centre is cleared first, so repeated calls from updateUI rebuild it without
        // duplicates.
        this.centerPanel.removeAll();
        if (mixerElement != null) {
            this.centerPanel.add(this.mixerButton);
        }

        if (archiveElement != null) {
            this.centerPanel.add(this.archivePanel);
        }

        // The master button goes in only when the feature exists, which means masterButton is
        // non-null, and the skin defines it. A 30 by 10 empty label sits in front of it.
        if (AudioPlayer.isFeatureAvailable(9) && masterElement != null) {
            JLabel spacer;
            (spacer = new JLabel("")).setPreferredSize(new Dimension(30, 10));
            spacer.setOpaque(false);
            this.centerPanel.add(spacer);
            this.centerPanel.add(this.masterButton);
        }

        this.centerPanel.doLayout();
    }

    /**
     * Falls back to the mixer when the master button is selected but not on screen, for example
     * after refreshButtons left it out because the skin lacks toolswitchpanel/master. isShowing is
     * also false whenever the bar itself is not displayed, and the same switch happens then.
     */
    private void syncMasterSelection() {
        if (this.masterButton != null && this.masterButton.isSelected() && !this.masterButton.isShowing()) {
            this.selectMixer();
        }

    }

    @Override
    protected final void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        if (this.background == null) {
            if (SystemPreferences.getInstance().isUM25()) {
                // Toolkit.createImage can finish loading later; passing this as the observer to
                // drawImage lets Swing repaint when the pixels arrive.
                this.background = Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("/res/pics/main/um_bar_25.png"));
            } else {
                this.background = Toolkit.getDefaultToolkit().createImage(this.getClass().getResource("/res/pics/main/um_bar_21.gif"));
            }
        }

        graphics.drawImage(this.background, 0, 0, this);
    }

    public final void selectArchive() {
        // Nothing happens if the archive is already selected, and then no focus request is queued
        // either.
        if (!this.archiveButton.isSelected()) {
            this.archiveButton.setSelected(true);
            // setSelected has already fired the item listeners, and invokeLater runs the focus
            // task after the current event handling finishes.
            SwingUtilities.invokeLater(new FocusRequestTask(this));
        }

    }

    public final void selectMaster() {
        // The feature check comes first because masterButton is null without feature 9. With the
        // feature, the button is selected even when the skin has left it out of the centre.
        if (AudioPlayer.isFeatureAvailable(9) && !this.masterButton.isSelected()) {
            this.masterButton.setSelected(true);
        }

    }

    public final void selectMixer() {
        if (!this.mixerButton.isSelected()) {
            this.mixerButton.setSelected(true);
        }

    }

    // cycles mixer -> archive -> master (if shown) -> mixer
    public final void reselect() {
        // Example: with archive selected, feature 9 on and a skin without the master element, the
        // master button is not in the centre, isShowing is false, and the mixer is chosen. With
        // nothing selected, control reaches the last branches, which also select the mixer.
        if (this.mixerButton.isSelected()) {
            this.selectArchive();
        } else if (this.archiveButton.isSelected()) {
            // masterButton exists here because it was created under this same feature check.
            if (AudioPlayer.isFeatureAvailable(9)) {
                if (this.masterButton.isShowing()) {
                    this.selectMaster();
                    return;
                }
            }

            this.selectMixer();
        } else if (this.masterButton != null) {
            if (this.masterButton.isSelected()) {
                if (this.masterButton.isShowing()) {
                    this.selectMixer();
                    return;
                }
            }

            this.selectMixer();
        } else {
            this.selectMixer();
        }

    }

    @Override
    public final void updateUI() {
        super.updateUI();
        // JPanel's constructor calls updateUI before config is assigned, hence the check. On later
        // look-and-feel changes the centre buttons are rebuilt and the master fallback is checked
        // again.
        if (this.config != null) {
            this.refreshButtons();
            this.syncMasterSelection();
        }

    }


}
