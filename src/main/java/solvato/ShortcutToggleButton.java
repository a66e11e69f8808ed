package solvato;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

/**
 * This class represents a custom JToggleButton which allows the user to explicitly specify the button's 
 * various colors instead of using the defaults.  It also adds the antialiasing hints when they are enabled,
 * and its tooltip shows the keyboard shortcut bound to its action name.
 */
public class ShortcutToggleButton extends JToggleButton implements PanelActions
{
    /** The action name whose keyboard shortcut the tooltip shows. */
    protected String skinKey;

    private String shortcutText = null;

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
	public ShortcutToggleButton()
	{
		super();
	}

	/**
	 * @see javax.swing.JToggleButton#JToggleButton(javax.swing.Action)
	 */
	public ShortcutToggleButton(Action a)
	{
		super(a);
	}

	/**
	 * @see javax.swing.JToggleButton#JToggleButton(java.lang.String)
	 */
	public ShortcutToggleButton(String text)
	{
		super(text);
	}

	/**
	 * @see javax.swing.JToggleButton#JToggleButton(javax.swing.Icon)
	 */
	public ShortcutToggleButton(Icon icon)
	{
		super(icon);
	}

	/**
	 * @see javax.swing.JToggleButton#JToggleButton(java.lang.String, javax.swing.Icon)
	 */
	public ShortcutToggleButton(String text, Icon icon)
	{
		super(text, icon);
	}

	/**
	 * @see javax.swing.JToggleButton#JToggleButton(java.lang.String, boolean)
	 */
	public ShortcutToggleButton(String text, boolean selected)
	{
		super(text, selected);
	}

	/**
	 * @see javax.swing.JToggleButton#JToggleButton(javax.swing.Icon, boolean)
	 */
	public ShortcutToggleButton(Icon icon, boolean selected)
	{
		super(icon, selected);
	}

	/**
	 * @see javax.swing.JToggleButton#JToggleButton(java.lang.String, javax.swing.Icon, boolean)
	 */
	public ShortcutToggleButton(String text, Icon icon, boolean selected)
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
    
    /**
     * Returns the shortcut text of the keystroke bound to the action name.
     * On the first successful lookup the shortcut is appended to the tooltip.
     *
     * @return the shortcut text, or null if no keystroke is bound
     */
    public final String getShortcutText()
    {
        if (shortcutText == null && skinKey != null)
        {
            KeyStroke keyStroke = ShortcutManager.getInstance().findKeyStroke(skinKey);
            if (keyStroke != null)
            {
                String vk = KeyEvent.getKeyText(keyStroke.getKeyCode());
                String mod = KeyEvent.getKeyModifiersText(keyStroke.getModifiers());
                shortcutText = mod + "+" + vk;
                setToolTipText(getToolTipText() + " (" + shortcutText + ")");
            }
        }
        return shortcutText;
    }

    @Override
    public String getToolTipText()
    {
        if (shortcutText == null)
        {
            getShortcutText();
        }
        return super.getToolTipText();
    }

    public String getLabel()
    {
        return getShortcutText();
    }

    public void refresh()
    {
    }

    public void reset()
    {
    }

    /**
     * Lets the pad actions hand mouse events to the button.
     */
    @Override
    public void processMouseEvent(MouseEvent e)
    {
        super.processMouseEvent(e);
    }

	public final boolean toggleSelected()
	{
		this.setSelected(!this.isSelected());
		return this.isSelected();
	}
}
