/*
 * Timer callback for drag hovering: it expands the tree path the owning drop handler is hovering
 * over, unless that path is the visible root sitting in row zero.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExpandHoverListener implements ActionListener 
{
	private TreeDropHandler owner;
	
	ExpandHoverListener(TreeDropHandler paramTreeDropHandler)
	{
		super();
		this.owner = paramTreeDropHandler;
	}
	
	@Override
	public final void actionPerformed(ActionEvent paramActionEvent)
	{
		boolean flag = this.owner.tree.isRootVisible() && (this.owner.tree.getRowForPath(this.owner.hoverPath) == 0);
		if (flag);
		else this.owner.tree.expandPath(this.owner.hoverPath);
	}
}
