package solvato;

final class OpenAsioPanelTask implements Runnable {

    OpenAsioPanelTask(AsioPanelClickListener listener) {
    }
    
    /**
     * Runs AudioPlayer.openAsioPanel on whatever thread executes it.
     */
    public final void run() {
        AudioPlayer.openAsioPanel();
    }

}
