package solvato;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

public final class SoundcardModel implements ComboBoxModel {
    private String[] items;
    private Object selected =  null;
    private ArrayList labels;

    public SoundcardModel(String[] items) {
        this.items = items;
        selected = items[0];
        
        String pattern = "(.*)\\[(.*)\\](.*)-(.*)";
        labels = new ArrayList(items.length);
        Pattern r = Pattern.compile(pattern);

        for (int i=0; i< items.length;i++) {
            String item = items[i];
	        // Now create matcher object.
            Matcher m = r.matcher(item);
            if (m.matches()) {
	            String label = m.group(2) + " " + m.group(3) + " (" + m.group(4) + ")";
            
                if (labels.contains(label)) {
                    int count = Collections.frequency(labels, label);
                    label += (" " + (count+1));
                }
                labels.add(label);
                // Store label in items so it displays correctly
                items[i]=label;
            }
        }    
    }

    public final void addListDataListener(ListDataListener arg0) {
        // nothing to do
    }

    public final Object getElementAt(int index) {
        return items[index];
    }

    public final int getSize() {
        return items.length;
    }

    public final void removeListDataListener(ListDataListener arg0) {
        // nothing to do
    }

    public final Object getSelectedItem() {
        return selected;
    }

    public final void setSelectedItem(Object obj) {
        selected = obj;
    }

}
