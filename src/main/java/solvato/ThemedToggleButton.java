package solvato;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ItemListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

/**
 * This class represents a custom JToggleButton which allows the user to explicitly specify the button's 
 * various colors instead of using the defaults.  It also adds the antialiasing hints when they are enabled.
 */
public class ThemedToggleButton extends JToggleButton
{
    /** Colors for the selected state. */
    private Color onBackground = UIManager.getColor("checkbox.bgc.on");
    private Color onForeground = UIManager.getColor("checkbox.fgc.on");

    /** Foreground color. */
    private Color foreground = UIManager.getColor("checkbox.fgc");

    /** Background color. */
    private Color background = UIManager.getColor("checkbox.bgc");

    /** Focus color. */
    private Color focusForeground = UIManager.getColor("checkbox.fgc.focus");

	/**
	 * @see javax.swing.JToggleButton#JToggleButton()
	 */
	public ThemedToggleButton()
	{
		super();
	}

	/**
	 * @see javax.swing.JToggleButton#JToggleButton(javax.swing.Action)
	 */
	public ThemedToggleButton(Action a)
	{
		super(a);
	}

	/**
	 * @see javax.swing.JToggleButton#JToggleButton(java.lang.String)
	 */
	public ThemedToggleButton(String text)
	{
		super(text);
	}

	/**
	 * @see javax.swing.JToggleButton#JToggleButton(javax.swing.Icon)
	 */
	public ThemedToggleButton(Icon icon)
	{
		super(icon);
	}

	/**
	 * @see javax.swing.JToggleButton#JToggleButton(java.lang.String, javax.swing.Icon)
	 */
	public ThemedToggleButton(String text, Icon icon)
	{
		super(text, icon);
	}

	/**
	 * @see javax.swing.JToggleButton#JToggleButton(java.lang.String, boolean)
	 */
	public ThemedToggleButton(String text, boolean selected)
	{
		super(text, selected);
	}

	/**
	 * @see javax.swing.JToggleButton#JToggleButton(javax.swing.Icon, boolean)
	 */
	public ThemedToggleButton(Icon icon, boolean selected)
	{
		super(icon, selected);
	}

	/**
	 * @see javax.swing.JToggleButton#JToggleButton(java.lang.String, javax.swing.Icon, boolean)
	 */
	public ThemedToggleButton(String text, Icon icon, boolean selected)
	{
		super(text, icon, selected);
	}

    public Color getCheckBackground()
    {
		return background;
	}

	public void setCheckBackground(Color background)
    {
		this.background = background;
	}

    public Color getOnBackground()
    {
		return onBackground;
	}

	public void setOnBackground(Color onBackground)
    {
		this.onBackground = onBackground;
	}

    public Color getCheckForeground()
    {
		return foreground;
	}

	public void setCheckForeground(Color foreground)
    {
		this.foreground = foreground;
	}

    public Color getFocusForeground()
    {
		return focusForeground;
	}

	public void setFocusForeground(Color focusForeground)
    {
		this.focusForeground = focusForeground;
	}

    public Color getOnForeground()
    {
		return onForeground;
	}

	public void setOnForeground(Color onForeground)
    {
		this.onForeground = onForeground;
	}
	
	/* (non-Javadoc)
     * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    @Override
    protected void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;

        if (UIManager.getBoolean("um.antialiased"))
		{
			g2.addRenderingHints(RenderHints.renderingHints);
		}
        
        super.paintComponent(g2);
    }
    
    public final void paintComponentDirect(Graphics2D g)
    {
        super.paintComponent(g);
    }
	
	/**
	 * This method sets the selected state of the button without notifying its item listeners.
	 * It does this by removing the item listeners while setting the selected state.
	 */
    public final void setSelectedSilently(boolean selected, boolean doPaint)
    {
        // temporarily remove the item listeners of this button
        ItemListener[] savedItemListeners = this.getItemListeners();
        for (ItemListener listener : savedItemListeners)
        {
            this.removeItemListener(listener);
        }

        // set visual state of this particular button
        this.setSelected(selected);

        // re-add the item listeners
        for (ItemListener listener : savedItemListeners)
        {
            this.addItemListener(listener);
        }
    }
    
	public final boolean toggleSelected()
	{
		this.setSelected(!this.isSelected());
		return this.isSelected();
	}
}
