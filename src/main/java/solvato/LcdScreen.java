package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.swingworker.SwingWorker;
import org.jdom.Attribute;
import org.jdom.DataConversionException;
import org.jdom.Element;

/**
 * The lcd displays the bpm time, current position / remaining time, and the current track number.
 * A fade in and fade out colour adjustment is provided- basically animating the background image.
 *
 */
public final class LcdScreen extends JPanel implements PreferenceChangeListener, PlayerStateListener {

	/** The lcds parent player.*/
	public SoundPlayerPanel player;
	/** Large font. */
	private Font headerFont;
	private boolean pitchEnabled = false;
	/** The text drawn with the pitch style. */
	public String trackTitle = "";
	/** The time texts shown on the lcd. */
	public String remainingTime, currentTime;
	/** The worker animating the lcd. */
	public SwingWorker animator;
	/** An alpha composite for layered repaint. */
	final float[] alpha = new float[]{0.0f};
	/** A logger object. */
	private Logger logger;
	/** THe lcds background image. */
	private BufferedImage background;
	/** The skin currently in use. */
	private Skin2 skin;
	/** A label showing the bpm value. */
	public AntialiasedLabel bpmLabel;
	/** A label showing the current track number. */
	private AntialiasedLabel trackNumberLabel;
	/** The shown bpm value. */
	private double bpm;
	/** The lcds background image while its deck is active. */
	private Image activeBackground;
	/** A label showing the currently playing track, scrolling continuously. */
	private MarqueeLabel ticker;
	/** The bpm style. */
	LcdElementStyle bpmStyle;
	/** Whether this lcd's deck is the active one. */
	private boolean active = false;
	/** The style of the track number. */
	LcdElementStyle trackStyle;
	/** Style of the ticker. */
	private LcdElementStyle tickerStyle;
	/** Style of elapsed time. */
	private LcdElementStyle plusTimeStyle;
	/** Style of remaining time. */
	private LcdElementStyle minusTimeStyle;
	/** Style of the pitch text. */
	private LcdElementStyle pitchStyle;
	/** The lcds current track. */
	Track currentTrack;
	/** The pitch or bpm scaling. */
	private double pitchScale = 1.0;
	/** A number format for displayed values. */
	public final DecimalFormat format = new SignedTwoDecimalFormat();

	/**
	 * Creates a lcd screen for a sound player.
	 *
	 * @param player The parent player.
	 */
	public LcdScreen(final SoundPlayerPanel player) {
		new SignedOneDecimalFormat();
		logger = Logger.getLogger(getClass().getName());
		skin = Skin2.getInstance();
		AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.0f);
		this.player = player;
		setLayout(null);
		headerFont = SkinManager.getInstance().headerFont;
		setFocusable(false);
		setOpaque(false);
		PlayerStateNotifier.getInstance().addListener(this);
		final String initialText = "00:00:00";
		bpm = 0; remainingTime = initialText; remainingTime = ""; currentTime = initialText; currentTime = "";
		trackNumberLabel = new TrackLabel(this, "00");
		trackNumberLabel.setFont(headerFont);
		Rectangle2D frc = getFontMetrics(headerFont).getStringBounds("8888", getGraphics());
		trackNumberLabel.setSize((int) frc.getWidth(), (int) frc.getHeight());
		trackNumberLabel.setLocation(14, 17);
		add(trackNumberLabel);
		ticker = new MarqueeLabel();
		ticker.setBounds(2, 38, 188, 30);
		ticker.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		add(ticker);
		bpmLabel = new BpmLabel(this);
		bpmLabel.setVerticalAlignment(SwingConstants.TOP);
		bpmLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		frc = getFontMetrics(headerFont).getStringBounds("888.888", getGraphics());
		bpmLabel.setBounds(155, 14, (int) frc.getWidth() + 10, (int) frc.getHeight());
		bpmLabel.addMouseListener(new LcdMouseAdapter(this));
		add(bpmLabel);
		SystemPreferences.getInstance().addPreferencesChangeListener(this);
		setTrack(null);
		setDropTarget(new DropTargetHandler(this));
		loadSkin();
		ticker.setScrolling(SystemPreferences.getInstance().sp_isEnableTicker());
	}

	protected final void paintChildren(final Graphics g) {
		super.paintChildren(g);
	}

	/**
	 * Load layout from skin.
	 */
	private void loadSkin() {
		if (skin == null) {
			logger.warning("No skin loaded!");
			return;
		} else logger.info("Create LCD Skin...");

		WidgetDescriptor wd = new WidgetDescriptor();
		final BackgroundPanelUI ui = new BackgroundPanelUI();
		try {
			final Element e = skin.findXmlElement("dualsoundplayer/soundplayer/lcd");
			String player = "";
			if (this.player != null) player = String.valueOf(this.player.settings.getPlayerId());
			SkinLayout.readBoundsInto(e, player, wd);
			SkinLayout.applyPanelLayout(this, wd);
			final Element bgElement = e.getChild("background");
			URL resource = skin.buildResourceUrl(bgElement.getAttributeValue("img" + player));
			ui.backgroundUrl = resource;
			setUI(ui);
			// load the amber lcd background separately:
			final Image amberBg = new ImageIcon(skin.buildResourceUrl(bgElement.getAttributeValue("amberimg" + player))).getImage();
			BufferedImage amberImage = new BufferedImage(amberBg.getWidth(null), amberBg.getHeight(null), BufferedImage.TYPE_INT_ARGB);
			amberImage.getGraphics().drawImage(amberBg, 0, 0, null);
			amberImage.getGraphics().dispose();
			background = amberImage;
			// load the active screen background image
			String act = bgElement.getAttributeValue("activeimg" + player);
			if (act != null) {
				activeBackground = new ImageIcon(skin.buildResourceUrl(act)).getImage();
			}
			// load styles
			Element lbl = skin.findElementWithId("dualsoundplayer,soundplayer,lcd,label", "track");
			trackStyle = new LcdElementStyle(this);
			applyStyle(trackStyle, lbl);

			Element plsTime = skin.findElementWithId("dualsoundplayer,soundplayer,lcd,label", "+time");
			plusTimeStyle = new LcdElementStyle(this);
			applyStyle(plusTimeStyle, plsTime);

			Element minsTime = skin.findElementWithId("dualsoundplayer,soundplayer,lcd,label", "-time");
			minusTimeStyle = new LcdElementStyle(this);
			applyStyle(minusTimeStyle, minsTime);

			Element pitch = skin.findElementWithId("dualsoundplayer,soundplayer,lcd,label", "pitch");
			pitchStyle = new LcdElementStyle(this);
			applyStyle(pitchStyle, pitch);

			Element bpm = skin.findElementWithId("dualsoundplayer,soundplayer,lcd,label", "bpm");
			bpmStyle = new LcdElementStyle(this);
			applyStyle(bpmStyle, bpm);

			Element ticker = skin.findElementWithId("dualsoundplayer,soundplayer,lcd,label", "ticker");
			tickerStyle = new LcdElementStyle(this);
			applyStyle(tickerStyle, ticker);

			this.ticker.setFont(tickerStyle.font);
			this.ticker.setForeground(tickerStyle.color);
			this.ticker.setLocation(tickerStyle.x, tickerStyle.y);
			this.ticker.setSize(getWidth() - (tickerStyle.x << 1), 30);
			bpmLabel.setFont(bpmStyle.font);
			setPitchEnabled(pitchEnabled);
			bpmLabel.setLocation(bpmStyle.x, bpmStyle.y);
			trackNumberLabel.setFont(trackStyle.font);
			trackNumberLabel.setForeground(trackStyle.color);
			trackNumberLabel.setLocation(trackStyle.x, trackStyle.y);
		} catch (Exception ex) {
			logger.log(Level.WARNING, "Skin is corrupt! Couldn't load lcd background image path.", ex);
		}
		setOpaque(true);
	}

	/**
	 * Applies style properties from skin to the given lbl style.
	 *
	 * @param lblStyle The style to edit.
	 * @param e The skin lbl.
	 */
	private void applyStyle(LcdElementStyle lblStyle, Element e) {
		try {
			int fontStyle = headerFont.getStyle(), fontSize = headerFont.getSize();
			Color col = Color.black;
			if (e != null) {
				Attribute a;
				if ((a = e.getAttribute("x")) != null) lblStyle.x = a.getIntValue();
				if ((a = e.getAttribute("y")) != null) lblStyle.y = a.getIntValue();
				if ((a = e.getAttribute("color")) != null) col = new Color(Integer.decode(a.getValue()));
				if ((a = e.getAttribute("fontstyle")) != null) fontStyle = a.getIntValue();
				if ((a = e.getAttribute("fontsize")) != null) fontSize = a.getIntValue();
			}
			lblStyle.color = col;
			lblStyle.font = headerFont.deriveFont(fontStyle, fontSize);
		} catch (DataConversionException | NumberFormatException ex) {
			logger.log(Level.WARNING, "Skin is corrupt! Couldn't convert an lcd label attribute.", ex);
			lblStyle.color = Color.black;
			lblStyle.font = headerFont;
		}
	}

	/**
	 * Switches the pitched display on or off.
	 *
	 * @param enabled Whether the pitched display is on.
	 */
	public final void setPitchEnabled(boolean enabled) {
		pitchEnabled = enabled;
		if (pitchEnabled) {
			int r = minusTimeStyle.color.getRed();
			int g = minusTimeStyle.color.getGreen();
			int b = minusTimeStyle.color.getBlue();
			Color timeColor = new Color(r, g, b);
			bpmLabel.setForeground(timeColor);
		} else {
			bpmLabel.setForeground(bpmStyle.color);
		}
		showBpm(getDisplayBpm());
	}

	/**
	 * Returns the shown value, divided by the pitch scale while the pitched display is on.
	 *
	 * @return The unscaled value.
	 */
	public final double getBpm() {
		return pitchEnabled && player.pitchModeButton.mode == 0 && pitchScale > 0 ? bpm /
				pitchScale : bpm;
	}

	/**
	 * Describes this lcd by its player id.
	 *
	 * @return The description.
	 */
	public final String toString() {
		return "LCDScreen. Player-ID=" + player.settings.getPlayerId();
	}

	/**
	 * Handles player state changes.
	 *
	 * @param event The event managed.
	 */
	public final void playerStateChanged(final PlayerEvent event) {
		final SoundPlayerPanel player = event.player;
		if (event.eventId == 8) {
			this.active = this.player.settings.getPlayerId() == 1;
			repaint();
			return;
		} else if (event.eventId == 7) {
			active = this.player.settings.getPlayerId() == 2;
			repaint();
			return;
		}
		if (player != null && player.equals(this.player)) {
			if (event.eventId == 0 || event.eventId == 3 || event.eventId == 10) {
				stopAnimation();
			}
		}
	}

	/**
	 * Returns the value shown in the bpm label.
	 *
	 * @return The parsed label value, or 0 if it isn't a number.
	 */
	public final double getShownBpm() {
		try {
			return Double.parseDouble(bpmLabel.getText());
		} catch (NumberFormatException ex) {
			return 0d;
		}
	}

	/**
	 * Returns the track number currently shown.
	 *
	 * @return The players track shown.
	 */
	public final int getTrackNumber() {
		if (trackNumberLabel != null) {
			return Integer.valueOf(trackNumberLabel.getText()).intValue();
		}
		return -1;
	}

	/**
	 * Checks if this lcd is currently running an animation.
	 *
	 * @return If the screen is animating or not.
	 */
	public final boolean isAnimating() {
		if (animator != null && !animator.isDone()) return true;
		return false;
	}

	/**
	 * Paints the lcds content including background.
	 *
	 * @param gr The graphics object to repaint.
	 */
	public final void paintComponent(Graphics gr) {
		Graphics2D g2 = (Graphics2D) gr;
		g2.setRenderingHints(SkinManager.getInstance().renderingHints);
		super.paintComponent(g2);
		Color fontColor;
		//fade in / fade out animation:
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha[0]));
		if (activeBackground != null && active) {
			g2.drawImage(activeBackground, 0, 0, null);
		}
		if (background != null) {
			g2.drawImage(background, 0, 0, null);
		}
		g2.setComposite(AlphaComposite.SrcOver);
		// the content of the lcd:
		fontColor = pitchStyle.color;
		Rectangle2D bounds = pitchStyle.font.getStringBounds(trackTitle, g2.getFontRenderContext());
		int x = pitchStyle.x + (int) ((40 - bounds.getWidth()) / 2.00);
		gr.setColor(fontColor);
		gr.setFont(pitchStyle.font);
		gr.drawString(trackTitle, x, pitchStyle.y);
		gr.setFont(plusTimeStyle.font);
		fontColor = plusTimeStyle.color;
		gr.setColor(fontColor);
		if (currentTime != null) {
			bounds = plusTimeStyle.font.getStringBounds(currentTime, g2.getFontRenderContext());
			x = plusTimeStyle.x + (int) ((65 - bounds.getWidth()) / 2.00);
			gr.drawString(currentTime, x, plusTimeStyle.y);
		}
		if (remainingTime != null) {
			gr.setFont(minusTimeStyle.font);
			fontColor = minusTimeStyle.color;
			gr.setColor(fontColor);
			bounds = minusTimeStyle.font.getStringBounds(remainingTime, g2.getFontRenderContext());
			x = minusTimeStyle.x + (int) ((65 - bounds.getWidth()) / 2.00);
			gr.drawString(remainingTime, x, minusTimeStyle.y);
		}
	}

	/**
	 * Sets the track number from the playlist this lcd belongs to.
	 */
	public final void updateTrackNumber() {
		setTrackNumber(((BaseTrackTable) player.playlist.table).getPlayingIndex() + 1);
	}

	/**
	 * Initializes the lcd with a new track.
	 *
	 * @param t The track to visualize.
	 */
	public final void setTrack(final Track t) {
		currentTrack = t;
		if (currentTrack != null) {
			updateTrackNumber();
			ticker.setText(currentTrack.getArtist() + " - " + currentTrack.getAlbum());
			setBpm(currentTrack.getBpm());
		} else {
			setTrackNumber(Integer.valueOf("-1").intValue());
			ticker.setText("");
			String t2 = "00:00:00";
			remainingTime = t2;
			currentTime = t2;
			setBpm(0);
			if (player.model.consolePanel != null) player.model.consolePanel.loadCoverArt(player.settings.getPlayerId(), null);
			repaint();
		}
	}

	/**
	 * Set's the track number.
	 */
	private void setTrackNumber(int number) {
		if (Integer.valueOf("-1").intValue() == number) trackNumberLabel.setText("0");
		else {
			String nr = String.valueOf(number);
			if (number < 10) nr = "0" + nr;
			trackNumberLabel.setText(nr);
		}
	}

	/**
	 * Sets the unscaled value shown in the bpm label.
	 *
	 * @param bpm The value to visualize.
	 */
	public final void setBpm(double bpm) {
		if (bpm > 0) {
			this.bpm = bpm;
			updatePitch( -1);
		} else {
			showBpm(0);
			this.bpm = bpm;
		}
	}

	/**
	 * Updates the pitch in the lcd.
	 *
	 * @param newScale The pitch scaling, or -1 to keep the current one.
	 */
	private void updatePitch(final double newScale) {
		if (newScale != -1) this.pitchScale = newScale;
		showBpm(MathUtil.round(getDisplayBpm(), 1));
	}

	/**
	 * Visualizes a bpm value in the bpm label.
	 *
	 * @param bpm The bpm.
	 */
	private void showBpm(double bpm) {
		if (bpm > 0) {
			bpmLabel.setText(String.valueOf(bpm));
		} else {
			bpmLabel.setText("  0.0");
		}
	}

	/**
	 * Returns the value to display, scaled by the pitch unless the pitched display is on.
	 *
	 * @return The value calculated.
	 */
	private double getDisplayBpm() {
		return pitchEnabled && player.pitchModeButton.mode == 0 || pitchScale <= 0 ? bpm : bpm *
				pitchScale;
	}

	/**
	 * Sets a pitch value in percent.
	 *
	 * @param percent The pitch in percent.
	 */
	public final void setPitch(final double percent) {
		final double newScale = (percent + 100.0) / 100;
		updatePitch(newScale);
	}

	/**
	 * Stops the animation this lcd is currently showing.
	 */
	public final void stopAnimation() {
		if (animator != null) animator.cancel(true);
		alpha[0] = 0;
		repaint();
		animator = null;
		PlayerStateNotifier.getInstance().notifyPlayerStateChanged(new PlayerEvent(player, 15));
	}

	/**
	 * Reloads the layout from the skin.
	 */
	public final void updateUI() {
		super.updateUI();
		if (skin != null) {
			loadSkin();
		}
	}

	/**
	 * Switches ticker scrolling when the ticker preference changes.
	 *
	 * @param evt The preference change evt.
	 */
	public final void preferenceChange(final PreferenceChangeEvent evt) {
		if ("soundplayer.enable_ticker".equals(evt.getKey())) {
			ticker.setScrolling(SystemPreferences.getInstance().sp_isEnableTicker());
		}
	}
}
