/*
 * Represents a folder in the archive tree that is itself the list of its children, since it
 * extends Vector and holds TreeItem entries such as tracks or other folders. Each node has a
 * generated id, a parent reference and a parentId string that setParent keeps in step, plus an
 * optional color and icon name. addChild and insertChild insert into the list and then point the
 * child back at this folder. Lookups of a node's position compare by identity, not equals. The
 * static names for special folders are replaced by localized strings when the class loads.
 */
package solvato;

import java.awt.Color;
import java.io.Serializable;
import java.util.Vector;

public class FolderNode extends Vector implements Serializable, Comparable, TreeItem {

    public static String rootName = "FileArchive";
    public static String unsortedName = "Unsorted";
    public static String searchResultsName = "Search Results";
    public static String playedSongsName = "Played Songs";

    static {
        FolderNode.rootName = Localizer.getInstance().getString("filearchive/tree/jlabel[@id='root']/text");
        FolderNode.searchResultsName = Localizer.getInstance().getString("filearchive/tree/jlabel[@id='searchresults']/text");
        FolderNode.unsortedName = Localizer.getInstance().getString("filearchive/tree/jlabel[@id='unsorted']/text");
        FolderNode.playedSongsName = Localizer.getInstance().getString("filearchive/tree/jlabel[@id='playhistory']/text");
    }
    private String name = "";
    private FolderNode parent = null;
    /**
     * Overwritten by the generated id in every constructor, and replaceable through setId.
     */
    protected String id = "null";          // folder's unique id
    /**
     * Set by setParent to the parent's id, or to null when the parent is cleared. It can also be
     * set directly, for example while the parent object is not yet known.
     */
    private String parentId;
    private Color color = null;
    private String iconName = null;

    public final Color getColor() {
        return color;
    }

    public final void setColor(Color color) {
        this.color = color;
    }

    public FolderNode() {
        this.id = IdGenerator.generateId();
    }

    public FolderNode(String name) {
        this();
        this.name = name;
    }

    public FolderNode(FolderNode parent, String name) {
        this(name);
        this.parent = parent;
    }

    public String getName2() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public final String getParentId() {
        return parentId;
    }

    public final void setParentId(String pid) {
        this.parentId = pid;
    }

    public final String getIconName() {
        return iconName;
    }

    public final void setIconName(String iconName) {
        this.iconName = iconName;
    }

    @Override
    public synchronized String toString() {
        return this.getName2();
    }

    /**
     * Compares only against a String, by name. Any other argument, including another FolderNode,
     * yields -1.
     */
    public int compareTo(Object obj) {
        if (obj instanceof String) {
            String s = (String) obj;
            return this.getName2().compareTo(s);
        }
        return -1;
    }

    public final int indexInParent() {
        return identityIndexIn(parent);
    }

    /**
     * Uses == so that two distinct nodes that are equal as lists are not confused. The search is
     * synchronized on the parent list. It returns -1 when this node is not among p's children.
     */
    private int identityIndexIn(FolderNode p) {
        synchronized (p) {
            for (int i = 0; i < p.size(); i++) {
                if (p.get(i) == this) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final FolderNode getParent() {
        return parent;
    }

    /**
     * Removes this node from the parent's list by identity. The node's own parent and parentId
     * fields are left as they were.
     */
    public final void removeFromParent() {
        if (this.parent != null) {
            int i = identityIndexIn(parent);
            if (i >= 0) {
                parent.remove(i);
            }
        }
    }

    public final void setParent(FolderNode parent) {
        this.parent = parent;
        if (parent != null) {
            this.parentId = parent.id;
        } else {
            this.parentId = null;
        }
    }

    /**
     * Appends first, then sets the child's parent, so the child's parent refers to this folder
     * afterwards.
     */
    public final void addChild(TreeItem track) {
        this.add(track);
        track.setParent(this);
    }

    public final void insertChild(int index, TreeItem item) {
        this.add(index, item);
        item.setParent(this);
    }

    public final FolderNode clearChildren() {
        this.clear();
        return this;
    }

    public final String getColorString() {
        if (color != null) {
            return ColorLookup.toColorString(color, false);
        } else {
            return null;
        }
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * An out-of-range index is caught and printed, and the method returns null instead of
     * throwing.
     */
    public final TreeItem getChild(int index) {
        TreeItem item = null;
        try {
            item = (TreeItem) this.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    public final boolean hasChildren() {
        if (this.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Returns false when the index is out of range or when the removed element was null.
     */
    public final boolean removeChild(int index) {
        Object obj;
        try {
            obj = this.remove(index);
        } catch (Exception e) {
            return false;
        }
        if (obj != null) {
            return true;
        }
        return false;
    }

    /**
     * A null string leaves the current color untouched instead of clearing it.
     */
    public final void setColorFromString(String colort) {
        if (colort == null) {
            return;
        }
        this.color = ColorLookup.stringToColor(colort);
    }
}
