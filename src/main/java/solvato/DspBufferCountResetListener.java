/*
 * A right click sets the DSP buffer count slider back to the preference default; the resulting
 * change event also updates its label and sets restartRequired.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class DspBufferCountResetListener extends MouseAdapter {

    private AudioSettingsPanel panel;
    
    DspBufferCountResetListener(AudioSettingsPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void mouseClicked(MouseEvent event) {
        if (SwingUtilities.isRightMouseButton(event)) {
            panel.dspBufferCountSlider.setValue(panel.preferences.getAudioDSPBufferCount(true));
        }

    }

}
