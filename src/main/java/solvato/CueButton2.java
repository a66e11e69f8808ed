/*
 * Cue button of a sound player. A press stops a running time display animation, puts the button
 * into its cue state and stops playback. activate and deactivate set the state flag, selection,
 * rollover and button mode together. updateUI replays whichever state was last set after the
 * superclass refresh.
 */
package solvato;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

public final class CueButton2 extends BaseButton {

    private CueLed cueLed;

    private PlayButton3 playButton;

    // 1 = on, 2 = off
    private int cueState = 2;

    public CueButton2(SoundPlayerPanel player) {
        super(player, "soundplayer,b_cue","cue");
        owner = player;
        loadSkin("dualsoundplayer,soundplayer,togglebutton", "cue");
        if (player!=null) {
            cueLed = player.cueLed;
            playButton = player.playPause;
        }
        this.addMouseListener(new CuePopupMouseListener(this));
        // After these two calls both the selected and the pressed icon are the skin's pressed
        // image.
        setSelectedIcon(this.getPressedIcon());
        setPressedIcon(this.getSelectedIcon());
    }

    public void actionPerformed(ActionEvent e) {
        if (owner.timeDisplay.isAnimating()) {
            owner.timeDisplay.stopAnimation();
        }
        activate();
        owner.stopPlayback(false);
    }

    private void activate() {
        cueState = 1;
        playButton.enterPauseState();
        if (cueLed!=null) {
            cueLed.reset();
        }
        setRolloverEnabled(false);
        setSelected(true);
        playButton.enterPauseState();
        setButtonMode(1);
    }

    public void deactivate() {
        cueState = 2;
        if (cueLed!=null) {
            cueLed.setEnabled(true);
            cueLed.setSelected(false);
        }
        setRolloverEnabled(true);
        setSelected(false);
        // With no mouse over the button, a synthetic MOUSE_EXITED event is processed now that
        // rollover is enabled again.
        if (mouseOverCount==0) {
            processMouseEvent(new MouseEvent(this, MouseEvent.MOUSE_EXITED, System.currentTimeMillis(), 0, 1, 1, 0, false));
        }
        setButtonMode(2);
    }


    public void updateUI() {
        super.updateUI();
        // A call made before field initializers have run sees cueState 0, so neither branch runs.
        if (cueState==1) {
            activate();
        } else {
            if (cueState==2) {
                deactivate();
            }
        }
    }

    void showPopupMenu(Point point) {
        CuePointMenu.getInstance(owner).show(this, point.x, point.y);
    }

}
