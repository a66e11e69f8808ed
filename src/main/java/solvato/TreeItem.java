/*
 * Gives folders and tracks the common parent and position operations needed to place them in the
 * archive tree.
 */
package solvato;

public interface TreeItem {

    int indexInParent();

    String getName2();

    FolderNode getParent();

    void setName(String name);

    void setParent(FolderNode parent);
}
