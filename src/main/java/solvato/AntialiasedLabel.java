/*
 * Label that merges the shared RenderHints.renderingHints into its Graphics before painting
 * whenever the UIManager flag "um.antialiased" is true. The constructors only pass their arguments
 * on to JXLabel.
 */
package solvato;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.UIManager;

import org.jdesktop.swingx.JXLabel;

public class AntialiasedLabel extends JXLabel {
	
	public AntialiasedLabel() {
	}

	public AntialiasedLabel(Icon icon) {
		super(icon);
	}

	public AntialiasedLabel(String text) {
		super(text);
	}

	public AntialiasedLabel(Icon icon, int horizontalAlignment) {
		super(icon, horizontalAlignment);
	}

	public AntialiasedLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
	}

	public AntialiasedLabel(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
	}

	/**
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	protected void paintComponent(Graphics graphics) {
        
        Graphics2D g2d = (Graphics2D) graphics;
        
		// UIManager.getBoolean returns false for an unset key, so labels paint without the extra
		// hints unless that flag is put into the defaults.
		if ( UIManager.getBoolean( "um.antialiased" ) )
        {
            g2d.addRenderingHints( RenderHints.renderingHints );
        }
		super.paintComponent( g2d );
	}
    
}
