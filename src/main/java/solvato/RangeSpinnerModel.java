package solvato;

import javax.swing.SpinnerNumberModel;

/**
 * The Class RangeSpinnerModel. 
 */
public final class RangeSpinnerModel extends SpinnerNumberModel {
	
	/**	Instantiates a new range spinner model.	 */	
	public RangeSpinnerModel() {
	}
	
	/**
	 * Instantiates a new range spinner model.
	 *
	 * @param value the value
	 * @param minimum the minimum
	 * @param maximum the maximum
	 * @param stepSize the step size
	 */
	public RangeSpinnerModel(Number value, Comparable minimum, Comparable maximum, Number stepSize) {
		// No clamping here. SpinnerNumberModel throws IllegalArgumentException when value lies
		// outside minimum..maximum.
		super(value, minimum, maximum, stepSize);
	}

	/**
	 * Instantiates a new range spinner model.
	 *
	 * @param value the value
	 * @param minimum the minimum
	 * @param maximum the maximum
	 * @param stepSize the step size
	 */
	public RangeSpinnerModel(int value, int minimum, int maximum, int stepSize) {
		// value must be inside range!
		if(value < minimum) {
			// For example, value 12 with range 0..10 becomes 10, and -3 becomes 0.
			value = minimum;
		} else if(value > maximum) {
			value = maximum;
		}
		// The implicit super() starts at value 0 with no bounds, so the bounds are set before the
		// clamped value.
		this.setMinimum(minimum);
		this.setMaximum(maximum);
		this.setStepSize(stepSize);
		this.setValue(value);
	}
	
	/**
	 * Instantiates a new range spinner model.
	 *
	 * @param value the value
	 * @param minimum the minimum
	 * @param maximum the maximum
	 * @param stepSize the step size
	 */
	public RangeSpinnerModel(double value, double minimum, double maximum, double stepSize) {
		// value must be inside range!
		if(value < minimum) {
			value = minimum;
		} else if(value > maximum) {
			value = maximum;
		}
		// Stored as Double, so getNumber() returns a Double for models built this way.
		this.setMinimum(minimum);
		this.setMaximum(maximum);
		this.setStepSize(stepSize);
		this.setValue(value);
	}


}
