/*
 * Sends the request the button listener stored on the panel, with the stored body, on its own
 * thread.
 */
package solvato;

final class SendLogsThread extends Thread {
    private LogPanel panel;

    SendLogsThread(LogPanel newPanel) {
        super();
        panel = newPanel;
    }

    @Override
    public final void run() {
        panel.request.send(panel.requestBody);
    }
}
