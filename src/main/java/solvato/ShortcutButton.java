package solvato;

import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * A <code>ShortcutButton</code> is a button whose tooltip also shows the
 * keyboard shortcut bound to its action name.
 */
public class ShortcutButton extends RepeatButton implements PanelActions {

    /**
     * Simple implicit constructor.
     */
    public ShortcutButton() {
        // Only this constructor makes the button non-focusable.
        setFocusable(false);
    }

    /**
     * Calls superclass RepeatButton with text parameter.
     * 
     * @param text 
     */
    public ShortcutButton(String text) {
        super(text);
    }

    /**
     * Calls superclass RepeatButton with icon parameter.
     * 
     * @param icon 
     */
    public ShortcutButton(Icon icon) {
        super(icon);
    }

    /**
     * Constructs a shortcut button with label and actionName.
     * 
     * @param label label reference to localizer
     * @param actionName the current action command
     */
    public ShortcutButton(String label, String actionName) {
        // actionName selects the keystroke that is shown in the tooltip.
        this.actionName = actionName;
        PanelFactory.getInstance().localize(this, label);
    }

    /**
     * Returns the shortcut text of the keystroke bound to the action name.
     * On the first successful lookup the shortcut is appended to the tooltip.
     * 
     * @return the shortcut text, or null if no keystroke is bound
     */
    public final String getShortcutText() {
        // The result is cached only when a keystroke is found. Without one, every call looks it up
        // again and the tooltip stays unchanged.
        if (shortcutText == null) {
            KeyStroke keyStroke;
            keyStroke = ShortcutManager.getInstance().findKeyStroke(actionName);
            // If there is none, then this is null
            if (keyStroke != null) {
                String vk = KeyEvent.getKeyText(keyStroke.getKeyCode());
                String mod = KeyEvent.getKeyModifiersText(keyStroke.getModifiers());
                // Assigned before the tooltip call below, because getToolTipText re-enters this
                // method while shortcutText is null.
                shortcutText = mod + "+" + vk;
                // Runs once per button and appends the shortcut, e.g. " (Ctrl+S)", to the tooltip.
                setToolTipText(getToolTipText() + " (" + shortcutText + ")");
            }
        }
        return shortcutText;
    }

    /**
     * Returns the tooltip text, looking up the shortcut first if needed.
     * 
     * @return the tool text as string
     */
    @Override
    public String getToolTipText() {
        // Swing asks for the tooltip when it shows it, so the shortcut is added on first display.
        if (shortcutText == null) {
            getShortcutText();
        }
        return super.getToolTipText();
    }

    /**
     * Returns the shortcut text, not the button text.
     */
    public String getLabel() {
        return getShortcutText();
    }

    public void refresh() {
    }

    public void reset() {
    }
    private String shortcutText = null;
    protected String actionName;
}
