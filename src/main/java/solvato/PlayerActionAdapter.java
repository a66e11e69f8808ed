/*
 * Handles a MIDI stroke by calling wheelDown on the pitch slider of the sound player looked up
 * with the event type as its player ID.
 */
package solvato;

final
class PlayerActionAdapter
  extends OverridableAction
{
	private TotalControlActions owner;

  PlayerActionAdapter(TotalControlActions owner)
    { super();this.owner = owner; }

  @Override
  public
  final
  void actionPerformed(MidiStroke ms, int eventType)
	  {
		  SoundPlayerPanel player;
        {
        	player = this.owner.getSoundPlayerPanelByPlayerID(eventType);
        	player.pitchSlider.wheelDown();
        }
	  }
}
