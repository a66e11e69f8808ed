/*
 * Background worker that applies a list of SyncAction objects to the LibraryManager singleton, one
 * after another. Each action is matched on its concrete type to add or remove a group or a file. A
 * progress percentage is set after each action, and a task_done property change signals that the
 * whole list is finished.
 */
package solvato;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

import org.jdesktop.swingworker.SwingWorker;

public final class FileArchiveSyncWorker extends SwingWorker {

    private Logger logger = Logger.getLogger(this.getClass().getName());
	private LibraryManager fileArchive;
	private ArrayList actions;
	private int actionCount;
    public FileArchiveSyncWorker(FolderNode group, ArrayList actions) {
        this.actions = actions;
        // The size is taken once as the progress denominator, so the list must not change while
        // the worker iterates it.
        actionCount = this.actions.size();
		this.fileArchive = LibraryManager.getInstance();
    }

	@Override
	protected final Object doInBackground() {
		logger.info("Processing FileArchive synchronisation actions. count=" + actions.size());
		int count = 0;
		Iterator it = actions.iterator();
		do {
			if(!it.hasNext())
				break;
			SyncAction action = (SyncAction)it.next();
			count++;
			// Progress uses the 1-based count: action 3 of 8 gives 300/8 = 37, and the last action
			// always gives 100.
			int progress = (count * 100) / actionCount;
			// An action of any other type passes through every branch but still advances progress.
			if(action instanceof AddGroupAction) {
				AddGroupAction addGroup = (AddGroupAction)action;
				fileArchive.addSubgroup(addGroup.group.getParent(), addGroup.group);/* action: add group */
			} else if(action instanceof RemoveGroupAction2) {
				RemoveGroupAction2 removeAction = (RemoveGroupAction2)action;
				fileArchive.removeGroup(removeAction.group);
			} else if(action instanceof AddFileAction) {
				AddFileAction addFileAction = (AddFileAction)action;
				// Files may not go into the group named root; such actions are logged and skipped.
				if(addFileAction.group.getName2().equals("root")) {
					fileArchive.log.warning("It is not allowed to add a file to the root group! Use group 'unsorted' e.g.");
				} else {
					fileArchive.addFileToGroup(addFileAction.group, addFileAction.file, true); /* action: add file */
				}
			} else if(action instanceof RemoveFileAction) {
				RemoveFileAction removeFileAction = (RemoveFileAction)action;
				fileArchive.removeFile(removeFileAction.file); /* action: remove file */
			}
			setProgress(progress);
		} while(true);
		// Fired after the loop so listeners learn of completion from task_done changing from false
		// to true.
		firePropertyChange("task_done", Boolean.valueOf(false), Boolean.valueOf(true));
		return Boolean.valueOf(true);
	}


}
