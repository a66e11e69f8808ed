package solvato;

import javax.swing.event.TreeExpansionEvent;

final class TreeWillExpandListener implements javax.swing.event.TreeWillExpandListener
{
  private FileExplorerPanel fileTree;
  
  TreeWillExpandListener(FileExplorerPanel fileTree) {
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
