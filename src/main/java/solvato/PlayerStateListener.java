/*
 * Callback for objects registered to receive PlayerEvent notifications, as DualSoundPlayerPanel
 * does.
 */
package solvato;

public interface PlayerStateListener {
    void playerStateChanged(final PlayerEvent p0);
}
