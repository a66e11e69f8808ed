/*
 * Rewrites the DSP buffer count label on every slider change as the fixed prefix, a colon and the
 * current value, so a value of 8 shows the prefix followed by ": 8".
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class DspBufferCountLabelListener implements ChangeListener {

    private String prefix;
    private AudioSettingsPanel panel;
    
    DspBufferCountLabelListener(AudioSettingsPanel panel, String prefix) {
        this.panel = panel;
        this.prefix = prefix;
    }
    
    public final void stateChanged(ChangeEvent event) {
        panel.dspBufferCountLabel.setText(prefix + ": " + panel.dspBufferCountSlider.getValue());
    }

}
