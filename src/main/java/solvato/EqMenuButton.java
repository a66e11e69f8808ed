/*
 * Skinned equalizer menu button. The button only stores its equalizer panel for the attached mouse
 * listener, which opens the preset popup on each press. Its own action, reset and refresh hooks do
 * nothing.
 */
package solvato;

import java.awt.event.ActionEvent;

public final class EqMenuButton
    extends BaseButton
{

    //~ Instance fields --------------------------------------------------------

    EqualizerPanel equalizerPanel;

    //~ Constructors -----------------------------------------------------------

    public EqMenuButton(EqualizerPanel equalizerPanel)
    {
        super("master_effects,equalizer,b_menu", "meq_menu_on");
        // Stored before the mouse listener is attached, because the listener reads this field on
        // every press to find the panel for the popup.
        this.equalizerPanel = equalizerPanel;
        loadSkin("master_effects,equalizer,button", "menu");
        addMouseListener(new EqMenuMouseListener(this));
    }

    //~ Methods ----------------------------------------------------------------

    public final void actionPerformed(ActionEvent event)
    {
    }

    @Override
    public final void reset()
    {
    }

    @Override
    public final void refresh()
    {
    }
}
