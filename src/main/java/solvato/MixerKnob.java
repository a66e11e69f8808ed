/*
 * Base class for the mixer's knobs. Each knob registers with the tooltip controller and as its own
 * change listener, so a subclass's stateChanged runs on every value change. The default tooltip
 * shows the signed offset from 100.
 */
package solvato;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class MixerKnob extends AbstractKnob implements ChangeListener {
	private Point toolTipPoint = new Point(0, 0);
	//constructor, init values
	public MixerKnob(Player player) {
		super(player);
		TooltipController.getInstance().register(this);
		addChangeListener(this);
	}

	@Override
	public String getToolTipText() {
		int value = this.getValue() - 100;
		String text;
		if (value > 0 && value != 0)
			text = String.valueOf("+" + value);
		else
			text = String.valueOf(value);
		String label = getLabel();
		if (label != null)
			text += " (" + label + ")";
		return text;
	}

	@Override
	public Point getToolTipLocation(MouseEvent e) {
		// The tooltip sits to the right of the knob, at its preferred width and 11 pixels down;
		// the same Point object is reused on every call.
		toolTipPoint.x = this.getPreferredSize().width;
		toolTipPoint.y = 11;
		return toolTipPoint;
	}

	public abstract void stateChanged(ChangeEvent event);

	/**
	 * Sets the knob from a value in the range 0..127.
	 */
	public final void applyKnobMode(int percentage) {
		int newValue;
		// Example: with a range size of 200, an input of 64 gives 64*200/128 = 100, and 127 gives
		// 198.
		newValue = percentage * this.getRangeSize() / 128;
		this.setValue(newValue);
	}

	/**
	 * Falls through to the subclass's reset2 unless a subclass overrides this method.
	 */
	public void resetToDefault() {
		reset2();
	}

	@Override
	public abstract void reset();

	public abstract int getScaledValue();
}
