/*
 * Opens the ASIO control panel when the label is clicked with any mouse button, running the call
 * on a new thread so mouseClicked returns without waiting.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AsioPanelClickListener extends MouseAdapter {

    AsioPanelClickListener(AudioSettingsPanel panel) {
    }
    
    @Override
    public final void mouseClicked(MouseEvent event) {
        Thread ascio = new Thread(new OpenAsioPanelTask(this));
        ascio.start();

    }

}
