package solvato;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
*  Mouse wheel listener that drives a WheelSlider.  A shift-wheel movement
*  and a plain wheel movement call different methods of the slider.
*/
final class MixerWheelListener implements MouseWheelListener {
    private WheelSlider mixer;
    
    /**
    *  The constructor for initializing the slider to use with the wheel events.
    *
    *  @param mixer the WheelSlider we wish to control with the wheel.
    */
    MixerWheelListener(WheelSlider mixer) {
        this.mixer = mixer;
    }
    
    /**
    *  This method is invoked by the system when the wheel event occurs.
    *  A shift-wheel movement is handled differently from a normal one.
    *
    *  @param e the MouseWheelEvent from the system.
    */
    public final void mouseWheelMoved(MouseWheelEvent e) {
        // A negative rotation means the wheel moved up, away from the user. Zero falls into the
        // positive branches below.
        int clicks = e.getWheelRotation();
        // With shift held, the changed flag swaps which direction calls wheelUp and which calls
        // wheelDown.
        if (e.isShiftDown()) {
            if (clicks < 0) {
                if (mixer.changed)
                    mixer.wheelDown();
                else
                    mixer.wheelUp();
            } else {
                if (mixer.changed)
                    mixer.wheelUp();
                else
                    mixer.wheelDown();
            }
        } else {
            // Without shift, the wheel calls dragStarted or dragEnded instead, again swapped by
            // the changed flag.
            if (clicks < 0) {
                if (!mixer.changed)
                    mixer.dragStarted();
                else
                    mixer.dragEnded();
            } else {
                if (mixer.changed)
                    mixer.dragStarted();
                else
                    mixer.dragEnded();
            }
        }
    }
}
