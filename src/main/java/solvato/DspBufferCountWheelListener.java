/*
 * On the DSP buffer count slider, a wheel rotation above zero calls dragStarted, while zero or a
 * negative rotation calls dragEnded.
 */
package solvato;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

final class DspBufferCountWheelListener implements MouseWheelListener {

    private AudioSettingsPanel panel;
    
    DspBufferCountWheelListener(AudioSettingsPanel panel) {
        this.panel = panel;
    }
    
    public final void mouseWheelMoved(MouseWheelEvent event) {
        if (event.getWheelRotation() > 0) {
            panel.dspBufferCountSlider.dragStarted();
        } else {
            panel.dspBufferCountSlider.dragEnded();
        }
    }

}
