package solvato;

import java.nio.IntBuffer;

public class NativePlayerAdapter extends Recorder {

    // -------------------------------------------------------------------------
    /**
     * Begins recording.
     * 
     */
    @Override
    public final void startRecording() {
        ((AudioPlayer) null).load("record://" + ((AudioPlayer) null).getRecordTag());
        ((AudioPlayer) null).play2();
        ((AudioPlayer) null).setMute(true);
    }

    // -------------------------------------------------------------------------

    /**
     * Stops the recording.
     * 
     */
    @Override
    public final void pause() {
        ((AudioPlayer) null).stop2();
    }

    // -------------------------------------------------------------------------

    @Override
    public final void seek(final int positionImpulses) {
        ((AudioPlayer) null).setLevel(positionImpulses);
    }

    // -------------------------------------------------------------------------
    @Override
    public final void stop() {
        ((AudioPlayer) null).prepare();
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
        ((AudioPlayer) null).setVolume(volumeLevel);
    }

    // -------------------------------------------------------------------------
    @Override
    public final IntBuffer getBuffer() {
        return ((AudioPlayer) null).getWaveform();
    }

    // -------------------------------------------------------------------------
    @Override
    public final void start() {
        ((AudioPlayer) null).stop2();
        ((AudioPlayer) null).stop();
    }

    // -------------------------------------------------------------------------
    @Override
    public final void setSpeed(final int speed) {
        ((AudioPlayer) null).setMainSoundcard(speed);
    }
}
