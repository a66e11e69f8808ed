/*
 * A shared controller for Swing tooltips. The singleton sets the delays of the shared
 * ToolTipManager, follows the tooltip preference, and is added as a mouse listener to each
 * registered component. Press, release, drag and wheel events reach the manager as mouse moves, so
 * the manager keeps tracking the pointer during those events. A component takes part only after
 * register is called on it.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;
import javax.swing.event.MouseInputAdapter;

public final class TooltipController extends MouseInputAdapter implements MouseWheelListener, PreferenceChangeListener {

  private static TooltipController instance;
  
  /**
   * Created lazily on the first call.
   */
  public static TooltipController getInstance() {
    if (TooltipController.instance == null) {
      TooltipController.instance = new TooltipController();
    }

    return TooltipController.instance;
  }

  private ToolTipManager toolTipManager = null;



  // Methods =====================================================================================

  public final void preferenceChange(final PreferenceChangeEvent event) {
    // Only the tooltip preference key matters, and the current setting is read back from
    // SystemPreferences rather than from the event.
    if (event.getKey().equals("g.showTooltips")) {
      this.toolTipManager.setEnabled(SystemPreferences.getInstance().isToolTipEnabled());
    }
  }

  /**
   * Tooltips reshow at once when the pointer moves between components, appear after 10 ms and
   * vanish after 5000 ms. They start disabled when the preference is off.
   */
  private TooltipController() {
    this.toolTipManager = ToolTipManager.sharedInstance();
    this.toolTipManager.setReshowDelay(0);
    this.toolTipManager.setDismissDelay(5000);
    this.toolTipManager.setInitialDelay(10);
    if(!SystemPreferences.getInstance().isToolTipEnabled()) {
      this.toolTipManager.setEnabled(false);
    }
    
   // Registering here keeps the manager in step with later preference changes.
   SystemPreferences.getInstance().addPreferencesChangeListener(this);
  }

  public final void mouseWheelMoved(final MouseWheelEvent mouseEvent) {
    this.toolTipManager.mouseMoved(mouseEvent);
  }

  public final void mouseDragged(final MouseEvent mouseEvent) {
    super.mouseDragged(mouseEvent);
    this.toolTipManager.mouseMoved(mouseEvent);
  }

  public final void mouseEntered(final MouseEvent mouseEvent) {
    super.mouseEntered(mouseEvent);
  }

  /**
   * Exit events are not passed on to the manager.
   */
  public final void mouseExited(final MouseEvent mouseEvent) {}

  public final void mousePressed(final MouseEvent mouseEvent) {
    super.mousePressed(mouseEvent);
    this.toolTipManager.mouseMoved(mouseEvent);
  }

  public final void mouseReleased(final MouseEvent mouseEvent) {
    super.mouseReleased(mouseEvent);
    this.toolTipManager.mouseMoved(mouseEvent);
  }

  /**
   * Registers the component with ToolTipManager and adds this controller for wheel, button and
   * motion events. Calling it twice adds each listener twice.
   */
  public final void register(final JComponent component) {
    
    this.toolTipManager.registerComponent(component);
    component.addMouseWheelListener(this);
    component.addMouseListener(this);
    component.addMouseMotionListener(this);
  }

}
