/*
 * Maps a jogwheel MIDI message to starting or stopping a per-player search timer held by the
 * ConsoleActionMapper. A second data byte above jogwheelCenter starts the timer and anything at or
 * below stops it. Whether the normal or the frame search timer is used depends on the player's
 * settings being playing and not paused. Timer arrays are indexed from zero while player IDs start
 * at 1, so player 1 uses index 0.
 */
package solvato;

final class PlaybackHandler extends OverridableAction
{
	private ConsoleActionMapper mapper;
	
	PlaybackHandler(ConsoleActionMapper mapper)
	{
		this.mapper = mapper;
	}

	@Override
	public final void actionPerformed(MidiStroke midiStroke, int playerID)
	{
		int jogwheelValue = midiStroke.getData2();
		
		SoundPlayerPanel player = mapper.getSoundPlayerPanelByPlayerID(playerID);
		
		// the player settings decide which set of timers is started or stopped
		if (player.settings.isPlaying() && !player.settings.isPaused())
		{
			if (jogwheelValue > mapper.jogwheelCenter)
			{
				if (!mapper.searchBackwardTimers[playerID - 1].isRunning())
				{
					mapper.searchBackwardTimers[playerID - 1].start();
				}
			}
			else
			{
				if (mapper.searchBackwardTimers[playerID - 1] != null)
				{
					if (mapper.searchBackwardTimers[playerID - 1].isRunning())
					{
						mapper.searchBackwardTimers[playerID - 1].stop();
					}
				}
			}
		}
		else
		{
			if (jogwheelValue > mapper.jogwheelCenter)
			{
				if (!mapper.frameSearchBackwardTimers[playerID-1].isRunning())
				{
					mapper.frameSearchBackwardTimers[playerID-1].start();
				}
			}
			else
			{
				if (mapper.frameSearchBackwardTimers[playerID-1] != null)
				{
					if (mapper.frameSearchBackwardTimers[playerID-1].isRunning())
					{
						mapper.frameSearchBackwardTimers[playerID-1].stop();
					}
				}
			}
		}
	}


}
