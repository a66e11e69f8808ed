/*
 * Lets an ExpandableTree be fully collapsed or expanded from the keyboard: on Mac OS X with Meta
 * plus '-' or '+' on key press, elsewhere with Control plus the same keys on key typed. On any one
 * platform only one of the two handlers acts.
 */
package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import org.jdesktop.swingx.util.OS;

final class TreeKeyListener2 extends KeyAdapter
{
    private ExpandableTree tree;
    TreeKeyListener2(ExpandableTree tree)
    {
        this.tree = tree;
    }

    @Override
	public final void keyPressed(KeyEvent e)
	{
        // Key-pressed handling applies only on Mac OS X; other systems are handled in keyTyped
        // below.
        if (OS.isMacOSX())
        {
            if (e.getKeyChar() == '-' && e.isMetaDown())
            {
                this.tree.collapseAll();
            }
            
            if (e.getKeyChar() == '+' && e.isMetaDown())
            {
                this.tree.setAllExpanded(true);
            }
        }
	}

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */
    @Override
    public final void keyTyped(KeyEvent e)
    {
        if (!OS.isMacOSX())
        {
            if (e.getKeyChar() == '-' && e.isControlDown())
            {
                this.tree.collapseAll();
            }
            
            if (e.getKeyChar() == '+' && e.isControlDown())
            {
                this.tree.setAllExpanded(true);
            }
        }
    }

}
