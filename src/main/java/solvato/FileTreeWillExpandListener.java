package solvato;

import javax.swing.event.TreeExpansionEvent;

final class FileTreeWillExpandListener implements javax.swing.event.TreeWillExpandListener
{
  private FileExplorerPanel fileTree;
  
  FileTreeWillExpandListener(FileExplorerPanel fileTree) {
    this.fileTree = fileTree;
  }

  @Override
  public final void treeWillExpand(TreeExpansionEvent event) {
    FileExplorerPanel.expandNode(event);
  }

  @Override
  public final void treeWillCollapse(TreeExpansionEvent event) {
  }
}
