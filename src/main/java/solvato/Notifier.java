/*
 * An event object that carries only its source and no other data.
 */
package solvato;

import java.util.EventObject;

public final class Notifier extends EventObject {

    public Notifier(Object source) {
        super(source);
    }

}
