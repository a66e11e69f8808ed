/*
 * Toggle button for one fading mode: 0 X, 1 T, 2 C and 3 K. Selecting a mixer-mode button stores
 * its mode in FadingState. It then sets the line pair on both the main and the dual
 * FadingDisplayPanel, from a preset or, in mode 2, from the custom lines in the preferences, and
 * saves the mode. Buttons with the same xmlElement share a static model, so the mixer and playlist
 * buttons for one mode show the same selection. Playlist buttons change nothing themselves.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ItemEvent;

import javax.swing.DefaultButtonModel;
import javax.swing.JToggleButton;

public final class FadingModeButton extends PlayerItemBase {

  private int mode;

  /**
   * One static model per mode across all instances; an xmlElement outside the four names keeps the
   * button's own model.
   */
  private static DefaultButtonModel xModel = new JToggleButton.ToggleButtonModel();

  private static DefaultButtonModel tModel = new JToggleButton.ToggleButtonModel();

  private static DefaultButtonModel kModel = new JToggleButton.ToggleButtonModel();

  private static DefaultButtonModel cModel = new JToggleButton.ToggleButtonModel();

  private boolean playlistMode;

  public FadingModeButton(boolean playlistMode, int mode, String skinPath, String shortName, String xmlElement) {
    super(skinPath, shortName);
    this.playlistMode = playlistMode;

    if (xmlElement.equals("fadingModeX")) {
      setModel(xModel);
    } else if (xmlElement.equals("fadingModeK")) {
      setModel(kModel);
    } else if (xmlElement.equals("fadingModeT")) {
      setModel(tModel);
    } else if (xmlElement.equals("fadingModeC")) {
      setModel(cModel);
    }
    addItemListener(this);
    toggleable = true;
    if (playlistMode) {
      loadSingleSkin("dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/fadingpanel/togglebutton[@id='"
          + xmlElement + "']");
    } else {
      loadSingleSkin("mixer/switchable_panel/fadingpanel/togglebutton[@id='"
          + xmlElement + "']");
    }

    this.mode = mode;
  }

  public final void itemStateChanged(ItemEvent e) {
    if (!playlistMode) {
      // Only selection acts; the deselect event from the button losing the group selection is
      // ignored.
      if (e.getStateChange() == ItemEvent.SELECTED) {
        FadingState state = FadingState.getInstance();
        state.mode = mode;
        // Each case sets the fading line (left) and the fading display (right) of both panels as
        // start x, start y, end x, end y on the 0..100 by 0..50 grid.
        switch (mode) {
          case 0: { // X
            // X: two full diagonals that cross at x 50.
            FadingDisplayPanel.getInstance().getFadingLine().setCurve(0, 0, 100, 50);
            FadingDisplayPanel.getInstance().getFadingDisplay().setCurve(100, 0, 0, 50);
            FadingDisplayPanel.getDualInstance().getFadingLine().setCurve(0, 0, 100, 50);
            FadingDisplayPanel.getDualInstance().getFadingDisplay().setCurve(100, 0, 0, 50);
            break;
          }
          case 1: { // T
            // T: both lines vertical at x 50.
            FadingDisplayPanel.getInstance().getFadingLine().setCurve(50, 0, 50, 50);
            FadingDisplayPanel.getInstance().getFadingDisplay().setCurve(50, 0, 50, 50);
            FadingDisplayPanel.getDualInstance().getFadingLine().setCurve(50, 0, 50, 50);
            FadingDisplayPanel.getDualInstance().getFadingDisplay().setCurve(50, 0, 50, 50);
            break;
          }
          case 2: { // C: custom lines from the preferences
            byte[] customFading = SystemPreferences.getInstance().getLeftCustomFadingLine();
            // Bytes widen to int with their sign; values saved by the release handler lie in
            // 0..100, so they come back unchanged.
            state.leftStartX = (new Byte(customFading[0])).intValue();
            state.leftStartY = (new Byte(customFading[1])).intValue();
            state.leftEndX = (new Byte(customFading[2])).intValue();
            state.leftEndY = (new Byte(customFading[3])).intValue();

            customFading = SystemPreferences.getInstance().getRightCustomFadingLine();
            state.rightStartX = new Integer(customFading[0]);
            state.rightStartY = new Integer(customFading[1]);
            state.rightEndX = new Integer(customFading[2]);
            state.rightEndY = new Integer(customFading[3]);

            FadingDisplayPanel.getInstance().getFadingLine().setCurve(state.leftStartX,
                state.leftStartY, state.leftEndX, state.leftEndY);
            FadingDisplayPanel.getInstance().getFadingDisplay().setCurve(state.rightStartX,
                state.rightStartY, state.rightEndX, state.rightEndY);

            FadingDisplayPanel.getDualInstance().getFadingLine().setCurve(state.leftStartX,
                state.leftStartY, state.leftEndX, state.leftEndY);
            FadingDisplayPanel.getDualInstance().getFadingDisplay().setCurve(state.rightStartX,
                state.rightStartY, state.rightEndX, state.rightEndY);
            break;
          }
          case 3: { // K
            // K: both lines start at the middle of the top edge and run to opposite bottom
            // corners.
            FadingDisplayPanel.getInstance().getFadingLine().setCurve(50, 0, 100, 50);
            FadingDisplayPanel.getInstance().getFadingDisplay().setCurve(50, 0, 0, 50);
            FadingDisplayPanel.getDualInstance().getFadingLine().setCurve(50, 0, 100, 50);
            FadingDisplayPanel.getDualInstance().getFadingDisplay().setCurve(50, 0, 0, 50);
            break;
          }
          default: {}

        }

        // Saved only for mixer buttons and only on selection.
        SystemPreferences.getInstance().setMixerFadingMode(mode);
      }

    }
  }
}
