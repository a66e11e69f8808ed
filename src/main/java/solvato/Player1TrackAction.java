/*
 * On a data byte above 64, calls focusTable on player 1's playlist table; that table must be a
 * PlaylistTable, or the cast throws ClassCastException.
 */
package solvato;

final class Player1TrackAction extends OverridableAction {
  private HerculesConsoleMixer owner;

  Player1TrackAction(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(MidiStroke stroke, int playerID) {
    int value = stroke.getData2();
    if (value > 64) {
      SoundPlayerPanel player1;
      PlaylistPanel p =
          (player1 = this.owner.getSoundPlayer1()).playlist;
      ((PlaylistTable) p.table).focusTable();
    }
  }
}
