/*
 * Steps the deck's component forward. searchForward shows a 0 ms programmatic click, starts the
 * owner's timer when the engine is not playing, then steps forward with true. Mouse releases go to
 * SearchForwardMouseListener.
 */
package solvato;

import java.awt.event.ActionEvent;

public final class SearchForwardButton extends BaseButton
{
    public SearchForwardButton(SoundPlayerPanel owner)
    {
        super(owner, "soundplayer,b_search_forward", "frameSearchForward");
        loadSkin("dualsoundplayer,soundplayer,button", "fsf");

        addMouseListener(new SearchForwardMouseListener(this));
    }

    public final void actionPerformed(ActionEvent evt) { }

    public final void searchForward()
    {
        doClick(0);

        if (!ownerComponent.isEnginePlaying())
        {
            owner.ensureTimerRunning(true);
        }

        ownerComponent.stepForward(true);
    }
}
