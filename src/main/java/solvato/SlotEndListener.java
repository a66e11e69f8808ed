package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Action listener to check if sample has reached his end.
 * 
 */
final class SlotEndListener implements ActionListener {

	private SampleSlot slot;
	private SampleBankPanel panel;

	/**
	 * Constructor.
	 * 
	 * @param panel PlayerPanel
	 * @param slot Slot the timer is listen for
	 * @param timer timer
	 */
	public SlotEndListener(SampleBankPanel panel, SampleSlot slot, Timer timer) {
		this.panel = panel;
		this.slot = slot;
	}

	/**
	 * {@inheritDoc}
	 */
	public void actionPerformed(ActionEvent e) {
		// Polled every 100 ms. Once the position reaches the length the button is deselected, but
		// the timer keeps running until playSlot or SlotStopTask stops it.
		float pos = AudioPlayer.getSamplePosition(slot.getSlotNr());
		if (pos >= slot.getLength() && ! slot.isLoop()) {
			panel.slotGrid.getSlotButtons()[slot.getSlotNr()].setSelected(false);
		}
	}
}
