package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JTextArea;

/**
 * The <code>AntialiasedTextArea</code> is a JTextArea that adds antialiasing rendering hints when antialiasing
 * is enabled in the system preferences.
 */
public final class AntialiasedTextArea extends JTextArea
{
	public AntialiasedTextArea()
    {
	    super();
	}
	
	public AntialiasedTextArea(int rowCount, int columnCount)
	{
	    super(rowCount, columnCount);
	}

	/* (non-Javadoc)
     * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    @Override
    protected final void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        
        // This reads the system preferences, not the UI defaults used by AntialiasedSpinner. The
        // hints are added to the passed Graphics before the text is painted.
        if (SystemPreferences.getInstance().isAntialiased())
        {
            g2.addRenderingHints(SkinManager.getInstance().renderingHints);
        }
        
        super.paintComponent(g2);
    }
}
