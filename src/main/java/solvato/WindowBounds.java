/*
 * Holds docked and alternate locations and sizes as public fields; the constructor passes only the
 * path to PanelSkinSettings.
 */
package solvato;

import java.awt.Dimension;
import java.awt.Point;

/**
 * An xml-based holder for panel window bounds
 */
final class WindowBounds extends PanelSkinSettings {
    public Point dockedLocation;
    public Point location2;
    public Dimension dockedSize;
    public Dimension size2;


    public WindowBounds(SamplePlayerPanel owner, String path) {
        super(path);
    }
}
