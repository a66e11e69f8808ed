/*
 * Builds the MIDI setup page as a dock of collapsible sections: a list of supported controllers, a
 * hidden manual section for picking a raw input device and a receiver mapping, and a section that
 * hosts the chosen controller's own configuration panel. loadContent creates the widgets, fills
 * the controller list, marks entries whose device is connected, then calls loadState to restore
 * the saved selections. Selection changes go through DeviceSelectionListener to
 * showDeviceController and saveSettings, which turns the selected key into a receiver class stored
 * in MidiPreferences. When AudioPlayer.isFeatureAvailable(4) is false, the list holds only the
 * no-device entry and is disabled, and saveSettings and loadState return at once.
 */
package solvato;

import com.solvato.midi.denonhc4500.MidiConfigDialog_DenonHC4500;
import com.solvato.midi.denonhc4500.MidiReceiver_DenonHC4500;
import com.solvato.preferences.midi.MidiPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.swing.DefaultComboBoxModel;

/**
 * MIDI device configuration component
 */
public final class MidiSetupPanel2 extends SetupPanelBase
{	
	private MidiPreferences preferences;
	private MidiManager deviceManager;
	/**
	 * Controller list of MidiDeviceIcon entries; its selected index is what saveSettings stores
	 * and loadState restores.
	 */
	private AntialiasedList deviceCombo;
	private Localizer settings=Localizer.getInstance();
	private CollapsiblePanel configPanel;
	/**
	 * Configuration panel now attached to configPanel; showDeviceController replaces it,
	 * saveSettings calls apply on it and loadState calls readState.
	 */
	private ConfigPanel controllerPanel;
	/**
	 * Lists every MIDI input device for the manual choice; its selected index is persisted
	 * separately from the controller list.
	 */
	private AntialiasedList manualDeviceCombo;
	/**
	 * Lists the MidiReceiverType values; in manual mode the selected one supplies the receiver
	 * class.
	 */
	private AntialiasedList mapCombo;
	
	/**
	 * Package-visible because DeviceSelectionListener shows it for the manual entry and hides it
	 * for every other entry.
	 */
	CollapsiblePanel manualPanel;
		
		
	public MidiSetupPanel2()
	{
		Logger logger = Logger.getLogger(getClass().getName());
		this.deviceManager = MidiManager.getInstance();
		MidiDeviceRadioPanel radioPanel = new MidiDeviceRadioPanel(deviceManager);
		this.preferences = MidiPreferences.getInstance();
		
		startLoading();
	}


	/**
	 * Creates and populates the UI of this component.
	 */
	@Override
	protected final void loadContent()
	{
		setLayout(new BorderLayout());
		
		TaskPaneGroup dock = new TaskPaneGroup();
				
		CollapsiblePanel devicePanel = new CollapsiblePanel(dock);
		devicePanel.setTitle(settings.getString("setup/midi/jlabel[@id='midi_device']/label"));

		// Without feature 4, each section title gets an upper-cased edition name appended, here
		// and for the two sections below.
		if (!AudioPlayer.isFeatureAvailable(4))devicePanel.setTitle(devicePanel.getTitle() + " (ONLY" + "MixDeck Studio".toUpperCase() + ")");
		
		devicePanel.setCollapsed(false);
		dock.add(devicePanel);
		
		manualPanel = new CollapsiblePanel(dock);
		// Starts hidden; only selecting the manual entry in the controller list makes it visible.
		manualPanel.setVisible(false);
		manualPanel.setTitle(settings.getString("setup/midi/jlabel[@id='midi_manual_choice']/label"));

		if (!AudioPlayer.isFeatureAvailable(4))manualPanel.setTitle(manualPanel.getTitle() + " (ONLY" + "MixDeck Studio".toUpperCase() + ")");
		
		manualPanel.setCollapsed(false);
		dock.add(manualPanel);
		// Creates manualDeviceCombo and mapCombo, which loadState and saveSettings dereference, so
		// this call has to run before loadState.
		setupDevicePanel(manualPanel);
		
		configPanel = new CollapsiblePanel(dock);
		configPanel.setTitle(settings.getString("setup/midi/jlabel[@id='midi_configuration']/label"));
		
		if (!AudioPlayer.isFeatureAvailable(4))configPanel.setTitle(configPanel.getTitle() + " (ONLY " + "MixDeck Studio".toUpperCase() + ")");
				
		configPanel.setCollapsed(false);
		dock.add(configPanel);
				
		// Two columns, one sized to its minimum and one filling the rest, over a single row of
		// preferred height.
		devicePanel.setLayout(new TableLayout(new double[][]{	// horizontal
						{ TableLayout.MINIMUM, TableLayout.FILL },
						{ TableLayout.PREFERRED }
					}));
		
		MidiDeviceIcon defItem=new MidiDeviceIcon(MidiPreferences.getInstance().getMidiInputDevice());
		
		deviceCombo = new AntialiasedList();
		if (!AudioPlayer.isFeatureAvailable(4))
		{
			deviceCombo.setEnabled(false);
		}
		
		deviceCombo.setRenderer(new IconRenderer());
		// The list is filled before the listener is attached, so adding entries does not reach
		// DeviceSelectionListener or save anything.
		populateDeviceList();
		deviceCombo.addItemListener(new DeviceSelectionListener(this));
		// "0,0,1,0" spans the list from column 0 to column 1 in row 0, so it takes the full width.
		devicePanel.add(deviceCombo, "0,0,1,0");
		
		add(dock, BorderLayout.CENTER);
				
		// restore last state
		loadState();
		
		// disable components if not professional version
		if (!AudioPlayer.isFeatureAvailable(4))
		{
			deviceCombo.setEnabled(false);
		}
		else
		{
			deviceCombo.setEnabled(true);
			deviceCombo.getSelectedItem();
		}
	}
	/**
	 * Populates the combobox with the supported MIDI controllers and marks the connected ones.
	 */
	private void populateDeviceList()
	{
		// Added first, so a stored device index of 0 means no controller; both of its image URLs
		// point to the same picture.
		MidiDeviceIcon item=new MidiDeviceIcon(MidiActionReceiver.NO_DEVICE);
		item.imageUrl=getClass().getResource("/res/pics/midi/use_no_mididevice.png");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/use_no_mididevice.png");
		
		// Shown in its normal image straight away, whereas the controller entries below start on
		// their hover image until a connected device matches them.
		item.showNormalImage();
		
		deviceCombo.addItem(item);
		
		if (!AudioPlayer.isFeatureAvailable(4)) return; // do not display devices on non-professional versions
		
		// Each entry pairs a connected picture in imageUrl with a not-connected one in
		// hoverImageUrl. The same key strings are tested in showDeviceController and saveSettings,
		// so a new controller needs branches there too. Because the list index is persisted,
		// inserting an entry shifts what stored indices mean.
		item=new MidiDeviceIcon("hercules_mk2");
		item.imageUrl=getClass().getResource("/res/pics/midi/hercules_mk2_connected.png");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/hercules_mk2_not_connected.png");
		
		item.showHoverImage();
		
		deviceCombo.addItem(item);
		
		item=new MidiDeviceIcon(HerculesDjConsoleReceiver.defaultDeviceMatch);
		item.imageUrl=getClass().getResource("/res/pics/midi/hercules_mk1_connected.png");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/hercules_mk1_not_connected.png");
		
		item.showHoverImage();
		
		deviceCombo.addItem(item);
				
		item=new MidiDeviceIcon("hercules_control_dj_mp3");
		item.imageUrl=getClass().getResource("/res/pics/midi/hercules_control_dj_connected.png");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/hercules_control_dj_not_connected.png");
		
		item.showHoverImage();
		
		deviceCombo.addItem(item);

		item=new MidiDeviceIcon("hercules_control_dj_mp3_e2");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/hercules_e2_not_connected.png");	
		item.imageUrl=getClass().getResource("/res/pics/midi/hercules_e2_connected.png");
		
		item.showHoverImage();
		
		deviceCombo.addItem(item);
		
		item=new MidiDeviceIcon("hercules_dj_console_rmx");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/hercules_rmx_not_connected.png");	
		item.imageUrl=getClass().getResource("/res/pics/midi/hercules_rmx_connected.png");
		
		item.showHoverImage();
		
		deviceCombo.addItem(item);
		
		item=new MidiDeviceIcon("bcd2000");
		item.imageUrl=getClass().getResource("/res/pics/midi/bcd2000_connected.png");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/bcd2000_not_connected.png");
		
		item.showHoverImage();
		
		deviceCombo.addItem(item);
		
		item=new MidiDeviceIcon("bcd3000");
		item.imageUrl=getClass().getResource("/res/pics/midi/bcd3000_connected.png");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/bcd3000_not_connected.png");
		
		item.showHoverImage();
		
		deviceCombo.addItem(item);
		
		item=new MidiDeviceIcon("eks_xp10");
		item.imageUrl=getClass().getResource("/res/pics/midi/eks_xp10_connected.png");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/eks_xp10_not_connected.png");
		
		item.showHoverImage();
		
		deviceCombo.addItem(item);
		
		item=new MidiDeviceIcon("maudio_xponent");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/maudio_xponent_not_connected.png");	
		item.imageUrl=getClass().getResource("/res/pics/midi/maudio_xponent_connected.png");
		
		item.showHoverImage();
		
		deviceCombo.addItem(item);
		
		item=new MidiDeviceIcon("denon_hc4500");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/denon_hc4500_win_disconnected.png");	
		item.imageUrl=getClass().getResource("/res/pics/midi/denon_hc4500_win_connected.png");
		
		item.showHoverImage();
		
		deviceCombo.addItem(item);
		
		item=new MidiDeviceIcon("aa_dp2");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/aa_dp2_not_connected.png");	
		item.imageUrl=getClass().getResource("/res/pics/midi/aa_dp2_connected.png");
		
		item.showHoverImage();
		
		deviceCombo.addItem(item);
		
		
		item=new MidiDeviceIcon("numark_total_control");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/numark_totalcontrol_not_connected.png");	
		item.imageUrl=getClass().getResource("/res/pics/midi/numark_totalcontrol_connected.png");
		
		item.showHoverImage();
		
		deviceCombo.addItem(item);
		
		
		item=new MidiDeviceIcon("aa_radius1000");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/aa_radius1000_not_connected.png");	
		item.imageUrl=getClass().getResource("/res/pics/midi/aa_radius1000_connected.png");
		
		item.showHoverImage();
		
		deviceCombo.addItem(item);


		item=new MidiDeviceIcon("reloop");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/reloop_dj_not_connected.png");	
		item.imageUrl=getClass().getResource("/res/pics/midi/reloop_dj_connected.png");
		
		item.showHoverImage();
		
		deviceCombo.addItem(item);

		// prepared but not added to the combobox
		item=new MidiDeviceIcon("bome_mt_out");
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/hercules_mk2_not_connected.png");	
		item.imageUrl=getClass().getResource("/res/pics/midi/bome_miditranslator_connected.png");
		
		item.showHoverImage();
		
		// Last fixed entry; selecting it reveals manualPanel, and saveSettings then reads the
		// device and mapping lists there instead of this entry.
		item=new MidiDeviceIcon(MidiActionReceiver.MANUAL_DEVICE);
		item.hoverImageUrl=getClass().getResource("/res/pics/midi/other_device.png");
		item.showHoverImage();
		
		deviceCombo.addItem(item);
				
		// Marks connected controllers: each input device name is lower-cased and trimmed, then
		// tested against every entry's deviceName with String.matches, which needs the whole name
		// to match. For example, a pattern "bcd.*" would match a device reported as " BCD 2000 "
		// once it becomes "bcd 2000"; a pattern containing upper-case letters can never match.
		ArrayList devices=MidiManager.getInputDevices();

		for (Iterator iter=devices.iterator(); iter.hasNext();)
		{
			MidiDevice dev=(MidiDevice) iter.next();

			MidiDevice.Info info=dev.getDeviceInfo();

			String deviceName=info.getName().toLowerCase().trim();

		 	int itemCount=deviceCombo.getItemCount();
				
		 	for (int i=0; i<itemCount; i++)
		 	{
				item=(MidiDeviceIcon) deviceCombo.getItemAt(i);

				String match=item.deviceName;
				boolean found=false;

				String key=item.resourceName;
				key.equals("numark_total_control");

				if (deviceName.matches(match)) found=true;

				// The first matching entry switches to its connected image and keeps the device.
				// The break stops one device from marking more than one entry, but a later device
				// matching the same entry overwrites the stored device.
				if (found)
				{
					item.showNormalImage();
					item.device=dev;
					break;
				}
		 	}
		}
	}

	
	/**
	 * Fills the manual section: row 0 holds a label and the input device list, row 1 holds a label
	 * and the mapping list. Labels sit in column 0, column 1 is a 10-pixel gap and the lists sit
	 * in column 2.
	 */
	private void setupDevicePanel(CollapsiblePanel panel)
	{
		panel.setLayout(new TableLayout(new double[][]
		                 				{   // horizontal
		                 					{ TableLayout.PREFERRED, 10, TableLayout.FILL},
		                 					{ TableLayout.PREFERRED, TableLayout.PREFERRED}
		                 				}));
		AntialiasedLabel tComp=new AntialiasedLabel(settings.getString("setup/midi/jlabel[@id='midi_device']/label"));
		
		panel.add(tComp, "0,0");

		manualDeviceCombo=new AntialiasedList();
		
		MidiManager mdm=MidiManager.getInstance();
		
		ArrayList devices=mdm.getInputDevices();

		ArrayList defaultmodels=new ArrayList(devices.size());

		for (Iterator iter=devices.iterator(); iter.hasNext();)
		{
			MidiDevice dev=(MidiDevice) iter.next();
			
			// Every entry carries the MANUAL_DEVICE key and differs only in its device, so
			// saveSettings still takes its manual branch after switching to this list's item.
			MidiDeviceEntry entry=new MidiDeviceEntry(MidiActionReceiver.MANUAL_DEVICE);
			entry.device=dev;
			defaultmodels.add(entry);
		}

		// Entries follow the order getInputDevices returns; a stored manual index points to the
		// same device only while that order stays the same.
		DeviceListModel model=new DeviceListModel(defaultmodels);
		
		manualDeviceCombo.setModel(model);
		
		
		
		panel.add(manualDeviceCombo, "2,0");
		
		tComp=new AntialiasedLabel(settings.getString("setup/midi/jlabel[@id='midi_configuration']/label"));
	
		
		panel.add(tComp, "0,1");
		
		
		MidiReceiverType[] maps=MidiReceiverType.getValues();
		
		mapCombo=new AntialiasedList();
		mapCombo.setModel(new DefaultComboBoxModel(maps));
		
		panel.add(mapCombo, "2,1");
	}


	void showDeviceController(MidiDeviceItem item)
	{
		// A null item returns here and leaves the current configuration panel in place;
		// DeviceSelectionListener passes null for the manual entry.
		if (item == null)
		{
			return;
		}
		
		ConfigPanel panel = null;

		if (item == null && controllerPanel != null)
		{
			configPanel.remove(controllerPanel);
			return;
		}

		String key=item.getKey();
				
		// Maps a controller key to its configuration panel by exact string equality. Keys without
		// a branch, such as NO_DEVICE, MANUAL_DEVICE or "hercules_control_dj_mp3_e2", leave panel
		// null.
		if (key.equals(HerculesDjConsoleReceiver.defaultDeviceMatch) || key.equals("hercules_mk2") || key.equals("hercules_control_dj_mp3"))
		{
			panel = new HerculesSwapPitchVolumePanel();
		}
		else
		if(key.equals("eks_xp10"))
		{
			panel = new JogwheelOffsetPanel();
		}
		else
		if (key.equals("bcd2000") || key.equals("bcd3000"))
		{
			panel = new MidiSetupPanel();
		}
		else
		if (key.equals("numark_total_control"))
		{
			panel = new MidiSettingsPanel();
		}
		else
		if(key.equals("maudio_xponent"))
		{
			panel = new XponentPreferencesPanel();
		}
		else
		if(key.equals("denon_hc4500"))
		{
			panel = new MidiConfigDialog_DenonHC4500();
		} 
		else
		if(key.equals("aa_dp2"))
		{
			panel = new PitchButtonsPreferencesPanel();
		} 
		else
		if(key.equals("aa_radius1000"))
		{
			panel = new PitchButtonPanel();
		} 
		else
		if(key.equals("reloop"))
		{
			panel = new SwapPitchVolumePrefsPanel();
		} 
		else
		if(key.equals("hercules_dj_console_rmx"))
		{
			panel = new JogwheelPitchPreferencesPanel();
		} 
				
		if (panel != null)
		{
			panel.init();
		}

		// The previous panel is removed for every non-null item, so picking a controller without a
		// configuration panel empties the section.
		if (controllerPanel != null)
		{
			configPanel.remove(controllerPanel);
		}

		if (panel != null)
		{
			configPanel.add(panel);
			configPanel.revalidate();

			// Kept so the next call can remove it and so saveSettings and loadState can reach it.
			controllerPanel = panel;

			if (!AudioPlayer.isFeatureAvailable(4))
			{
				panel.setEnabled(false);
			}
			else
			{
				panel.setEnabled(true);
			}
		}
		else
		{
			// this device does not require a configuration
		}
	}
	
	/**
	 * Saves the state of the panel.
	 */
	@Override
	public final void saveSettings ()
	{
		// Nothing is written without feature 4, so the stored preferences stay as they were.
		if (!AudioPlayer.isFeatureAvailable(4)) return;
		
		// Stored by position, so loadState restores whatever entry sits at that index in the order
		// populateDeviceList uses.
		preferences.midi_setMidiDeviceIndex(deviceCombo.getSelectedIndex());

		MidiDeviceItem tempCurrent_item = ((MidiDeviceItem)deviceCombo.getSelectedItem());

		// For the manual entry the real selection comes from manualDeviceCombo, whose items also
		// carry the MANUAL_DEVICE key, so the manual branch below still matches.
		if(tempCurrent_item.getKey().equals(MidiActionReceiver.MANUAL_DEVICE))
			tempCurrent_item=((MidiDeviceItem)manualDeviceCombo.getSelectedItem());
		
		final MidiDeviceItem current_item = tempCurrent_item;
		
		// Null when the manual list has no selection, for example when it is empty; both
		// preferences are then cleared.
		if (current_item == null)
		{
			preferences.setMidiInputDevice(null);
			preferences.setMidiController(null);
			return;
		}
		
		final MidiDevice device = current_item.getDevice();
		
		preferences.setMidiInputDevice(device);
		String h=current_item.getSearchName();
		
		String k=current_item.getKey();

		// String.matches treats each literal as a regular expression over the whole key, which for
		// these plain keys amounts to equality. Branches are tried in order and the first match
		// wins, so an earlier pattern can shadow a later key.
		if (k.matches(HerculesDjConsoleReceiver.defaultDeviceMatch))
		{ // hercules
			preferences.setMidiController(HerculesDjConsoleReceiver.class);
		}
		else
		if (k.matches("hercules_mk2"))
		{ // hercules
			preferences.setMidiController(HerculesMk2Receiver.class);
		}
		else
		if (k.matches("hercules_control_dj_mp3"))
		{ // hercules
			preferences.setMidiController(HerculesMp3Receiver.class);
		}
		else
		if (k.matches("hercules_dj_console_rmx"))
		{ // hercules
			preferences.setMidiController(HerculesMidiReceiver.class);
		}
		else
		if (k.matches("hercules_control_dj_mp3_e2"))
		{ // hercules
			preferences.setMidiController(HerculesMp3E2Receiver.class);
		}
		else
		if (k.matches("bcd2000"))
		{ // BCD2000 match
			preferences.setMidiController(BCD2000Controller.class);
		}
		else
		if (k.matches("bcd3000"))
		{
			preferences.setMidiController(BCD3000Controller.class);
		}
		else
		if (k.matches("eks_xp10"))
		{
			preferences.setMidiController(EksXp10Driver.class);
		}
		else
		if (k.matches("maudio_xponent"))
		{
			preferences.setMidiController(XponentMidiOutput.class);
		}
		else
		if (k.matches("numark_total_control"))
		{
			preferences.setMidiController(TotalControlDevice.class);
		}
		else
		if (k.matches("denon_hc4500"))
		{
			preferences.setMidiController(MidiReceiver_DenonHC4500.class);
		}
		else
		if (k.matches("aa_dp2"))
		{
			preferences.setMidiController(AmericanAudioDp2Controller.class);
		}
		else
		if (k.matches("aa_radius1000"))
		{
			preferences.setMidiController(Radius1000Receiver.class);
		}
		else
		if (k.matches("reloop"))
		{
			preferences.setMidiController(ReloopMidiOutput.class);
		}
		else
		if (k.matches(MidiActionReceiver.MANUAL_DEVICE))
		{
			
			// The receiver class comes from the chosen mapping, and both manual indices are saved
			// so loadState can restore the two lists.
			MidiReceiverType cmi=(MidiReceiverType)mapCombo.getSelectedItem();

			preferences.setMidiController(cmi.getReceiverClass());
			showDeviceController(current_item);
			
			preferences.midi_setManualMidiDeviceIndex(manualDeviceCombo.getSelectedIndex());
			preferences.midi_setManualMidiMapIndex(mapCombo.getSelectedIndex());
		}
		else
		{
			k.matches(MidiActionReceiver.NO_DEVICE);

			// Any other key, NO_DEVICE included, clears the stored controller class.
			preferences.setMidiController(null);
		}
			
		// apply writes from the panel the user has been editing, so it must come before
		// showDeviceController, which swaps controllerPanel for a new instance.
		if (controllerPanel != null) controllerPanel.apply();
		
		// For a manual choice the item's key is MANUAL_DEVICE, which has no configuration panel,
		// so the section is emptied.
		showDeviceController(current_item);
	}

	/**
	 * Hiding the page neither saves nor resets anything.
	 */
	@Override
	public final void hideSettings()
	{
		
	}
	
	/**
	 * Restores the last state of the panel.
	 */
	@Override
	public final void cancelSettings()
	{
		loadState();
	}
	
	/**
	 * Restores the last state of the panel.
	 */
	public final void loadState()
	{
		if (!AudioPlayer.isFeatureAvailable(4)) return;
		
		deviceCombo.setSelectedIndex(preferences.midi_getMidiDeviceIndex());
		
		if (controllerPanel != null) controllerPanel.readState();
		
		// Manual indices are applied only while they are below the current list size, since the
		// input device list can be shorter than when they were saved.
		if(preferences.midi_getManualMidiDeviceIndex()<manualDeviceCombo.getItemCount())
			manualDeviceCombo.setSelectedIndex(preferences.midi_getManualMidiDeviceIndex());
		
		if(preferences.midi_getManualMidiMapIndex()<mapCombo.getItemCount())
			mapCombo.setSelectedIndex(preferences.midi_getManualMidiMapIndex());
	}
}
