/*
 * Listens to the support panel's loading worker and picks out property changes named "task_done";
 * the owner passed to the constructor is not stored.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Property listener for the background task.
 */
final class TaskDoneListener2 implements PropertyChangeListener 
{
	TaskDoneListener2(SupportPanel owner)
	{
	}
	
	/**
     * @see java.beans.PropertyChangeListener#propertyChange(PropertyChangeEvent)
     */
    public final void propertyChange(PropertyChangeEvent e) 
	{        
        // The match is exact and case-sensitive.
        if (e.getPropertyName().equals("task_done")) 
		{
        }
    }
}
