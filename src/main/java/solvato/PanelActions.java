/*
 * Contract for panels that expose a label and can be reset and refreshed.
 */
package solvato;

public interface PanelActions {

	public String getLabel();
	
	public void reset();
	
	public void refresh();
}
