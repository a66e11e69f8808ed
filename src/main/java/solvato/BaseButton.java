package solvato;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * Base class for buttons that handle their own actions.
 */
public abstract class BaseButton extends IconButton implements ActionListener {

    protected SoundPlayerPanel owner = null;
    protected Player ownerComponent = null;

    /** 1: the deck's play LED shows the play state; otherwise the button shows it itself. */
    protected int displayMode = 0;

    /** How often the mouse is over the button: entered and not yet exited. */
    protected int mouseOverCount = 0;

    /**
     * Without a deck the action name is the bare name and ownerComponent stays null.
     */
    public BaseButton(String context, String name) {
        super(context, name);
        setUpButton(context, name, false);
    }

    public BaseButton(SoundPlayerPanel deck, String context, String name) {
        super(deck.settings);
        owner = deck;
        setUpButton(context, name, false);
    }

    public BaseButton(SoundPlayerPanel deck, String context, String name, boolean plain) {
        super(deck.settings);
        owner = deck;
        setUpButton(context, name, true);
    }

    private void setUpButton(String context, String name, boolean plain) {
        if (owner != null) {
            // The player id prefix keeps the same button on each deck apart. For example, player 2
            // with name "play" gives "p2_play".
            actionName = (new StringBuilder("p")).append(owner.settings.getPlayerId()).append("_").append(name).toString();
            ownerComponent = owner.settings;
        } else {
            actionName = name;
        }
        addActionListener(this);
        setBorderPainted(false);
        setFocusPainted(false);
        setFocusable(false);
        if (plain) {
            Localizer.getInstance().localize(this, context);
        } else {
            Localizer.getInstance().localize(this, context);
        }
    }

    /**
     * Counts the mouse entering and leaving the button.
     */
    @Override
    public void processMouseEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_ENTERED) {
            mouseOverCount++;
        } else if (e.getID() == MouseEvent.MOUSE_EXITED && mouseOverCount > 0) {
            mouseOverCount--;
        }
        // The event still reaches the superclass so the usual mouse listeners run.
        super.processMouseEvent(e);
    }
}
