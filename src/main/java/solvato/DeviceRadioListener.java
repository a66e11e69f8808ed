/*
 * Change listener tied to one radio button of MidiDeviceRadioPanel; it keeps the button, the MIDI
 * device that button stands for and the owning panel, and on each change it reads the button's
 * selected state.
 */
package solvato;

import javax.sound.midi.MidiDevice;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class DeviceRadioListener implements ChangeListener
{
	private JRadioButton button;
	private MidiDevice device;
	private MidiDeviceRadioPanel panel;

	DeviceRadioListener(MidiDeviceRadioPanel panel_, JRadioButton button_, MidiDevice device_)
	{
		panel = panel_;
		button = button_;
		device = device_;
	}

	public final void stateChanged (ChangeEvent e)
	{
		button.isSelected();
	}
}
