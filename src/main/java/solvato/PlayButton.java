/*
 * A skinned play button whose presses PlayButtonMouseListener turns into playing the selected
 * library track.
 */
package solvato;

public final class PlayButton extends SkinButton
{
    public PlayButton(PreviewPlayerPanel ppPanel)
    {
        // register the mouse
        this.addMouseListener(new PlayButtonMouseListener(this, ppPanel));
        this.loadSkin("filearchive,previewplayer,button", "play");
    }
}
