/*
 * Background job for the preview key: it plays the first selected track in the preview player, or,
 * if a cell is being edited, ends that edit instead.
 */
package solvato;

final class PreviewTask
  implements Runnable
{
  private PreviewTrackAction action;
  
  PreviewTask(PreviewTrackAction previewTrackAction)
  {
    this.action = previewTrackAction;
  }
  
  public final void run()
  {
    if (!this.action.table.isEditing()) {
      PreviewPlayerPanel.getInstance(null).play(this.action.table.getSelectedTracks()[0]);
    } else {
      this.action.table.getCellEditor().stopCellEditing();
    }
  }
}
