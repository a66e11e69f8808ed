/*
 * A singleton that passes player state events to registered PlayerStateListener objects, in the
 * order they were added. The listener list is created on the first addListener call, so notifying
 * or removing before then does nothing.
 */
package solvato;

import java.util.Vector;

/**
 * Diese Klasse meldet Anderen Klassen, dass ein Player seinen Status geadert hat. Dabei wird das PlayerStateListener
 * Interface benutzt.
 */
public final class PlayerStateNotifier {
  private static PlayerStateNotifier instance = null;

  private Vector listeners;

  public static synchronized PlayerStateNotifier getInstance() {
    if (PlayerStateNotifier.instance == null) {
      PlayerStateNotifier.instance = new PlayerStateNotifier();
    }
    return PlayerStateNotifier.instance;
  }

  public final void notifyPlayerStateChanged(PlayerEvent event) {
    if (this.listeners == null) {
      return;
    }
    
    synchronized(this.listeners) {
      // Iterates while holding the Vector's lock. Vector's own add and remove lock the same
      // object, so other threads cannot change the list mid-notification.
      for (Object element : this.listeners) {
        PlayerStateListener listener = (PlayerStateListener) element;
  
        listener.playerStateChanged(event);
      }
    }
  }

  public final void removeListener(final PlayerStateListener listener) {
    if (this.listeners != null) {
      this.listeners.remove(listener);
    }
  }

  public final void addListener(final PlayerStateListener listener) {
    if (this.listeners == null) {
      this.listeners = new Vector(1);
    }

    // Adding the same listener twice makes it receive each event twice, and removeListener takes
    // out one occurrence.
    this.listeners.add(listener);
  }

}
