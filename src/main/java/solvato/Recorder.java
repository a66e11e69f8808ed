/*
 * Abstract recording source: subclasses implement start, stop, pause, recording, seeking, speed
 * and volume control, and expose levels through getBuffer.
 */
package solvato;

import java.nio.IntBuffer;

/**
 * Abstracts audio recording functionality.
 */
public abstract class Recorder
{
    public abstract void start();

    public abstract IntBuffer getBuffer();

    public abstract void stop();

    public abstract void startRecording();

    public abstract void pause();

    public abstract void setSpeed(int pValue);

    public abstract void seek(int percent);

    public abstract void setVolume(int percent);
}
