package solvato;

import javax.swing.event.TreeSelectionEvent;

final class FileTreeSelectionListener implements javax.swing.event.TreeSelectionListener {
    private FileExplorerPanel fileTree;

    FileTreeSelectionListener(final FileExplorerPanel fileTree) {
        this.fileTree = fileTree;
    }

    @Override
    public final void valueChanged(final TreeSelectionEvent treeSelectionEvent) {
        this.fileTree.onTreeSelectionChanged();
    }
}
