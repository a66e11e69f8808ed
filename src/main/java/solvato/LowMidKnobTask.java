package solvato;

/**
 * Applies a controller value to a mixer knob.
 */

final class LowMidKnobTask implements Runnable
{
    /**
     * The action is not kept; knob and value are fixed when the task is built.
     */
    private MixerKnob knob;
    private int value;
    /**
     * Constructor sets the values for this task.
     *
     * @param action the action that invoked this task
     * @param mixerKnob the knob
     * @param value the cc value
     */
    LowMidKnobTask(LowMidKnobAction action, MixerKnob mixerKnob, int value)
    {
        this.knob = mixerKnob;
        this.value = value;
    }
    /**
     * Apply the value to the knob.
     */
    public final void run()
    {
        // Receives the raw data2 from the stroke, unchanged.
        knob.applyKnobMode(value);
    }
}
