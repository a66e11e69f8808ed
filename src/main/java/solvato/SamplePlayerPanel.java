package solvato;

import info.clearthought.layout.TableLayout;

import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Point;
import java.io.File;

import javax.swing.JPanel;

/**
 * The pads of the sample player: 16 slot buttons, the sampler volume slider, the sample bank menu
 * label and the help button. A pad plays its slot while selected; a right click opens the slot's
 * configuration window. See {@link SampleBankPanel}.
 */
public final class SamplePlayerPanel extends JPanel {

	/** The number of slots. */
	private static final int SLOT_COUNT = 16;

	/** The sample bank the pads play. */
	SampleBankPanel sampleStore;

	/** Shows the help panel instead of the pads while selected. */
	SkinButton helpButton;

	/** The slot buttons, index = slot number. */
	private ShortcutToggleButton[] slotButtons;

	private JPanel gridPanel;

	private HelpPanel helpPanel;

	private SampleVolumeSlider volumeSlider;

	private AntialiasedLabel bankLabel;

	private ColoredLabel titleLabel;

	/** The skin bounds of the panel. */
	WindowBounds bounds;

	private SamplePlayerConfigPanel playerConfigPanel;

	private SampleSlotConfigPanel slotConfigPanel;

	private Localizer localizer = Localizer.getInstance();

	/**
	 * Creates the pads for the given sample bank.
	 *
	 * @param sampleStore the sample bank panel that plays the samples
	 * @param width the width of the help text
	 */
	public SamplePlayerPanel(SampleBankPanel sampleStore, int width) {
		this.sampleStore = sampleStore;
		this.bounds = new WindowBounds(this, "dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/sampleplayer");

		setOpaque(false);
		double[][] size = {{TableLayout.FILL, TableLayout.PREFERRED, TableLayout.PREFERRED},
				{TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED}};
		setLayout(new TableLayout(size));

		// title and the label that opens the sample bank menu
		this.titleLabel = new ColoredLabel(this);
		this.titleLabel.setText("SAMPLER");
		this.titleLabel.setFocusable(false);
		this.titleLabel.loadSkin(this.bounds.xmlPath + ",label", "title");
		add(this.titleLabel, "0,0");

		this.bankLabel = new AntialiasedLabel(this.localizer.getString("middleconsole/sampleplayer/jlabel[@id='samplebank']"));
		this.bankLabel.setForeground(SkinManager.labelForeground);
		this.bankLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		this.bankLabel.addMouseListener(new HoverPopupListener(this, this.bankLabel));
		add(this.bankLabel, "1,0");

		this.helpButton = new SkinButton();
		this.helpButton.setText("?");
		this.helpButton.setToolTipText(this.localizer.getString("middleconsole/sampleplayer/jbutton[@id='help']/tt"));
		this.helpButton.addItemListener(new LoopToggleListener(this));
		this.helpButton.loadSkin(this.bounds.xmlPath + ",button", "help");
		add(this.helpButton, "2,0");

		// the pads
		this.gridPanel = new JPanel(new GridLayout(4, 4, 2, 2));
		this.gridPanel.setOpaque(false);
		this.slotButtons = new ShortcutToggleButton[SLOT_COUNT];
		for (int i = 0; i < SLOT_COUNT; i++) {
			SkinButton button = new SkinButton();
			button.setText(String.valueOf(i + 1));
			button.loadSkin(this.bounds.xmlPath + ",togglebutton", "slot");
			button.addMouseListener(new SampleButtonMouseListener(this, button));
			button.addItemListener(new SamplePlayToggleListener(this, button));
			this.slotButtons[i] = button;
			this.gridPanel.add(button);
		}
		add(this.gridPanel, "0,1,2,1");

		// the help shown in place of the pads
		this.helpPanel = new HelpPanel(this, width);
		this.helpPanel.addMouseListener(new DeselectOnClickListener(this));
		this.helpPanel.setVisible(false);
		add(this.helpPanel, "0,1,2,1");

		this.volumeSlider = new SampleVolumeSlider(sampleStore);
		add(this.volumeSlider, "0,2,2,2");
	}

	/**
	 * @return the slot buttons, index = slot number
	 */
	public final ShortcutToggleButton[] getSlotButtons() {
		return this.slotButtons;
	}

	/**
	 * @return the slot buttons, index = slot number
	 */
	public final ShortcutToggleButton[] getButtons() {
		return this.slotButtons;
	}

	/**
	 * @return the slot buttons, index = slot number
	 */
	public final ShortcutToggleButton[] getSlots() {
		return this.slotButtons;
	}

	/**
	 * @return the sampler volume slider
	 */
	public final SampleVolumeSlider getBar() {
		return this.volumeSlider;
	}

	/**
	 * Returns the slot number of the given pad.
	 *
	 * @return the slot number, -1 if the button is no pad
	 */
	public final int getSlotNr(SkinButton button) {
		for (int i = 0; i < this.slotButtons.length; i++) {
			if (this.slotButtons[i] == button) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Stops all slots by deselecting their pads and applies the sampler volume of the preferences.
	 */
	public final void stopAll() {
		for (int i = 0; i < this.slotButtons.length; i++) {
			this.slotButtons[i].setSelected(false);
		}
		this.volumeSlider.refresh();
	}

	/**
	 * Shows the name and the file of the given slot on its pad.
	 */
	public final void refreshSlot(SampleSlot slot) {
		ShortcutToggleButton button = this.slotButtons[slot.getSlotNr()];
		String file = slot.getSampleFile();
		if (file == null || file.length() <= 0) {
			button.setText(String.valueOf(slot.getSlotNr() + 1));
			button.setToolTipText(this.localizer.getString("middleconsole/sampleplayer/jlabel[@id='no_sample']"));
		} else {
			String name = slot.getName();
			if (name == null || name.length() <= 0) {
				name = new File(file).getName();
			}
			button.setText(name);
			button.setToolTipText((slot.getSlotNr() + 1) + ": " + name + " (" + file + ")");
		}
	}

	/**
	 * Opens the configuration window of the given slot at the given screen location.
	 */
	public final void openSampleDialog(Point location, int slotNr) {
		if (this.slotConfigPanel == null) {
			this.slotConfigPanel = new SampleSlotConfigPanel(MainWindow.getInstance(), this.sampleStore);
		}
		SampleSlot slot = (SampleSlot) this.sampleStore.getSampleBank().getSamples().get(slotNr);
		this.slotConfigPanel.showForSample(location, true, slot);
	}

	/**
	 * Shows or hides the sample player configuration window at the given screen location.
	 */
	public final void showMenu(Point location, boolean visible) {
		if (this.playerConfigPanel == null) {
			this.playerConfigPanel = new SamplePlayerConfigPanel(MainWindow.getInstance(), this.sampleStore);
		}
		this.playerConfigPanel.showAt(location, visible);
	}

	/**
	 * Hides the sample player configuration window.
	 */
	public final void hideMenu() {
		if (this.playerConfigPanel != null) {
			this.playerConfigPanel.setVisible(false);
		}
	}

	/**
	 * Shows the help panel in place of the pads, or the pads again.
	 */
	public final void setPopupVisible(boolean visible) {
		this.helpPanel.setVisible(visible);
		this.gridPanel.setVisible(!visible);
		revalidate();
		repaint();
	}
}
