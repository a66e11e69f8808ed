/*
 * Rewrites the DSP buffer size label on every slider change as the fixed prefix, a colon and the
 * current value, for example the prefix followed by ": 1024".
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class DspBufferSizeLabelListener implements ChangeListener {

    private String prefix;
    private AudioSettingsPanel panel;
    
    DspBufferSizeLabelListener(AudioSettingsPanel panel, String prefix) {
        this.panel = panel;
        this.prefix = prefix;
    }
    
    public final void stateChanged(ChangeEvent event) {
        panel.dspBufferSizeLabel.setText(prefix + ": " + panel.dspBufferSizeSlider.getValue());
    }

}
