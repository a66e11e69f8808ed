/*
 * Adds a save operation that reports success as a boolean to the track tag interface.
 */
package solvato;

public interface TrackWithFlag extends TrackInfo {

    boolean save();
}
