package solvato;

/**
 * A panel that can be closed together with the panels it opened.
 */
public interface Dismissable {
	/**
	 * Close the panel and all its possible child panels
	 */
	public void dismiss();
}
