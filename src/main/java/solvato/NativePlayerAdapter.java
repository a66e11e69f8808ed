/*
 * Implements Recorder by forwarding each call to a wrapped AudioPlayer, often under a different
 * operation: pause stops it, stop prepares it, start stops it and releases its engine, seek sets
 * its level, and setSpeed picks its main soundcard.
 */
package solvato;

import java.nio.IntBuffer;

public class NativePlayerAdapter extends Recorder {

    /** The engine player that records the input. */
    private AudioPlayer player;

    public NativePlayerAdapter(AudioPlayer player) {
        this.player = player;
    }

    // -------------------------------------------------------------------------
    /**
     * Begins recording.
     * 
     */
    @Override
    public final void startRecording() {
        player.load("record://" + player.getLevel());
        player.play();
        player.setMute(true);
    }

    // -------------------------------------------------------------------------

    /**
     * Stops the recording.
     * 
     */
    @Override
    public final void pause() {
        player.stop();
    }

    // -------------------------------------------------------------------------

    @Override
    public final void seek(final int positionImpulses) {
        // The position goes to setLevel, the level that startRecording reads through getLevel when
        // it builds its source.
        player.setLevel(positionImpulses);
    }

    // -------------------------------------------------------------------------
    @Override
    public final void stop() {
        player.prepare();
    }

    // -------------------------------------------------------------------------

    /**
     * Sets the player volume.
     * 
     * @param volumeLevel
     *            The new desired value for the volume postion.
     */
    @Override
    public final void setVolume(final int volumeLevel) {
        player.setVolume(volumeLevel);
    }

    // -------------------------------------------------------------------------
    @Override
    public final IntBuffer getBuffer() {
        return player.getLevels();
    }

    // -------------------------------------------------------------------------
    @Override
    public final void start() {
        // Playback is stopped before the engine is released.
        player.stop();
        player.releaseEngine();
    }

    // -------------------------------------------------------------------------
    @Override
    public final void setSpeed(final int speed) {
        // The speed value is passed on unchanged as the main soundcard index.
        player.setMainSoundcard(speed);
    }
}
