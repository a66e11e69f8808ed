package solvato;

/**
 * Show the fading panel.
 */

final class FadingPanelShowTask implements Runnable
{
    /**
     * Constructor; the action is not kept.
     *
     * @param action the action that invoked this task
     */
    FadingPanelShowTask(FadingPanelShowAction action)
    {
    }
    /**
     * Show the fading panel.
     */
    public final void run()
    {
        // Runs on the event dispatch thread, where the shared context's mid section is changed.
        AppContext context = AppContext.getInstance();
        FadingCardPanel fadingCardPanel = context.midSection;
        fadingCardPanel.fadingPanel.show();
    }
}
