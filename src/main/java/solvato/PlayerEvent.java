/*
 * Carries a numeric event id to PlayerStateListener implementations, optionally with the player
 * that raised it and a track; the id-only constructor leaves both null.
 */
package solvato;

public final class PlayerEvent {
    public Track payload;
    public SoundPlayerPanel player;
    public int eventId;

    public PlayerEvent(final SoundPlayerPanel player, final int eventId) {
        this.eventId = -1;
        this.player = player;
        this.eventId = eventId;
    }

    public PlayerEvent(final SoundPlayerPanel player, final int eventId, final Track payload) {
        this.eventId = -1;
        this.player = player;
        this.eventId = eventId;
        this.payload = payload;
    }

    public PlayerEvent(final int eventId) {
        this.eventId = -1;
        this.eventId = eventId;
    }

    public final String toString() {
        // Events built without a player print player id -1.
        int playerId = -1;
        if (this.player != null) {
            playerId = this.player.settings.getPlayerId();
        }
        return "Player-ID=" + playerId + "- EVENT=" + this.eventId;
    }
}
