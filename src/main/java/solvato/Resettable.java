package solvato;

/**
 * An interface to have the ImageTrackListener reset the user class
 *
 */
public interface Resettable {
    /**
     * resets to the initial state
     */
    public void reset2();
}
