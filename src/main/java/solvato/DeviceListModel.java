/*
 * Serves a list of MIDI device entries to a combo box, selects the first entry on creation and
 * gives each entry a unique name by numbering repeated display names.
 */
package solvato;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

/**
 * The <code>DeviceListModel</code> is a datamodel for a device list.
 */
public final class DeviceListModel implements ComboBoxModel {

    /**
     * Constructor for the device list model.
     *
     * @param items midi device entries list
     */
    public DeviceListModel(ArrayList items) {
        this.items = items;
        // An empty list leaves the selection null.
        if (items.size() > 0) {
            selectedItem = items.get(0);
        }
        uniqueNames = new ArrayList<String>(items.size());
        for (Object item : items) {
            MidiDeviceEntry mde = (MidiDeviceEntry) item;
            String displayName = mde.getDisplayName();
            String uniqueName = displayName;
            // uniqueNames holds the plain display names seen so far, so the frequency counts the
            // earlier duplicates. For three entries named "USB", the second becomes "USB 2" and
            // the third "USB 3".
            if (uniqueNames.contains(uniqueName)) {
                int count = Collections.frequency(uniqueNames, uniqueName) + 1;
                uniqueName += " " + count;
            }
            uniqueNames.add(displayName);
            mde.uniqueName = uniqueName;
        }
    }

    public Object getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(Object anItem) {
        selectedItem = anItem;
    }

    public int getSize() {
        return items.size();
    }

    public Object getElementAt(int index) {
        return ((MidiDeviceEntry) items.get(index));
    }

    public void addListDataListener(ListDataListener listener) {
    }

    public void removeListDataListener(ListDataListener listener) {
    }

    private Object selectedItem = null;
    private ArrayList items;
    private ArrayList uniqueNames;
}
