/*
 * Disposes the owning PlaylistChooserDialog's dialog on any action event. The command is ignored,
 * so every source wired to it simply closes the dialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwarding of ActionEvents to the PlaylistChooserDialog.
 * 
 */
final class ForwardingActionListener implements ActionListener
{
    private PlaylistChooserDialog owner;

    ForwardingActionListener(PlaylistChooserDialog owner)
    {
	this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e)
    {
	owner.dialog.dispose();
    }
}
