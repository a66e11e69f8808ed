package solvato;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.MathContext;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The Crossfader.
 * All instances share the same range model with a range of 0-200.
 */
public final class CrossfaderSlider extends SkinnedSlider implements ChangeListener {
	
	/** Tooltip position. */
	private Point tooltipLocation = new Point(75,58);
	/** For rounding values in the tooltip. */
	private MathContext mathContext = new MathContext(2);
	
	private AppContext deck;
	
	/**
	 * Will also be true when set to center. 
	 */
	private boolean leftHalf;
	
	/** To detect moment if crossfader moved from left 
     * to right half and otherwise.  
     */
	private int lastValue = -1;
	
	private boolean playlistMode;
	
	/**
	 * One model for every crossfader, so the mixer and playlist sliders always move together.
	 */
	private static BoundedRangeModel sharedModel = new DefaultBoundedRangeModel(); 
	
	/**
	 * For mixer panel.
	 */
	public CrossfaderSlider(AppContext deck, boolean playlistMode) {
		super(null, 0.0, 200.0);
		this.playlistMode = false;
		this.deck = deck;
		MainWindow.getInstance().getDualSoundPlayer();
		MainWindow.getInstance().getDualSoundPlayer();
		initialize();
	}

	/**
	 * For playlists panel.
	 */
	public CrossfaderSlider(boolean playlistView) {
		super(null, 0.0, 200.0);
		this.playlistMode = true;
		initialize();
	}
	
	public AppContext getDeck() {
		if (deck == null) {
			deck =  AppContext.getInstance();
		}
		return deck;
	}
	
	private void initialize() {
		// The shared model is installed before setting bounds and calling reset2, so those act on
		// it.
		setModel(sharedModel);
		setMinimum(0); 
		setMaximum(200);
		ToolTipManager.sharedInstance().registerComponent(this);
		TooltipController.getInstance().register(this);
		addMouseListener(new CrossfaderMouseListener(this));
		setMajorTick(20.0);
        setMinorTick(10.0);
		reset2();
		
		String path1 = "dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/fadingpanel";
		String path2 = "/slider[@id='crossfader']";
		if (playlistMode) {
			skinKey = path1 + path2;
		} else {
			skinKey = "mixer" + path2;
		}
		applySkin();
		
		addChangeListener(this);
		primaryKey = "crossfader_left";
		secondaryKey = "crossfader_right";
		// true when the crossfader is in the left half or at center
		leftHalf = getModel().getValue() <= getModel().getMaximum() / 2;
	}

	@Override
    public String getToolTipText() {
        // Example: value 150 gives 75, rounded to two significant digits, shown as "25.0 / 75.0".
        double x = (double)getCurrentValue();
        x = x / 2;
        BigDecimal bd = new BigDecimal(x);
        double v1 = bd.round(mathContext).doubleValue();
        double v2 = 100 - v1;
        v2 = Math.abs(v2);
        String percent = "" + v2 + " / " + v1;
        return percent + " (" + getLabel() + ")";
    }
	
	/**
	 * When the crossfader slider moves from the left 
     * to the right half or vice versa, notify that the playback balance 
     * is changed. 
	 */
	public void stateChanged(ChangeEvent e) {
		// Playlist instances skip balance and notifications; they still move with the shared
		// model.
		if (playlistMode) {
			return;
		}
		int value = getValue();
		// Balance is applied on every change, before the half-crossing check.
		GainDistributor.applyBalance();
		int max = getMaximum();
		int halfMax = max / 2;
		// lastValue starts at -1, so a first value above 100 fires the left-to-right event and a
		// first value at or below 100 fires nothing.
		if (lastValue <= halfMax && value > halfMax) { 
			// crossfader is moving left-right
			PlayerStateNotifier.getInstance().notifyPlayerStateChanged(new PlayerEvent(7));
			leftHalf = false;
		} else if (lastValue >= halfMax && value <= halfMax) {
			// crossfader is moving right-left
			PlayerStateNotifier.getInstance().notifyPlayerStateChanged(new PlayerEvent(8));
			leftHalf = true;
		}
		lastValue = value;
	}

	@Override
	public Point getToolTipLocation(MouseEvent event) {
		return tooltipLocation;
	}

	/**
	 * Sets the slider from a value in range 0-127, 
	 * scaled to the 0-200 range of the model. 
	 */
	public void setFromMidi(int value) {
		// 0 means no offset
		if (value > 0) value++;
		setCurrentValue((double) (value * 200 / 128)); 
	}
	
	
	public void reset() {
		// Stores the current position in preferences; refresh restores it.
		preferences.setMixerCrossfader(getValue());
	}

	public void refresh() {
		setValue(preferences.getMixerCrossfader());
	}
	
	/**
	 * If set to center, this also returns true.
	 */
	public boolean isLeftHalf() {
		return leftHalf;
	}
	
	/**
	 * Tells if the crossfader is set to center. 
	 */
	public boolean isAtCenter() {
		// Exact comparison; only a value equal to the half range counts as center.
		if (getCurrentValue() == getHalfRange()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns position of the crossfader relative to the range size.
	 */
	public double getPosition() {
		int currentValue = getValue();
		double rangeSize = getRange();
		// Example: value 50 with a range of 200 gives 0.25.
		return ((double)currentValue / rangeSize);
	}
}
