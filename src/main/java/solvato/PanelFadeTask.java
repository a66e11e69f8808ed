/*
 * Task run by FadingCardPanel.setLevel that moves the crossfader to a level and, when asked to
 * animate, may start the deck the fade points to.
 */
package solvato;

final class PanelFadeTask
    implements Runnable
{

    private FadingCardPanel panel;
    private double level;
    private boolean animate;

    PanelFadeTask(FadingCardPanel fadingcardpanel, double d, boolean flag)
    {
        panel = fadingcardpanel;
        level = d;
        animate = flag;
    }

    public final void run()
    {
        AutoMixController.getInstance().getCurrentDeck();
        DualSoundPlayerPanel dualsoundplayerpanel;
        // The first deck is the target unless the panel's useSlide is false, in which case the
        // second deck is.
        SoundPlayerPanel deck = (dualsoundplayerpanel = DualSoundPlayerPanel.getInstance()).firstPlayer;
        if(!panel.useSlide)
            deck = (dualsoundplayerpanel = DualSoundPlayerPanel.getInstance()).secondPlayer;
        panel.primaryPanel.setCurrentValue(level);
        if(animate)
        {
            AppContext appcontext;
            synchronized(panel.busy)
            {
                synchronized(panel.ready)
                {
                    // A deck is started only if the fading toggle is selected or a fade is busy,
                    // ready is still true, and the deck exists.
                    if(((appcontext = AppContext.getInstance()).midSection.fadingPanel.getToggle().isSelected() || panel.busy.booleanValue()) && panel.ready.booleanValue() && deck != null)
                    {
                        // Only start a deck that is not already loaded and whose side is audible
                        if(!deck.settings.isEnginePlaying())
                        {
                            dualsoundplayerpanel = DualSoundPlayerPanel.getInstance();
                            double d;
                            // The first deck is checked against the left gain and the second
                            // against the right; a gain of 0 keeps the deck stopped.
                            if(deck == dualsoundplayerpanel.firstPlayer)
                                d = GainDistributor.getLeftGain();
                            else
                                d = GainDistributor.getRightGain();
                            if(d > 0.0D)
                            {
                                // Both flags are cleared before playback starts, so later tasks
                                // cannot start a deck until fadeIn, markReady or transitionCard
                                // sets ready again.
                                panel.busy = Boolean.valueOf(false);
                                panel.ready = Boolean.valueOf(false);
                                deck.startPlayback(true, true);
                            }
                        }
                    }
                }
            }
        }
    }
}
