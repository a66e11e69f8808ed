/*
 * Holds one shared set of Java2D rendering hints, filled once during class initialization, that
 * favours smooth shapes, text and bicubic image scaling while picking speed for colour and alpha
 * handling.
 */
package solvato;

import java.awt.RenderingHints;

import javax.swing.UIManager;

public final class RenderHints extends UIManager {

	/**
	 * Shared instance, so a put on it is seen by every later reader of this field.
	 */
	public static RenderingHints renderingHints = null;

	static {
		renderingHints = new RenderingHints(null);
		renderingHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		renderingHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_DEFAULT);
		renderingHints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		renderingHints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);
		renderingHints.put(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
		renderingHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		renderingHints.put(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED);
	}

}
