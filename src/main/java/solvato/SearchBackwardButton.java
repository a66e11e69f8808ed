/*
 * Steps the deck's component backward. searchBackward shows a 0 ms programmatic click, starts the
 * owner's timer when the engine is not playing, then steps backward with true. Mouse releases are
 * handled by SearchBackwardMouseListener.
 */
package solvato;

import java.awt.event.ActionEvent;

public final class SearchBackwardButton extends BaseButton
{
    public SearchBackwardButton(SoundPlayerPanel owner)
    {
        super(owner, "soundplayer,b_search_backward", "frameSearchBackward");
        loadSkin("dualsoundplayer,soundplayer,button", "fsb");

        addMouseListener(new SearchBackwardMouseListener(this));
    }

    public final void actionPerformed(ActionEvent evt)
    {
    }

    public final void searchBackward()
    {
        doClick(0);

        // The timer is started only when the engine is not playing.
        if (!ownerComponent.isEnginePlaying())
        {
            owner.ensureTimerRunning(true);
        }

        ownerComponent.stepBackward(true);
    }
}
