/*
 * Wraps a Swing component in a JXLayer whose BusyLayerUI can lock the view to show a busy state.
 * The one-argument constructor builds the UI and the layer together, and showLoadingPane then
 * locks or unlocks that UI. The no-argument constructor leaves the component, layer and layerUi
 * fields null, so they must be assigned before setPaintColor or showLoadingPane is called.
 */
package solvato;

import java.awt.Color;
import java.awt.Point;
import java.util.logging.Logger;

import javax.swing.JComponent;

import org.jdesktop.jxlayer.JXLayer;

public class LoadingLayer {
    public JComponent component;
    public JXLayer layer;
    public BusyLayerUI layerUi;

    // Top-left point that centers an item of the given size inside the given area
    public static Point centeredPoint(int width, int height, int itemWidth, int itemHeight) {
        // For example, a 200 by 100 area and a 40 by 20 item give (100, 50), which is shifted to
        // (80, 40); integer division drops the odd halves.
        Point point = new Point(width / 2, height / 2);
        point.translate(-itemWidth / 2, -itemHeight / 2);
        return point;
    }

    public LoadingLayer() {
    }

    public LoadingLayer(JComponent component) {
        Logger.getLogger(this.getClass().getName());
        this.component = component;
        this.layerUi = new BusyLayerUI();
        this.layer = new JXLayer(this.component, this.layerUi);
    }

    public void setPaintColor(Color color) {
        this.layerUi.backgroundPainter.setFillPaint(color);
    }

    public JXLayer getLayer() {
        return this.layer;
    }

    public void showLoadingPane(boolean locked) {
        System.out.println("lay = " + this.layerUi);
        System.out.println("layerUI.getLayer() = " + this.layerUi.getLayer());
        System.out.println("layer = " + this.layer);
        System.out.println("layer.getView() = " + this.layer.getView());
        // The lock is applied only when the layer has a view; otherwise the call only logs, and
        // the lock state stays as it was.
        if (this.layer.getView() != null) {
            System.out.println("showLoadingPane-setLocked");
            this.layerUi.setLocked(locked);
        } else {
            System.out.println("showLoadingPane-couldn't show progress...view is null " + this.layerUi.getLayer());
        }

    }
}
