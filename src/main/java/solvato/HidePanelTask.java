package solvato;

/**
*  The task that runs on the event queue to hide the panel.
*/
final class HidePanelTask implements Runnable {
    HidePanelTask(HidePanelAction action) {
    }
    
    public final void run() {
        AppContext appContext = AppContext.getInstance();
        FadingCardPanel midiControlPanel = appContext.midSection;
        // Hiding is done through toggleCheckbox on the fading panel, on the event thread.
        midiControlPanel.fadingPanel.toggleCheckbox();
    }
}
