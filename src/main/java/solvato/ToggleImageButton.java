/*
 * A small two-state button drawn from two images that are rendered once at construction. State 0
 * uses the normal image and state 1 the pressed one; both are 10 by 10 faces whose light and dark
 * edges are swapped. The mouse listener changes state and clicks and then calls onStateChanged,
 * which subclasses override to react.
 */
package solvato;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

public class ToggleImageButton extends JComponent {
	/**
	 * 0 paints the normal image and 1 the pressed one; any other value paints nothing.
	 */
	public int state = 0;
	/**
	 * Counts left presses for the mouse listener. It starts at 1, so the first left press reaches
	 * the 2 needed to latch.
	 */
	int clicks = 1;
	private final BufferedImage pressedImage = new BufferedImage(30, 30, BufferedImage.TYPE_INT_ARGB);
	private final BufferedImage normalImage = new BufferedImage(30, 30, BufferedImage.TYPE_INT_ARGB);
    
	public ToggleImageButton() {
         
		renderImage(0);
		renderImage(1);
                 
		this.addMouseListener(new ToggleImageButtonMouseListener(this));       
	}

	private void renderImage(final int state) {
        
                 
		Graphics2D g=null;
                 
		switch(state) {
		case 0:
			g = (Graphics2D)normalImage.getGraphics();
			break;
		case 1:
			g = (Graphics2D)pressedImage.getGraphics();
			break;
		}

		g.setRenderingHints(SkinManager.getInstance().renderingHints);
                 
		g.setColor(Color.black);
		// A black 15 by 15 square forms the frame around the 10 by 10 face drawn at 2,2.
		g.fillRect(0,0,15,15);             
                 
		if(state==0) {
			g.setPaint(new GradientPaint(-1,-1,Color.white,5,5,Color.black));            
			g.fillRect(2,2,10, 10);
			
			//draw 3d Border
			
			g.setColor(new Color(100,100,100));
			// In the normal image the bottom and right edges are lighter than the top and left.
			g.drawLine(12,2,12,12);
			g.drawLine(12,12,2,12);
			
			g.setColor(new Color(60,60,60));
			g.drawLine(2,2,2,12);
			g.drawLine(2,2,12,2);
		} else {
			g.setPaint(new GradientPaint(-1,-1,Color.white,6,6,Color.black));
			g.fillRect(2,2,10, 10);
			
			//draw 3d Border
			
			g.setColor(new Color(140,140,140));
			
			// In the pressed image the shading is reversed, with the top and left edges lighter
			// than the bottom and right.
			g.drawLine(2,2,2,12);
			g.drawLine(2,2,12,2);
			
			g.setColor(new Color(60,60,60));
			
			g.drawLine(12,2,12,12);
			g.drawLine(12,12,2,12);
		}       
	}

	public void onStateChanged() {      
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;

		switch (this.state) {
		case 0:
			// Both images are drawn offset by 2,2 inside the component.
			g2.drawImage(normalImage, 2, 2, null);
			break;
		case 1:             
			g2.drawImage(pressedImage, 2, 2, null);
		}
	}   
}
