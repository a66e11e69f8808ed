/*
 * A FolderNode with an extra detail text: two nodes are equal when their getName2 values match,
 * ignoring detail, and toString shows the name followed by the detail in parentheses, e.g.
 * "Rock(12)", or "(null)" when detail is null.
 */
package solvato;

public final class LabeledItem extends FolderNode {

    String detail = "";

    public LabeledItem() {
        super();
    }
    
    public LabeledItem(String name, String detail) {
        super(name);
        this.detail = detail;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if(obj instanceof FolderNode) {
            result = ((FolderNode)obj).getName2().equals(getName2());
        }
        return result;
    }

    @Override
    public String toString() {
        if(detail == null) {
            return getName2() + "(null)";
        } else {
            return getName2() + "(" + detail + ")";
        }
    }
}
