package solvato;

import java.util.EventListener;

/**
 *
 * Event listener that forwards to its owner.
 *
 */
public class ForwardingListener implements EventListener
{

    MixerEngine owner;

    public ForwardingListener( MixerEngine owner )
    {
        this.owner = owner;
    }

    /**
     * Delegates to the owner, so owner must be non-null when this is called.
     */
    public void forward()
    {
        owner.handleForwardedEvent();
    }
}
