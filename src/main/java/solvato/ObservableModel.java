/*
 * Observable subclass whose overrides only delegate to the superclass; observers are notified only
 * after setChanged has marked a change.
 */
package solvato;

import java.util.Observable;

// Observable-Basisklasse für Modelle.

public class ObservableModel extends Observable {
	
	private boolean changed = false;
	
	public void notifyObservers(){
		super.notifyObservers();
	}

	public void notifyObservers(Object arg){
		super.notifyObservers(arg);
	}
	
	/**
	 * Stays protected, so only subclasses can mark the model changed before notifying.
	 */
	protected synchronized void setChanged(){
		super.setChanged();
	}
	
}
