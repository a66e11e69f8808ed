/*
 * Passes every insert, remove and attribute change in a ContextMenuTextField's document to each
 * listener in that field's changeListeners list by calling textChanged, with no details of the
 * edit.
 */
package solvato;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeListener implements DocumentListener
{
	private ContextMenuTextField field;
	DocumentChangeListener(ContextMenuTextField field)
	{
		this.field = field;
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	public final void insertUpdate(DocumentEvent e)
	{
		// The list is read when the event arrives, so listeners added after construction are still
		// notified; a null list means no one is told.
		if (field.changeListeners != null)
		{
			for (ContextMenuChangeListener listener : field.changeListeners)
			{
				listener.textChanged();
			}
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	public final void removeUpdate(DocumentEvent e)
	{
		if (field.changeListeners != null)
		{
			for (ContextMenuChangeListener listener : field.changeListeners)
			{
				listener.textChanged();
			}
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	public final void changedUpdate(DocumentEvent e)
	{
		// Attribute changes are reported exactly like text edits.
		if (field.changeListeners != null)
		{
			for (ContextMenuChangeListener listener : field.changeListeners)
			{
				listener.textChanged();
			}
		}
	}
	

}
