/*
 * On a data byte above 64, calls focusTable on player 2's playlist table; that table must be a
 * PlaylistTable, or the cast throws ClassCastException.
 */
package solvato;

final class Player2TrackAction extends OverridableAction {
  private HerculesConsoleMixer owner;

  Player2TrackAction(HerculesConsoleMixer owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(MidiStroke stroke, int playerID) {
    int value = stroke.getData2();
    if (value > 64) {
      SoundPlayerPanel player1;
      PlaylistPanel p =
          (player1 = this.owner.getSoundPlayer2()).playlist;
      ((PlaylistTable) p.table).focusTable();
    }
  }
}
