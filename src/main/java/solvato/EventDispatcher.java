/*
 * Keeps a list of forwarding listeners tied to a source object and calls forward on each one in
 * the order they were added. It also builds text dumps of collections.
 */
package solvato;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class EventDispatcher {
    /**
     * Builds a header line from the title and appends each element's string form with no
     * separator. For title "A" and elements x and y the result is "------- A --------xy"; an empty
     * collection yields only the header.
     */
    public static String describe(String title, Collection collection)
    {
        String result = "";
        Iterator iterator = collection.iterator();
        result = (new StringBuilder(String.valueOf(result))).append("------- ").append(title).append(" --------").toString();
        for(; iterator.hasNext(); result = (new StringBuilder(String.valueOf(result))).append(iterator.next()).toString());
        return result;
    }

    public static String describe(Collection collection)
    {
        return describe("", collection);
    }

    public EventDispatcher()
    {
    }

    public EventDispatcher(Object source)
    {
        this.source = source;
    }

    /**
     * Creates the list on the first add and skips a listener that is already present (by equals),
     * so each listener is forwarded once per notify.
     */
    public synchronized void addListener(ForwardingListener forwardinglistener)
    {
        if(listeners == null)
            listeners = new Vector();
        else
        if(listeners.contains(forwardinglistener))
            return;
        listeners.addElement(forwardinglistener);
    }

    /**
     * Needs at least one prior addListener call, because the list stays null until then.
     */
    public void notifyListeners()
    {
        Notifier notifier = new Notifier(source);
        for(int i = 0; i < listeners.size(); i++)
        {
            ForwardingListener forwardinglistener = (ForwardingListener)listeners.elementAt(i);
            forwardinglistener.forward();
        }

    }

    public Vector listeners;
    public Object source;
}
