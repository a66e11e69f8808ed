package solvato;

import java.awt.event.ActionListener;

/**
 * Base class for buttons that handle their own actions.
 */
public abstract class BaseButton extends IconButton implements ActionListener {

    protected Deck owner = null;
    protected ControlPanel ownerComponent = null;

    public BaseButton(String context, String name) {
        super(context, name);
        setUpButton(context, name, false);
    }

    public BaseButton(Deck deck, String context, String name) {
        super(deck.settings);
        owner = deck;
        setUpButton(context, name, false);
    }

    public BaseButton(Deck deck, String context, String name, boolean plain) {
        super(deck.settings);
        owner = deck;
        setUpButton(context, name, true);
    }

    private void setUpButton(String context, String name, boolean plain) {
        if (owner != null) {
            buttonId = (new StringBuilder("p")).append(owner.settings.getState()).append("_").append(name).toString();
            ownerComponent = owner.settings;
        } else {
            buttonId = name;
        }
        addActionListener(this);
        setBorderPainted(false);
        setFocusPainted(false);
        setFocusable(false);
        if (plain) {
            Translator.getDefault().registerPlain(this, context);
        } else {
            Translator.getDefault().registerTranslated(this, context);
        }
    }
}
