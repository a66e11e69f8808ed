/*
 * Action bound to the preview keystroke; each invocation starts a new thread running PreviewTask,
 * which keeps playback work off the event thread.
 */
package solvato;

import java.awt.event.ActionEvent;

final class PreviewTrackAction
  extends CommandAction
{
  final FileArchiveTable table;
  
  PreviewTrackAction(FileArchiveTable fileArchiveTable, String name, int condition)
  {
    super(name, 1);
    this.table = fileArchiveTable;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    new Thread(new PreviewTask(this)).start();
  }
}
