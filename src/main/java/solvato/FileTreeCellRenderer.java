/*
 * Tree cell renderer that chooses an icon for FileTreeNode cells from the File each holds. The
 * File equal to FileExplorerPanel.computerName gets the computer icon, a File with no parent (a
 * root) gets the drive icon, and any other File gets the folder icon. The computer check comes
 * first, so that node is never shown as a drive.
 */
package solvato;

import java.awt.Component;
import java.io.File;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public final class FileTreeCellRenderer extends DefaultTreeCellRenderer {
    @Override
    public final Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean selected, final boolean expanded, final boolean leaf, final int row, final boolean hasFocus) {
        Component component = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        if (value != null && value instanceof FileTreeNode) {
            final FileTreeNode node = (FileTreeNode)value;
            final File file;
            if ((file = (File)node.getUserObject()).equals(new File(FileExplorerPanel.computerName))) {
                this.setIcon(FileExplorerPanel.computerIcon);
            }
            else if (file.getParent() == null) {
                this.setIcon(FileExplorerPanel.driverIcon);
            }
            else {
                this.setIcon(FileExplorerPanel.folderIcon);
            }
        }
        else {
            // Other values keep the label and icon already set by the default renderer.
            component = this;
        }
        return component;
    }
}
