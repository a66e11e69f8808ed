/*
 * Slider that moves by the major tick spacing on wheel events. It moves up by the minor spacing
 * when a drag starts and down by the minor spacing when a drag ends.
 */
package solvato;

public class RangedSlider extends WheelSlider {
    private int scale = 10;

    public RangedSlider() {
    }

    public RangedSlider(int value) {
        super(0);
    }

    public final int getRangeSize() {
        return getMaximum() - getMinimum() + 1;
    }

    public final void nudge(int i) {
        int code = getValue();
        code *= scale;
        // Scaling by 10 and dividing back leaves value + i, e.g. 40 and -3 give (400 - 30) / 10 =
        // 37, as long as value * 10 fits in an int.
        code += i * scale;
        code /= scale;
        setValue(code);
    }

    @Override
    public final void wheelUp() {
        setValue(getValue() + getMajorTickSpacing());
    }

    @Override
    public final void dragStarted() {
        setValue(getValue() + getMinorTickSpacing());
    }

    @Override
    public final void dragEnded() {
        setValue(getValue() - getMinorTickSpacing());
    }

    @Override
    public final void wheelDown() {
        setValue(getValue() - getMajorTickSpacing());
    }

    public void reset2() {
        RangedSlider self = this;
        // The value is half the range size and does not add the minimum, e.g. 0 to 127 gives 128 /
        // 2 = 64.
        setValue(getRangeSize() / 2);
    }
}
