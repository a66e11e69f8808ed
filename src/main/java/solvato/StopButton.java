package solvato;

/**
 * The button to stop a currently playing track.
 * <p>
 * For the assignment to the correct parent-group and for the skinning have a look at {@link PreviewPlayerPanel}
 * 
 * 
 */
public final class StopButton extends SkinButton
{

    public StopButton(PreviewPlayerPanel owner)
    {
        super();

        this.loadSingleSkin("filearchive/previewplayer/button[@id='stop']");
        // Starts selected so the panel first shows stopped; the item listener is added afterwards
        // and does not see this.
        this.setSelected(true);

        this.addItemListener(new StopButtonItemListener(this, owner));
    }
}
