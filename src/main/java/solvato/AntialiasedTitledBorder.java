package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The <code>AntialiasedTitledBorder</code> is a TitledBorder that adds antialiasing rendering hints when antialiasing
 * is enabled in the system preferences.
 */
public final class AntialiasedTitledBorder extends TitledBorder
{
    
    /**
     * @param border
     * @param title
     * @param titleJustification
     * @param titlePosition
     * @param titleFont
     * @param titleColor
     */
    public AntialiasedTitledBorder(Border border, String title, int titleJustification, 
            int titlePosition, Font titleFont, Color titleColor)
    {
        super(border, title, titleJustification, titlePosition, titleFont, titleColor);
    }
	
	/* (non-Javadoc)
	 * @see javax.swing.border.TitledBorder#paintBorder(java.awt.Component, java.awt.Graphics, int, int, int, int)
	 */
	@Override
	public final void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		Graphics2D g2d = (Graphics2D) g;
		
		// addRenderingHints changes the caller's Graphics itself, not a copy. The hints therefore
		// stay in effect for whatever is painted with it after the border.
		if (SystemPreferences.getInstance().isAntialiased())
		{
			g2d.addRenderingHints(SkinManager.getInstance().renderingHints);
		}
		
		// The same Graphics2D is handed on, so the title text is drawn with the added hints.
		super.paintBorder(c, g2d, x, y, width, height);
	}
}
