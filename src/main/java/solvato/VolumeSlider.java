/*
 * Vertical per-player volume slider ranging from 0 to 10000. Every change reapplies the gain
 * balance, and its tooltip shows the value in decibels and moves with the thumb. The value is
 * saved to preferences per player and read back from them.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class VolumeSlider extends SkinnedSlider 
	implements ChangeListener 
	{
	
	/** Tooltip position. */
	private Point tooltipLocation = new Point(33,9); 
	
	private SystemPreferences preferences;
	
	public VolumeSlider(Player player) {
		// The range is 0 to 10000, so value / 10000 is a fraction from 0 to 1.
		super(player, 0.0, 10000.0, "volume_up", "volume_down");
		preferences = SystemPreferences.getInstance();
		TooltipController.getInstance().register(this);
		setOrientation(JSlider.VERTICAL);
		setMajorTick(1000.0);
        setMinorTick(100.0);
		setPrecision(0);
		// The skin path includes the player id, which gives each player its own slider skin.
		skinKey = "mixer/slider[@id='volume" + player.getPlayerId() + "']";
		applySkin();
		addChangeListener(this);
	}
	
	@Override
	public String getToolTipText() {
		// Calling getLabel fills shortcutText before it is appended below.
		if (shortcutText == null) {
			// indicates that labels have not been intialized yet	
			getLabel();
		}
		double value = getCurrentValue();
		String decibels = DecibelDisplayListener.formatDecibels(value / 10000);
		decibels = String.valueOf(decibels);
		decibels = decibels.concat(" (").concat(shortcutText).concat(")");
		return decibels; 
	}
	
	/**
	 * Applies the gain balance on every change.
	 */
	public void stateChanged(ChangeEvent e) {
		GainDistributor.applyBalance();
	}
	
	@Override
	public Point getToolTipLocation(MouseEvent event) {
		// The cast comes before the division, so this is integer arithmetic: 10000 gives y = 12,
		// 5050 gives 112 - 50 = 62, and 0 gives 112.
		tooltipLocation.y = 112 - (int) getCurrentValue() / 100;
		tooltipLocation.x = 40;
		return tooltipLocation;
	}
	
	@Override
	public void reset2() {
		// Resets to full scale, 10000.
		setCurrentValue(10000.0);
	}
	
	public void reset() {
		// Stores the current value under this player's id; refresh reads the same key back.
		preferences.setMixerVolume(owner.getPlayerId(), getCurrentValue());
	}

	public void refresh() {
		setCurrentValue(preferences.getMixerVolume(owner.getPlayerId()));
	}
}
