/*
 * Slider that holds decimal values as integers multiplied by a power-of-ten scale. Setters
 * multiply and truncate, and getters divide. For example, at scale 10, setCurrentValue(2.37)
 * stores 23 and getCurrentValue returns 2.3. Wheel and drag callbacks move the value by the stored
 * major or minor tick spacing, given in unscaled units.
 */
package solvato;

public class ScaledSlider extends WheelSlider {
    private double majorTickSpacing;
    private double minorTickSpacing;
    /**
     * Default 10 matches precision 1; setPrecision(p) replaces it with 10 to the power p.
     */
    private int scale = 10;

    public ScaledSlider() {
    }

    public final void setPrecision(int precision) {
        // Existing minimum, maximum and value are not rescaled, so set precision before setting
        // bounds.
        scale = (int) Math.pow(10, precision);
    }

    public ScaledSlider(double min, double max) {
        this(min, max, 1);
    }

    private ScaledSlider(double min, double max, int scale) {
        setPrecision(1);
        // Calls super directly because the overridden setMinimum takes an unscaled int and would
        // multiply again.
        super.setMinimum((int) (min * this.scale));
        setMaxValue(max);
    }

    public final void setMaxValue(double max) {
        super.setMaximum((int) (max * scale));
    }

    public final void setCurrentValue(double val) {
        super.setValue((int) (val * scale));
    }

    @Override
    public final void wheelDown() {
        adjustBy(-majorTickSpacing);
    }

    @Override
    public final void dragEnded() {
        // Drag start moves up and drag end moves down by the same minor spacing.
        adjustBy(-minorTickSpacing);
    }

    public final int getValueCount() {
        // Counts scaled integer steps inclusively: minimum 0.0 and maximum 5.0 at scale 10 give
        // 51.
        return (getMaximum() - getMinimum() + 1);
    }

    public final double getRange() {
        double min = getMinValue();
        double max = getMaxValue();
        // A negative minimum adds one unit to the span: -1.0 to 1.0 gives 3.0, while 0.0 to 2.0
        // gives 2.0.
        if (min < 0) {
            return (max - min + 1);
        } else {
            return (max - min);
        }
    }

    public final double getMaxValue() {
        return (double) super.getMaximum() / scale;
    }

    public final double getMinValue() {
        return (double) super.getMinimum() / scale;
    }

    @Override
    public final void wheelUp() {
        adjustBy(majorTickSpacing);
    }

    public final void adjustBy(double delta) {
        double value = getCurrentValue();
        // Scaling up and dividing back gives value plus delta, which setCurrentValue then
        // truncates: 2.3 plus 0.15 at scale 10 stores 24.
        setCurrentValue(((value * scale) + (delta * scale)) / scale);
    }

    public final double getCurrentValue() {
        double i = (double) getValue();
        return i / (double) scale;
    }

    @Override
    public int getValue() {
        return super.getValue();
    }

    @Override
    public final void dragStarted() {
        adjustBy(minorTickSpacing);
    }

    public final void setMajorTick(double spacing) {
        majorTickSpacing = spacing;
        setMajorTickSpacing((int) spacing);
    }

    @Override
    public void setMaximum(int maximum) {
        // The int overloads multiply an unscaled argument, so setMaximum(5) at scale 10 stores 50.
        super.setMaximum(maximum * scale);
    }

    @Override
    public void setMinimum(int minimum) {
        super.setMinimum(minimum * scale);
    }

    public final void setMinorTick(double spacing) {
        minorTickSpacing = spacing;
        setMinorTickSpacing((int) spacing);
    }

    public double getHalfRange() {
        return getRange() / 2;
    }

    public void reset2() {
        // Sets the value to half of getRange(), counted from zero: 1.0 for 0.0 to 2.0, and 1.5 for
        // -1.0 to 1.0.
        setCurrentValue(getHalfRange());
    }

}
