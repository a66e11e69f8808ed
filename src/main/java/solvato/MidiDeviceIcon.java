package solvato;

import java.net.URL;

import javax.sound.midi.MidiDevice;
import javax.swing.ImageIcon;

/**
 * Construct an <code>ImageIcon</code> from a device name or real
 * <code>MidiDevice</code>.
 */
public final class MidiDeviceIcon extends ImageIcon implements MidiDeviceItem {

    /**
     * Creates an ImageIcon from a device name. In this case the MidiDevice object
     * is null.
     * @param name The device name.
     */
    public MidiDeviceIcon(final String name) {
        // Built from a name, the icon has no device, so getSearchName returns the looked-up
        // property.
        resourceName = name;
        deviceName = MidiManager.getInstance().getDeviceProperty(name);
    }

    /**
     * @return name of the device with information about the device driver.
     *
     */
    public final String getKey() {
        // Null for icons built from a MidiDevice, since only the name constructor sets it.
        return resourceName;
    }

    /**
     * Creates an icon from a <code>MidiDevice</code> object.
     * 
     * @param device The <code>MidiDevice</code> object.
     */
    public MidiDeviceIcon(MidiDevice device) {
        this.device = device;
        if (device != null) {
            MidiDevice.Info info = device.getDeviceInfo();
            if (info != null) {
                // Stored lowercased, but getSearchName ignores it while a device is set.
                deviceName = device.getDeviceInfo().getName().toLowerCase();
            }
        }
    }

    /**
     * Shows the normal image.
     */
    public final void showNormalImage() {
        if (imageUrl != null) {
            // Each call loads a new ImageIcon from the URL; a null URL keeps the current image.
            setImage(new ImageIcon(imageUrl).getImage());
        }
    }

    /**
     * Shows the hover image.
     */
    public final void showHoverImage() {
        if (hoverImageUrl != null) {
            setImage(new ImageIcon(hoverImageUrl).getImage());
        }
    }

    /**
     * @return the tooltip for the device (easily used for String constructors)
     */
    @Override
    public final String toString() {
        if (device == null) {
            return "no midi";
        }
        MidiDevice.Info info = device.getDeviceInfo();
        if (info != null) {
            // The device is non-null here, so vendor and version come from the device info; "?"
            // appears only when that info is null.
            String vendor = device == null ? null : device.getDeviceInfo() != null ? device.getDeviceInfo().getVendor() : "?";
            String description = getDescription();
            String version = device == null ? null : device.getDeviceInfo() != null ? device.getDeviceInfo().getVersion() : "?";
            String name = findDeviceName();
            // Gives vendor, name, " - ", description and the version in parentheses, e.g. "Vendor
            // Name - Description(1.0)".
            return vendor + " " + name + " - " + description + "(" + version + ")";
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
     * @return the description
     */
    @Override
    public final String getDescription() {
        // Returns null without a device, unlike the "no midi" text of the name methods.
        if (device == null) {
            return null;
        }
        MidiDevice.Info info = device.getDeviceInfo();
        if (info != null) {
            return info.getDescription();
        }
        return "?";
    }

    /**
     *
     * @return the searchname
     */
    public final String getSearchName() {
        // A looked-up name is returned as stored; only a name taken from a device is lowercased.
        if (deviceName != null && device == null) {
            return deviceName;
        }
        return findDeviceName().toLowerCase();
    }
    /**
     * Null means no device is attached; every name method checks this first.
     */
    public MidiDevice device;
    public String deviceName;
    public String resourceName;
    public URL imageUrl;
    public URL hoverImageUrl;

    /**
     * @return the name of the device
     */
    private String findDeviceName() {
        if (device == null) {
            return "no midi";
        }
        MidiDevice.Info info = device.getDeviceInfo();
        if (info != null) {
            return info.getName();
        }
        return "Unknown Device";
    }
}
