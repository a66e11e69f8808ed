/*
 * Forwards every mouse click on a tree to the given FileExplorerPanel's onTreeMouse handler,
 * passing the event unchanged.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TreeMouseListener2 extends MouseAdapter
{
  private FileExplorerPanel fileTree;
  
  TreeMouseListener2(FileExplorerPanel fileTree) {
    this.fileTree = fileTree;
  }

  @Override
  public final void mouseClicked(MouseEvent event) {
    this.fileTree.onTreeMouse(event);
  }
}
