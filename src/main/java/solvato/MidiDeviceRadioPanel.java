/*
 * Fills a Swing panel with one radio button per MIDI input device from MidiManager, preselecting
 * the manager's current input device. A ButtonGroup keeps the choice exclusive, and each button is
 * wired to a DeviceRadioListener that holds this panel, the button and its device.
 */
package solvato;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.sound.midi.MidiDevice;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public final class MidiDeviceRadioPanel extends JPanel
{
	private GridLayout layout;
	private ButtonGroup group;
	private MidiManager deviceManager;

	public MidiDeviceRadioPanel(MidiManager deviceManager)
	{
		this.deviceManager = deviceManager;
		
		// Five rows with zero columns, so columns are added as devices exceed five.
		layout = new GridLayout(5, 0);
		setLayout(layout);

		addDeviceRadioButtons();
	}

	private void addDeviceRadioButtons()
	{
		MidiDevice mixer=deviceManager.getInDevice();

		ArrayList devices=MidiManager.getInputDevices();

		group = new ButtonGroup();

		for(Iterator iter=devices.iterator();iter.hasNext();)
		{
			MidiDevice dev=(MidiDevice)iter.next();

			JRadioButton radioButton=new JRadioButton();
			radioButton.addChangeListener(new DeviceRadioListener(this, radioButton, dev));
			radioButton.setText(dev.getDeviceInfo().getName());
			group.add(radioButton);
			add(radioButton);

			// The listener is attached before this call, so this preselection also produces change
			// events for it.
			if (dev.equals(mixer)) radioButton.setSelected(true);
		}
	}
}
