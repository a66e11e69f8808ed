package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * A table cell renderer that adds the antialiasing rendering hints when antialiasing is enabled.
 */
public class AntialiasedTableCellRenderer extends DefaultTableCellRenderer
{
	@Override
	protected void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;

		if (SystemPreferences.getInstance().isAntialiased())
		{
			g2.addRenderingHints(SkinManager.getInstance().renderingHints);
		}

		super.paintComponent(g2);
	}
}
