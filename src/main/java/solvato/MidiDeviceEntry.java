package solvato;

import javax.sound.midi.MidiDevice;

/**
 * A wrapper class for <code>MidiDevice</code> objects.
 * Implements the <code>MidiDeviceItem</code> interface.
 */
public final class MidiDeviceEntry implements MidiDeviceItem {

    /**
     * Constructor which takes a unique resource identifier.
     * 
     * @param str resourcename of device based on driver info
     */
    public MidiDeviceEntry(String str) {
        // The key is the resource name. translatedName is the property looked up from it, used for
        // searching while no device is attached.
        this.key = str;
        translatedName = MidiManager.getInstance().getDeviceProperty(str);
    }

    /**
     * @return name of the device with information about the device driver.
     *
     */
    public final String getKey() {
        return key;
    }

    /**
     * @return the tooltip for the device (easily used for String constructors)
     */
    @Override
    public final String toString() {
        // Shows the display name, so a suffix set by DeviceListModel appears here too.
        if (device == null) {
            return "no midi";
        }
        MidiDevice.Info info = device.getDeviceInfo();
        if (info != null) {
            return getDisplayName();
        }
        return "Unknown Device";
    }

    /**
     * @return the device
     */
    public final MidiDevice getDevice() {
        return device;
    }

    /**
     *
     * @return the searchname
     */
    public final String getSearchName() {
        // With a device attached, the lowercased display name is used instead, including any
        // unique suffix.
        if (translatedName != null && device == null) {
            return translatedName;
        }
        return getDisplayName().toLowerCase();
    }

    /**
     * Returns the unique name if one was assigned, otherwise the device name.
     * Devices may share the same name, so a unique name can be set to tell
     * them apart.
     * 
     * @return the name 
     */
    public final String getDisplayName() {
        if (device == null) {
            return "no midi";
        }
        // A uniqueName takes precedence over the driver name, but only while a device is attached.
        if (uniqueName != null) {
            return uniqueName;
        }
        MidiDevice.Info info = device.getDeviceInfo();
        if (info != null) {
            return info.getName();
        }
        return "Unknown Device";
    }
    private String key;
    private String translatedName;
    /**
     * Package-private so that DeviceListModel can assign it; null until then.
     */
    String uniqueName = null;
    public MidiDevice device;
}
