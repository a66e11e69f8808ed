package solvato;

import javax.swing.AbstractAction;

/**
 * Base class for the application's Swing actions.
 */
public abstract class
ActionBase extends AbstractAction
{
	/**
	 * Neither constructor sets a name, icon or key; AbstractAction defaults apply.
	 */
	public
	ActionBase()
	{
	}

	/** The argument is ignored. */
	public
	ActionBase(int i)
	{
	}
}
