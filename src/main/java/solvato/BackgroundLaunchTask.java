/*
 * Asks the tool switch panel singleton to reselect; the owner argument is not kept.
 */
package solvato;

final class BackgroundLaunchTask implements Runnable
{
    BackgroundLaunchTask(BackgroundLaunchAction owner) { }

    public final void run()
    {
	ToolSwitchPanel.getInstance().reselect();
    }
}
