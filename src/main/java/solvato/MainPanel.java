/*
 * Holds the main area's panels and switches which one the card panel shows: mixer, master effects,
 * file archive or file explorer. MainWindow.initializeMainPanel fills the package-visible fields
 * and adds the card names before any show method runs, since each show method uses both the card
 * panel and the tool switch panel. Each switch also marks a tool in the tool switch panel, and all
 * but the explorer store the chosen tool in SystemPreferences so startup can restore it. The file
 * archive can be undocked into its own frame, and FileArchiveWindowListener puts it back when that
 * frame closes.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.logging.Logger;

import javax.swing.JPanel;

public final class MainPanel extends JPanel {

  transient DualSoundPlayerPanel    dualSoundPlayer;

  public transient LibraryPanel fileArchivePanel;
  transient ToolSwitchPanel         toolSwitchPanel;
  transient AppContext              mixerPanel;
  transient MasterEffectsPanel      masterEffectsPanel;
  transient JPanel                  cardPanel;
  transient Logger                  logger;

  /**
   * True while the archive lives in the card panel and false while it sits in undockedFrame; it
   * starts docked.
   */
  private boolean                   fileArchiveDocked = true;

  /**
   * Null while docked and again after the undocked frame closes, which tells showFileArchive to
   * build a new frame.
   */
  IconFrame                         undockedFrame;

  /**
   * Created on the first showFileExplorer call and kept for later calls.
   */
  private FileExplorerPanel         fileExplorerPanel;

  public MainPanel() {
    this.logger = Logger.getLogger(getClass().getName());
  }

  public final void updateUI() {
    super.updateUI();
  }

  public final void showFileExplorer() {

    // The explorer is added under the "fileexplorer" card only once; later calls just show it.
    if (this.fileExplorerPanel == null) {
      this.fileExplorerPanel = new FileExplorerPanel();
      this.cardPanel.add(this.fileExplorerPanel, "fileexplorer");
    }

    CardLayout cardLayout;
    (cardLayout = (CardLayout) this.cardPanel.getLayout()).show(this.cardPanel, "fileexplorer");
    // Marks the archive entry in the tool switch panel, as showFileArchive does, but stores no
    // preference.
    this.toolSwitchPanel.selectArchive();
  }

  public final void showFileArchive() {
    if (this.fileArchiveDocked) {
      CardLayout cardLayout;
      (cardLayout = (CardLayout) this.cardPanel.getLayout()).show(this.cardPanel, "filearchive");
      this.toolSwitchPanel.selectArchive();
    } else {
      // Only the first undock builds the frame; while it exists, later calls only bring it to the
      // front.
      if (this.undockedFrame == null) {
        // The panel leaves the card area before it is added to the undocked frame, so the card
        // name no longer refers to it.
        CardLayout cardLayout;
        (cardLayout = (CardLayout) this.cardPanel.getLayout()).removeLayoutComponent(this.fileArchivePanel);
        this.cardPanel.remove(this.fileArchivePanel);
        this.undockedFrame = new IconFrame();

        String faTitle = Localizer.getInstance().getString("filearchive/jframe[@id='undocked']/label");

        this.undockedFrame.setTitle("MixStation :: " + faTitle);
        this.undockedFrame.setName("faFrame");
        // 0 is DO_NOTHING_ON_CLOSE, so the frame is not disposed directly;
        // FileArchiveWindowListener first moves the panel back and then disposes the frame itself.
        this.undockedFrame.setDefaultCloseOperation(0);
        this.undockedFrame.setResizable(true);
        this.undockedFrame.addWindowListener(new FileArchiveWindowListener(this));
        this.undockedFrame.setSize(800, 600);

        // LoadingLayer.centeredPoint gets the screen size and the frame's own size, so setSize
        // must run before this step.
        Component closeTo = this.undockedFrame;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        closeTo.setLocation(LoadingLayer
            .centeredPoint(screenSize.width, screenSize.height, closeTo.getWidth(), closeTo.getHeight()));

        // WindowStateStore learns of the frame here, and saveAll writes its state when the frame
        // closes.
        WindowStateStore.getInstance().registerFrame(this.undockedFrame);

        this.undockedFrame.add(this.fileArchivePanel);
        this.fileArchivePanel.setVisible(true);
        this.undockedFrame.setVisible(true);
      }

      this.undockedFrame.toFront();
      // The main card panel no longer holds the archive, so the tool switch marks the mixer
      // instead.
      this.toolSwitchPanel.selectMixer();
    }
    // This runs for both docked and undocked archives, so a restart restores the archive either
    // way.
    SystemPreferences.getInstance().setSwitchTool("filearchive");
  }

  /**
   * Applies the new state at once: true shows the archive card, and false opens or raises the
   * undocked frame.
   */
  public final void setFileArchiveDocked(boolean fileArchiveDocked) {
    this.fileArchiveDocked = fileArchiveDocked;
    this.showFileArchive();

  }

  /**
   * When the feature check fails, the shown card, the tool selection and the preference all stay
   * unchanged.
   */
  public final void showMasterEffects() {

    // feature 9 enables the master effects
    if (AudioPlayer.isFeatureAvailable(9)) {
      ((CardLayout) this.cardPanel.getLayout()).show(this.cardPanel, "master_effects");
      this.toolSwitchPanel.selectMaster();
      SystemPreferences.getInstance().setSwitchTool("master_effects");
    }
  }

  public final void showMixer() {
    ((CardLayout) this.cardPanel.getLayout()).show(this.cardPanel, "mixer");
    this.toolSwitchPanel.selectMixer();
    SystemPreferences.getInstance().setSwitchTool("mixer");
  }
  
}
