/*
 * Animation callback that reports on the second deck to PlayerStateNotifier: a PlayerEvent with
 * code 5 when the animation begins and code 6 when it ends. The constructor argument is not kept.
 */
package solvato;

import org.jdesktop.animation.timing.TimingTargetAdapter;

final class FadeToAltListener extends TimingTargetAdapter
{

    FadeToAltListener(FadingCardPanel fadingcardpanel)
    {
    }

    public final void begin()
    {
        DualSoundPlayerPanel dualsoundplayerpanel;
        PlayerStateNotifier.getInstance().notifyPlayerStateChanged(new PlayerEvent((dualsoundplayerpanel = DualSoundPlayerPanel.getInstance()).secondPlayer, 5));
    }

    public final void end()
    {
        DualSoundPlayerPanel dualsoundplayerpanel;
        PlayerStateNotifier.getInstance().notifyPlayerStateChanged(new PlayerEvent((dualsoundplayerpanel = DualSoundPlayerPanel.getInstance()).secondPlayer, 6));
    }
}
