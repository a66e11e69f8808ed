/*
 * Runs on the event thread and tells the fading panel in the app's mid section to click its next
 * song.
 */
package solvato;

/*
*   The task for revealing the panel.
*/
final class ShowPanelTask implements Runnable {
    ShowPanelTask(ShowPanelAction action) {
    }
    
    public final void run() {
        AppContext appContext = AppContext.getInstance();
        FadingCardPanel midiControlPanel = appContext.midSection;
        midiControlPanel.fadingPanel.clickNextSong();
    }
}
