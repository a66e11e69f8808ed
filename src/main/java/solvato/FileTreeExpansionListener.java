package solvato;

import javax.swing.event.TreeExpansionEvent;

final class FileTreeExpansionListener implements javax.swing.event.TreeExpansionListener {
    private FileExplorerPanel fileTree;

    FileTreeExpansionListener(final FileExplorerPanel fileTree) {
        this.fileTree = fileTree;
    }

    @Override
    public final void treeExpanded(final TreeExpansionEvent treeExpansionEvent) {
        this.fileTree.selectNodeInTree();
    }

    @Override
    public final void treeCollapsed(final TreeExpansionEvent treeExpansionEvent) {
    }
}
