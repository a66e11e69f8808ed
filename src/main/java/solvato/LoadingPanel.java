/*
 * A JXPanel base class that shows a busy state while content loads in the background. startLoading
 * marks the panel busy, which sets its alpha to half and makes paint draw a centred animated
 * image, or the loading text when the image is off, over the normal painting; it then starts a
 * BackgroundTask worker given this panel. setBusy(false) restores full opacity and removes the
 * overlay. setEnabled passes the new state down to every nested component.
 */
package solvato;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.JXPanel;

/**
 * This class represents a panel that can have a delayed loading process. If its state is set to busy, it will
 * render itself semi-transparent and display a loading animation or a text in its center area.
 *
 */
public abstract class LoadingPanel extends JXPanel
{
    /**
     * Loaded once in the static block and shared by all panels, so flushing it in setBusy affects
     * every instance.
     */
    private static Image loadingImage;
    private boolean showSpinner = true;
    
    private String loadingText = "Loading...";
    /**
     * Starts true, so a new panel paints grayed out with the overlay until setBusy(false) is
     * called.
     */
    private boolean busy = true;
    
    static 
    {
        ImageIcon ii = new ImageIcon(LoadingPanel.class.getResource("/res/pics/stuff/ajax-loader.gif"));
        loadingImage = ii.getImage(); 
        loadingImage.setAccelerationPriority(1.0f);
    }
    
    public LoadingPanel()
    {
        this.logger = Logger.getLogger(this.getClass().getName());
    }

    public final SwingWorker startLoading()
    {
        this.setDoubleBuffered(true);
        this.setBusy(true);
        SwingWorker bt = new BackgroundTask(this);
        // execute runs the worker off the event thread; the returned worker lets callers wait for
        // or cancel it.
        bt.execute();
        return bt;
    }
    
    Logger logger = Logger.getLogger(this.getClass().getName());
    
    protected abstract void loadContent();
    
    /**
     * Sets the panels busy state.
     */
    public final void setBusy(boolean busy)
    {
        this.busy = busy;
        if (!this.busy)
        {
            // Releases the image's cached pixel data; it is loaded again the next time it is
            // drawn.
            loadingImage.flush();
            this.setAlpha(1.0f);
        }
        else
        {
            // this should "gray out" the panel (opacity of 50%)
            this.setAlpha(0.5f);
        }
        this.repaint();
    }
    
    protected final void refreshLayout()
    {
        this.validate();
        this.repaint();
    }
    
    @Override
    public void paint(Graphics g)
    {
        // Panel and children paint first so the overlay lands on top of them.
        super.paint(g);

        Graphics2D g2 = (Graphics2D)g;        
        if(this.busy)
        {
            
            if (showSpinner && loadingImage != null)
            {
                // draw spinner
                double spinnerX = (this.getWidth() / 2) - (loadingImage.getWidth(null) / 2);
                // Integer division runs before widening: a 300-wide panel with a 32-wide image
                // gives 150 - 16 = 134 for x.
                double spinnerY = (this.getHeight() / 2) - (loadingImage.getHeight(null) / 2);
                g2.translate(spinnerX, spinnerY);
                g2.drawImage(loadingImage, 0, 0, this);
                g2.translate(-spinnerX, -spinnerY);
            }
            else
            {
                // draw text
                Rectangle2D bounds = g2.getFontMetrics().getStringBounds(this.loadingText, g2);
                double x = (this.getWidth() / 2) - (bounds.getWidth() / 2);
                double y = (this.getHeight() / 2) - (bounds.getHeight() / 2);
                // Translating, drawing at 0,0 and translating back leaves the Graphics transform
                // as it was for later painting.
                g2.translate(x, y);
                g2.drawString(loadingText, 0, 0);
                g2.translate(-x, -y);
            }
        }
    }
    
    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        setChildrenEnabled(this, enabled);
    }
    
    // set the enabled state of all components in the container, recursively
    private void setChildrenEnabled(Container container, boolean enabled)
    {
        for (Component component : container.getComponents())
        {
            component.setEnabled(enabled);
            if (component instanceof Container)
            {
                setChildrenEnabled((Container) component, enabled);
            }
        }
    }

}
