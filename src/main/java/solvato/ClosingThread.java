package solvato;

/**
 * Closes the MIDI input device on its own thread and flags completion.
 */
final class ClosingThread extends Thread {

    private MidiManager owner;
    private boolean[] done;

    ClosingThread(MidiManager owner, boolean[] done) {
        this.owner = owner;
        this.done = done;
    }

    @Override
    public final void run() {
        owner.inDevice.close();
        // Set only after close returns, so a true flag means the device is closed.
        done[0] = true;
    }

}
