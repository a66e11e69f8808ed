/*
 * Animation callback that reports on the first deck to PlayerStateNotifier: a PlayerEvent with
 * code 5 when the animation begins and code 6 when it ends. The constructor argument is not kept.
 */
package solvato;

import org.jdesktop.animation.timing.TimingTargetAdapter;

final class FadeToMainListener extends TimingTargetAdapter
{

    FadeToMainListener(FadingCardPanel fadingcardpanel)
    {
    }

    public final void begin()
    {
        DualSoundPlayerPanel dualsoundplayerpanel;
        PlayerStateNotifier.getInstance().notifyPlayerStateChanged(new PlayerEvent((dualsoundplayerpanel = DualSoundPlayerPanel.getInstance()).firstPlayer, 5));
    }

    public final void end()
    {
        DualSoundPlayerPanel dualsoundplayerpanel;
        PlayerStateNotifier.getInstance().notifyPlayerStateChanged(new PlayerEvent((dualsoundplayerpanel = DualSoundPlayerPanel.getInstance()).firstPlayer, 6));
    }
}
