package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A MouseAdapter that shows the SampleBankMenu on click and
 * highlights the label that represents it on mouse over.
 */
final class HoverPopupListener extends MouseAdapter {
    private SamplePlayerPanel owner;
    private AntialiasedLabel label;

    HoverPopupListener(SamplePlayerPanel owner, AntialiasedLabel label) {
        this.owner = owner;
        this.label = label;
    }


    /**
     * On MouseClick, create a new SampleBankMenu or use the existing one
     * if already created and show it under the click target.
     */
    @Override
    public final void mouseClicked(MouseEvent evt) {
        // One shared menu serves every panel, built on the first click with that click's bank and
        // reused afterwards.
        final SampleBankPanel bank = this.owner.sampleStore;

        if (SampleBankMenu.instance == null) {
            SampleBankMenu.instance = new SampleBankMenu(bank);
        }

        // Placed at the click point, in the clicked component's coordinates.
        SampleBankMenu.instance.show(evt.getComponent(), evt.getX(), evt.getY());
    }


    /**
     * Sets the foreground color of the target component to focus color.
     */
    @Override
    public final void mouseEntered(MouseEvent evt) {
        // Undone in mouseExited, so the label is highlighted only while the pointer is over it.
        this.label.setForeground(SkinManager.labelFocus);
    }


    /**
     * Sets the foreground color of the target component to default foreground color.
     */
    @Override
    public final void mouseExited(MouseEvent evt) {
        this.label.setForeground(SkinManager.labelForeground);
    }
}
