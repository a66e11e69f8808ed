/*
 * Keeps one shared link between the MIDI input port chosen in the preferences and a
 * controller-specific receiver, together with the matching console panel shown in the player
 * window. Preference changes drive the flow: a new input device closes the old port and opens the
 * new one, and a new controller value builds a receiver, attaches it to the port's transmitter and
 * swaps its panel in. refreshController runs both steps and applies the controller only after the
 * port step succeeds. close tears down the receiver, the transmitter and the port, with the port
 * step bounded by a timed join. Static helpers list and look up devices through MidiSystem.
 */
package solvato;

import com.solvato.midi.denonhc4500.MidiInfoPanel_DenonHC4500;
import com.solvato.midi.denonhc4500.MidiReceiver_DenonHC4500;
import com.solvato.preferences.midi.MidiPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.Transmitter;

public final class MidiManager implements PreferenceChangeListener {

    private static MidiManager instance = null;

    /**
     * Currently selected input port; openInPort replaces and opens it, and close and setReceiver
     * read it.
     */
    MidiDevice inDevice;

    /**
     * Static but assigned only in the constructor, so getInstance must have run once before the
     * static device helpers below can log.
     */
    private static Logger logger;

    private MidiPreferences preferences;

    /**
     * Receiver attached to the input port's transmitter; close shuts it first.
     */
    private MidiActionReceiver inReceiver;

    /**
     * Set to true at the end of close; other code can read this public static flag.
     */
    public static boolean closed = false;

    private ConsoleModePanel controllerPanel;

    private long counter = 0;

    private Properties deviceIds = null;

    public final long nextId() {
        // Pre-increment: the first call returns 1, the second returns 2.
        return ++counter;
    }

    public static synchronized MidiManager getInstance() {
        if (instance == null) {
            instance = new MidiManager();
        }
        return instance;
    }

    public static MidiDevice findDeviceByName(String name, boolean input) {
        MidiDevice.Info[] infos = MidiSystem.getMidiDeviceInfo();
        for (int i = 0; i < infos.length; i++) {
            logger.info("MidiDevice " + i + ": " + infos[i]);
            // Matches on the exact, case-sensitive name, and the first matching device that can
            // transmit wins.
            if (infos[i].getName().equals(name)) {
                try {

                    MidiDevice dev = MidiSystem.getMidiDevice(infos[i]);
                    // getMaxTransmitters returns -1 for unlimited, so any nonzero value counts as
                    // an input.
                    boolean isInput = dev.getMaxTransmitters() != 0;
                    boolean isOutput = dev.getMaxReceivers() != 0;

                    if (isInput) {
                        return MidiSystem.getMidiDevice(infos[i]);
                    }
                } catch (MidiUnavailableException e) {

                }
            }
        }
        // Reached when no device has that name, or when every match has no transmitters or is
        // unavailable.
        return null;
    }

    private MidiManager() {

        logger = Logger.getLogger(this.getClass().getName());
        this.preferences = MidiPreferences.getInstance();
        // Registers for preference changes so that later edits of the device or controller
        // reconfigure the manager through preferenceChange.
        this.preferences.addPreferencesChangeListener(this);
    }

    public final void preferenceChange(PreferenceChangeEvent evt) {
        logger.info(evt.getKey() + "=" + evt.getNewValue());

        String option = evt.getKey();
        // Only these two keys act; any other key is only logged.
        if (option.equals("midi.input_device")) {
            this.applyInputDevice();
        } else if (option.equals("midi.controller")) {
            this.applyController();
        }
    }

    public final void close() {

        // Teardown runs receiver first, then transmitter, then port, and each failure is logged so
        // the next step still runs.
        if (this.inReceiver != null) {
            logger.info("Close Midi Receiver...");
            try {
                this.inReceiver.close();
            } catch (Exception e) {
                logger.log(Level.WARNING, "", e);
            }
        }

        // A port that is null or already closed skips the transmitter and port steps, but the
        // closed flag is still set.
        if ((this.inDevice != null) && this.inDevice.isOpen()) {

            Transmitter transmitter;
            try {
                transmitter = this.inDevice.getTransmitter();
                if (transmitter != null) {
                    logger.info("Close MIDI Transmitter...");
                    transmitter.close();
                }
            } catch (MidiUnavailableException e) {
                logger.log(Level.WARNING, "", e);
            }

            // One-element array handed to ClosingThread so that a value it stores can be read here
            // after the join; this local shadows the static closed field only inside this block.
            boolean[] closed = new boolean[]{false};

            try {
                logger.info("Close IN Port...");
                Thread worker = new ClosingThread(this, closed);
                worker.start();
                // Waits at most 3000 ms; if the thread is still running after that, close goes on
                // and logs whatever the array holds at that moment.
                worker.join(3000);
                logger.info("MIDI inPort closed = " + closed[0]);
            } catch (Exception ex) {
                logger.log(Level.WARNING, "", ex);
            }
        }
        // Outside the block the name refers to the static field, so the manager is marked closed
        // whether or not the port closed in time.
        closed = true;
    }

    public final MidiDevice getInDevice() {
        return this.inDevice;
    }

    public static ArrayList<MidiDevice> getInputDevices() {

        ArrayList<MidiDevice> inDevices = new ArrayList<MidiDevice>();
        MidiDevice.Info[] infos = MidiSystem.getMidiDeviceInfo();
        for (javax.sound.midi.MidiDevice.Info info : infos) {
            MidiDevice dev = null;
            try {
                dev = MidiSystem.getMidiDevice(info);
                String devClass = dev.getClass().getName();
                boolean isInput = dev.getMaxTransmitters() != 0;
                // Keeps devices with a nonzero transmitter count and leaves out the Java real-time
                // sequencer by class name; unavailable devices are logged and skipped.
                if (isInput && !devClass.equals("com.sun.media.sound.RealTimeSequencer")) {
                    inDevices.add(dev);
                }
            } catch (MidiUnavailableException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return inDevices;
    }

    public static ArrayList<MidiDevice> getOutputDevices() {

        ArrayList<MidiDevice> outDevices = new ArrayList<MidiDevice>();
        MidiDevice.Info[] infos = MidiSystem.getMidiDeviceInfo();
        for (javax.sound.midi.MidiDevice.Info info : infos) {
            MidiDevice dev = null;
            try {
                dev = MidiSystem.getMidiDevice(info);
                // Unlike the input list, no device class is excluded here.
                boolean isOutput = dev.getMaxReceivers() != 0;
                if (isOutput) {
                    outDevices.add(dev);
                }
            } catch (MidiUnavailableException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return outDevices;
    }

    public final void refreshController() {
        // The controller is applied only when the port step reports success; a null preferred
        // device also counts as success, which leaves the new receiver with no port to attach to.
        if (this.applyInputDevice()) {
            this.applyController();
        }
    }

    private boolean applyInputDevice() {

        MidiDevice device = this.preferences.getMidiInputDevice();
        return this.openInPort(device);
    }

    private boolean openInPort(MidiDevice device) {

        boolean opened = false;
        try {
            // Any previous port is closed first, even if it is the same object as device, which is
            // then reopened below.
            if (this.inDevice != null) {
                try {
                    this.inDevice.close();
                } catch (Exception e) {
                    logger.log(Level.WARNING, "", e);
                }
                // Logged even when close threw, because the catch above only logs.
                logger.info("Midi-Inport (" + this.inDevice.getDeviceInfo().getName() + " closed");
            }
            this.inDevice = device;
            if ((this.inDevice != null) && !this.inDevice.isOpen()) {
                this.inDevice.open();
                logger.info("Midi-Inport (" + this.inDevice.getDeviceInfo().getName() + " opened");
                opened = true;
            } else {
                // A null device or one that is already open also counts as success; false is
                // returned only when an exception reaches the outer catch, such as a failing open.
                opened = true;
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "", e);
        }
        return opened;
    }

    private void applyController() {
        // The preference holds either the class name of a receiver or an empty string for no
        // controller.
        String option = this.preferences.getMidiConfiguration();
        logger.info("Use MidiController " + option);
        // An empty value detaches the receiver and restores the no-controller label.
        if (option.equals("")) {
            this.setReceiver((MidiActionReceiver) null);
            this.setControllerPanel(null);
        } else if (option.equals(UniversalMidiDevice.class.getName())) {
            this.setReceiver(new UniversalMidiDevice(this));
            this.setControllerPanel(new TransparentConsolePanel());
        } else if (option.equals(HerculesDjConsoleReceiver.class.getName())) {
            this.setReceiver(new HerculesDjConsoleReceiver(this));
            this.setControllerPanel(new HerculesEqFxPanel());
        } else if (option.equals(HerculesMk2Receiver.class.getName())) {
            this.setReceiver(new HerculesMk2Receiver(this));
            this.setControllerPanel(new HerculesEqFxPanel());
        } else if (option.equals(HerculesMp3Receiver.class.getName())) {
            this.setReceiver(new HerculesMp3Receiver(this));
            this.setControllerPanel(new HerculesEqFxPanel());
        } else if (option.equals(HerculesMp3E2Receiver.class.getName())) {
            this.setReceiver(new HerculesMp3E2Receiver(this));
            this.setControllerPanel(new TransparentConsolePanel());
        } else if (option.equals(BCD2000Controller.class.getName())) {
            this.setReceiver(new BCD2000Controller(this));
            this.setControllerPanel(new ConsoleModePanel2());
        } else if (option.equals(BCD3000Controller.class.getName())) {
            this.setReceiver(new BCD3000Controller(this));
            this.setControllerPanel(new ConsoleModePanel2());
        } else if (option.equals(EksXp10Driver.class.getName())) {
            this.setReceiver(new EksXp10Driver(this));
            this.setControllerPanel(new PlayerSelectPanel());
        } else if (option.equals(XponentMidiOutput.class.getName())) {
            this.setReceiver(new XponentMidiOutput(this));
            this.setControllerPanel(new TransparentConsolePanel());
        } else if (option.equals(TotalControlDevice.class.getName())) {
            this.setReceiver(new TotalControlDevice(this));
            this.setControllerPanel(new TransparentConsolePanel());
        } else if (option.equals(MidiReceiver_DenonHC4500.class.getName())) {
            this.setReceiver(new MidiReceiver_DenonHC4500(this));
            this.setControllerPanel(new MidiInfoPanel_DenonHC4500());
        } else if (option.equals(AmericanAudioDp2Controller.class.getName())) {
            this.setReceiver(new AmericanAudioDp2Controller(this));
            this.setControllerPanel(new TransparentConsolePanel());
        } else if (option.equals(Radius1000Receiver.class.getName())) {
            this.setReceiver(new Radius1000Receiver(this));
            this.setControllerPanel(new EffectsPanel2());
        } else if (option.equals(ReloopMidiOutput.class.getName())) {
            this.setReceiver(new ReloopMidiOutput(this));
            this.setControllerPanel(new EqFxModePanel2());
        } else if (option.equals(HerculesMidiReceiver.class.getName())) {
            this.setReceiver(new HerculesMidiReceiver(this));
            this.setControllerPanel(new EqFxModePanel());
        } else if (option.equals(BomeMidiTranslater.class.getName())) {
            this.setReceiver(new BomeMidiTranslater(this));
            this.setControllerPanel(new ConsoleModePanel3());
        }
    }

    public final ConsoleModePanel getControllerPanel() {
        return this.controllerPanel;
    }

    private void setControllerPanel(ConsoleModePanel controller) {
        this.controllerPanel = controller;
        if (controller != null) {
            ComponentPanel componentPanel = DualSoundPlayerPanel.getInstance().consolePanel.coverPanel;
            NoControllerPanel panel = componentPanel.noControllerPanel;
            // replace whatever is shown in the cell with the new controller panel
            if (panel.noControllerLabel != null) {
                panel.remove(panel.noControllerLabel);
            }
            if (panel.controlPanel != null) {
                panel.remove(panel.controlPanel);
            }
            // Placed at layout constraint "1,1" and remembered in controlPanel so that the next
            // swap can remove it.
            panel.add(this.controllerPanel, "1,1");
            panel.controlPanel = this.controllerPanel;
            panel.revalidate();
            panel.repaint();
        } else {
            ComponentPanel componentPanel = DualSoundPlayerPanel.getInstance().consolePanel.coverPanel;
            NoControllerPanel panel = componentPanel.noControllerPanel;
            // With no controller, the cell's content is rebuilt by buildLabel instead.
            panel.buildLabel();
        }
    }

    private void setReceiver(MidiActionReceiver receiver) {
        // Stored before the port is touched, so close can shut it even when no port is open.
        this.inReceiver = receiver;
        if (this.inDevice != null) {
            try {
                Transmitter transmitter = this.inDevice.getTransmitter();
                if (transmitter != null) {
                    // A receiver already on the transmitter is closed before the new one replaces
                    // it; passing null here detaches without adding one.
                    Receiver r = transmitter.getReceiver();
                    if (r != null) {
                        r.close();
                    }
                    transmitter.setReceiver(receiver);
                } else {
                    logger.warning("No Transmitter available (NULL)");
                }
            } catch (MidiUnavailableException e) {
                logger.log(Level.WARNING, "", e);
            }
        } else {
            logger.info("Midi-InPort is null!");
        }
    }

    public final String getDeviceProperty(String hexCode) {
        // Lookups use the hex code string as the key; a code missing from the table yields
        // NO_DEVICE.
        String name = this.loadDeviceIds().getProperty(hexCode);
        if (name != null) {
            return name;
        }
        return MidiActionReceiver.NO_DEVICE;
    }

    private Properties loadDeviceIds() {
        // Loaded once; after an IOException the empty table is kept, so later lookups fall back to
        // NO_DEVICE without retrying.
        if (this.deviceIds == null) {
            this.deviceIds = new Properties();
            try {
                this.deviceIds.load(this.getClass().getResourceAsStream("/res/midi/midideviceids.ini"));
            } catch (IOException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return this.deviceIds;
    }
}
