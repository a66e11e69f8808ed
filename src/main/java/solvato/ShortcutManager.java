/*
 * Keeps one master map from keystrokes to action-name strings for a host component, saves it
 * between runs and mirrors it into the two playlist tables. The component field must be set before
 * readKeyMap, setupInputMap or clone, since each of them builds a ComponentInputMap on it. At
 * startup loadLastKeyMapping reads the file named in the preferences and passes the result, or
 * null, to setupInputMap. That method fills in defaults when needed, installs the map on the
 * component, writes it back to that same file and removes clashing keys from both tables. Lookups,
 * shortcut text and enabling or disabling actions then read from the installed maps.
 */
package solvato;

import JSX.ObjIn;
import JSX.ObjOut;

import com.l2fprod.util.OS;
import com.solvato.preferences.SystemPreferences;

import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.ComponentInputMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public final class ShortcutManager
{
	private static ShortcutManager instance           = null;

	/**
	 * Host whose window-wide input map and action map this class reads and replaces.
	 */
	transient public JComponent component;
	
	transient private Logger logger = null;

	public SystemPreferences preferences = SystemPreferences.getInstance();	

	/**
	 * Remembered by loadLastKeyMapping from the preferences; may name a file that does not exist
	 * yet.
	 */
	public File lastKeyMappingFile = null;

	/**
	 * The master binding set installed on component; stays null until setupInputMap runs, which
	 * findKeyStroke treats as having no shortcuts.
	 */
	public ComponentInputMap inputMap = null;
	
	/**
	 * Lazily creates the singleton; synchronized so that two threads asking at once still share
	 * one instance.
	 */
	public static synchronized
	ShortcutManager getInstance()
    {
        if ( instance == null )
            instance = new ShortcutManager();
        return instance;
    }
	
	private
	ShortcutManager()
	{
		logger = Logger.getLogger( this.getClass().getName() );
	}

	/**
	 * Returns a fresh copy of the current input map as a real
	 * ComponentInputMap bound to the component.
	 *
	 * @return ComponentInputMap
	 */
	@Override
	public final ComponentInputMap
	clone()
	{
		// Copies only the bindings held directly in inputMap, because keys() leaves out any parent
		// map. Values are cast to String, which matches every put this class makes.
		ComponentInputMap m2 = new ComponentInputMap( component );
	
		int _l = inputMap.keys().length;
		for ( int j = 0; j < _l; j++ )
		{
			String str = (String) inputMap.get(inputMap.keys()[j]);
			m2.put( inputMap.keys()[j], str );
		}
		return m2;
	}

	/**
	 * Converts a ComponentInputMap into a HashMap
	 */
	private
	static HashMap
	toHashMap( ComponentInputMap cim )
	{
		// An empty result when cim is null, so saveKeyMap then writes an empty mapping instead of
		// failing.
		HashMap m = new HashMap();
		if ( cim != null )
		{
			int _l = cim.keys().length;
			for ( int j = 0; j < _l; j++ )
			{
				String str = (String) cim.get(cim.keys()[j]);
				m.put( cim.keys()[j], str );
			}
		}
		return m;
	}

	/**
	 * Determines the used KeyStroke for one action string.
	 *
	 * Often you need to know which shortcut (accelerator) was configured
	 * for an action, to show it like "Ctrl+1" in menu labels
	 *
	 * Example: search for 'xyz', resultStroke will be 'Ctrl-1', so
	 * menuItem.setText("MyXYZMenu " + resultStroke) will give you a
	 * menu item with the label 'MyXYZMenu Ctrl-1'
	 *
	 * @param actionString
	 * @return resultStroke
	 */
	public final KeyStroke
	findKeyStroke( String actionString )
	{
		KeyStroke[] _resultStroke = null;
		if ( inputMap != null )
		{
			// allKeys also covers a parent map. The first stroke in that array bound to the action
			// wins, so when several strokes share one action, the one returned depends on the
			// array order.
			_resultStroke = inputMap.allKeys();
			if ( _resultStroke == null )
			{
				return null;
			}
			for ( KeyStroke _t : _resultStroke )
			{
				String action = (String) inputMap.get( _t );
				if ( action.equals( actionString ) )
				{
					return _t;
				}
			}
		}
		// Null when no map is installed yet or nothing is bound to the action; getShortcutText
		// turns that into an empty string.
		return null;
	}

	/**
	 * Loads the last used keyboard mapping.
	 *
	 * First the mapping file is read. Then the mapping is applied.
	 *
	 * @return boolean
	 */
	public final boolean
	loadLastKeyMapping()
	{
		// A null or missing file leaves _m null, which makes setupInputMap build the hardcoded
		// defaults instead.
		lastKeyMappingFile = preferences.getLastKeyMapping();
		ComponentInputMap _m = null;
		if ( lastKeyMappingFile != null && lastKeyMappingFile.exists() )
		{
			_m = readKeyMap( lastKeyMappingFile );
		}
		boolean _b = setupInputMap( _m );
		return _b;
	}

	/**
	 * Reads a key mapping from file.
	 */
	public final ComponentInputMap
	readKeyMap(File file)
	{
		if ( file == null || ! file.exists() )
			return null;
		ComponentInputMap map = null;
		Map _tmpInputMap = null;
		try
		{
			ObjIn i = new ObjIn( new FileReader( file ) );
			_tmpInputMap = (Map) i.readObject();
		}
		catch (IOException ex)
		{
			logger.log( Level.WARNING, "", ex );
		}
		catch (ClassNotFoundException ex)
		{
			logger.log( Level.WARNING, "", ex );
		}
		// A read or class error is only logged, leaving _tmpInputMap null, so the method returns
		// null and loadLastKeyMapping falls back to the defaults.
		if ( _tmpInputMap != null )
		{
			// Keys are taken as KeyStrokes and values as Strings, the same shape saveKeyMap writes
			// through toHashMap. The new map is bound to the current component.
			map = new ComponentInputMap( this.component );
			for ( KeyStroke wrk : (Set<KeyStroke>) _tmpInputMap.keySet() )
			{
				map.put( wrk, (String) _tmpInputMap.get( wrk ) );
			}
		}
		return map;
	}

	/**
	 * Creates a default InputMap and configures playlist's key mappings.
	 *
	 * If the given input map was null, then a default input map is created
	 * If model has an inputMap already, we call this method to configure keys for
	 * playlistTable inputmap.
	 *
	 * @param _inputMap is the ComponentInputMap to use, or null to create default.
	 * @return false on error.
	 */
	public boolean
	setupInputMap( ComponentInputMap _inputMap )
	{
		// Global shortcuts use Meta on a Mac and Alt elsewhere, so playNextSong is "meta F" on a
		// Mac and "alt F" on other systems.
		final String MODIFIER = OS.isMacintosh() ? "meta" : "alt";
		if ( _inputMap == null )
		{
			logger.info( "Create default Input Map" );
			inputMap = new ComponentInputMap( component );

			// Deck one takes Control and deck two takes Shift on the same key. Strokes spelled
			// "released" fire when the key comes up. Pressed/released pairs, such as F1 for cue,
			// start an action while the key is held and end it on release. Strings with neither
			// word fire on press.
			inputMap.put( KeyStroke.getKeyStroke( "control released F3" ),    "p1_play" );
			inputMap.put( KeyStroke.getKeyStroke( "shift released F3" ),      "p2_play" );
			inputMap.put( KeyStroke.getKeyStroke( "control released F2" ),    "p1_cue" );
			inputMap.put( KeyStroke.getKeyStroke( "shift released F2" ),      "p2_cue" );
			inputMap.put( KeyStroke.getKeyStroke( "control pressed F1" ),    "p1_cue_pressed" );
			inputMap.put( KeyStroke.getKeyStroke( "control released F1" ),    "p1_cue_released" );
			inputMap.put( KeyStroke.getKeyStroke( "shift pressed F1" ),      "p2_cue_pressed" );
			inputMap.put( KeyStroke.getKeyStroke( "shift released F1" ),      "p2_cue_released" );
			inputMap.put( KeyStroke.getKeyStroke( "control released F5" ),    "p1_trackBackward" );
			inputMap.put( KeyStroke.getKeyStroke( "shift released F5" ),      "p2_trackBackward" );
			inputMap.put( KeyStroke.getKeyStroke( "control released F6" ),    "p1_trackForward" );
			inputMap.put( KeyStroke.getKeyStroke( "shift released F6" ),      "p2_trackForward" );
			inputMap.put( KeyStroke.getKeyStroke( "control P" ),             "p1_loadSelectedFile" );
			inputMap.put( KeyStroke.getKeyStroke( "shift P" ),               "p2_loadSelectedFile" );
			inputMap.put( KeyStroke.getKeyStroke( "control RIGHT" ),         "p1_searchForward" );
			inputMap.put( KeyStroke.getKeyStroke( "shift RIGHT" ),           "p2_searchForward" );
			inputMap.put( KeyStroke.getKeyStroke( "control LEFT" ),          "p1_searchBackward" );
			inputMap.put( KeyStroke.getKeyStroke( "shift LEFT" ),            "p2_searchBackward" );
			inputMap.put( KeyStroke.getKeyStroke("control pressed F12"),     "p1_pitchBendUp_pressed");
			inputMap.put( KeyStroke.getKeyStroke("shift pressed F12"),       "p2_pitchBendUp_pressed");
			inputMap.put( KeyStroke.getKeyStroke("control released F12"),    "p1_pitchBendUp_released");
			inputMap.put( KeyStroke.getKeyStroke("shift released F12"),      "p2_pitchBendUp_released");
			inputMap.put( KeyStroke.getKeyStroke("control pressed F11"),     "p1_pitchBendDown_pressed");
			inputMap.put( KeyStroke.getKeyStroke("shift pressed F11"),       "p2_pitchBendDown_pressed");
			inputMap.put( KeyStroke.getKeyStroke("control released F11"),    "p1_pitchBendDown_released");
			inputMap.put( KeyStroke.getKeyStroke("shift released F11"),      "p2_pitchBendDown_released");
			inputMap.put( KeyStroke.getKeyStroke( "control F9" ),            "p1_pitch_down" );
			inputMap.put( KeyStroke.getKeyStroke( "shift F9" ),              "p2_pitch_down" );
			inputMap.put( KeyStroke.getKeyStroke( "control F10" ),           "p1_pitch_up" );
			inputMap.put( KeyStroke.getKeyStroke( "shift F10" ),             "p2_pitch_up" );
			// The int-code forms below mean the same as the strings. Where a third argument is
			// given, true binds the key release and false the key press.
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_BACK_SPACE, KeyEvent.CTRL_MASK ), "p1_sync_bpm" );
			inputMap.put( KeyStroke.getKeyStroke( "shift pressed BACK_SPACE" ),     "p2_sync_bpm" );
			inputMap.put( KeyStroke.getKeyStroke( "control pressed F7" ),    "p1_frameSearchBackward" );
			inputMap.put( KeyStroke.getKeyStroke( "shift pressed F7" ),      "p2_frameSearchBackward" );
			inputMap.put( KeyStroke.getKeyStroke( "control pressed F8" ),    "p1_frameSearchForward" );
			inputMap.put( KeyStroke.getKeyStroke( "shift pressed F8" ),      "p2_frameSearchForward" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " F" ),         "playNextSong" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " A" ),         "autoMix" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " O" ),         "tov_manual" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " S" ),         "search" );
			inputMap.put( KeyStroke.getKeyStroke( "control pressed M" ),     "p1_mute_on" );
			inputMap.put( KeyStroke.getKeyStroke( "control released M" ),    "p1_mute_off" );
			inputMap.put( KeyStroke.getKeyStroke( "shift pressed M" ),       "p2_mute_on" );
			inputMap.put( KeyStroke.getKeyStroke( "shift released M" ),      "p2_mute_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_COMMA, KeyEvent.CTRL_MASK ),  "p1_volume_down" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_COMMA, KeyEvent.SHIFT_MASK ), "p2_volume_down" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_PERIOD, KeyEvent.CTRL_MASK ),  "p1_volume_up" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_PERIOD, KeyEvent.SHIFT_MASK ), "p2_volume_up" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_2, KeyEvent.CTRL_MASK ),      "p1_eq_high_up" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_2, KeyEvent.SHIFT_MASK ),     "p2_eq_high_up" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_1, KeyEvent.CTRL_MASK ),      "p1_eq_high_down" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_1, KeyEvent.SHIFT_MASK ),     "p2_eq_high_down" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_4, KeyEvent.CTRL_MASK ),      "p1_eq_mid_up" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_4, KeyEvent.SHIFT_MASK ),     "p2_eq_mid_up" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_3, KeyEvent.CTRL_MASK ),      "p1_eq_mid_down" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_3, KeyEvent.SHIFT_MASK ),     "p2_eq_mid_down" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_6, KeyEvent.CTRL_MASK ),      "p1_eq_low_up" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_6, KeyEvent.SHIFT_MASK ),     "p2_eq_low_up" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_5, KeyEvent.CTRL_MASK ),      "p1_eq_low_down" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_5, KeyEvent.SHIFT_MASK ),     "p2_eq_low_down" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_DIVIDE, KeyEvent.CTRL_MASK, false ),"p1_eq_high_kill_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_DIVIDE, KeyEvent.CTRL_MASK, true ), "p1_eq_high_kill_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_MULTIPLY, KeyEvent.CTRL_MASK, false ),"p1_eq_mid_kill_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_MULTIPLY, KeyEvent.CTRL_MASK, true ), "p1_eq_mid_kill_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_SUBTRACT, KeyEvent.CTRL_MASK, false ),"p1_eq_low_kill_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_SUBTRACT, KeyEvent.CTRL_MASK, true ), "p1_eq_low_kill_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_DIVIDE, KeyEvent.SHIFT_MASK, false ),"p2_eq_high_kill_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_DIVIDE, KeyEvent.SHIFT_MASK, true ), "p2_eq_high_kill_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_MULTIPLY, KeyEvent.SHIFT_MASK, false ),"p2_eq_mid_kill_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_MULTIPLY, KeyEvent.SHIFT_MASK, true ), "p2_eq_mid_kill_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_SUBTRACT, KeyEvent.SHIFT_MASK, false ),"p2_eq_low_kill_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_SUBTRACT, KeyEvent.SHIFT_MASK, true ), "p2_eq_low_kill_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD7, KeyEvent.CTRL_MASK, false ),"p1_efx_flanger_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD7, KeyEvent.CTRL_MASK, true ), "p1_efx_flanger_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD8, KeyEvent.CTRL_MASK, false ),"p1_efx_cutoff_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD8, KeyEvent.CTRL_MASK, true ), "p1_efx_cutoff_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD9, KeyEvent.CTRL_MASK, false ),"p1_efx_resonance_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD9, KeyEvent.CTRL_MASK, true ), "p1_efx_resonance_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD7, KeyEvent.SHIFT_MASK, false ),"p2_efx_flanger_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD7, KeyEvent.SHIFT_MASK, true ), "p2_efx_flanger_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD8, KeyEvent.SHIFT_MASK, false ),"p2_efx_cutoff_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD8, KeyEvent.SHIFT_MASK, true ), "p2_efx_cutoff_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD9, KeyEvent.SHIFT_MASK, false ),"p2_efx_resonance_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD9, KeyEvent.SHIFT_MASK, true ), "p2_efx_resonance_off" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " pressed LEFT" ),     "crossfader_left" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " pressed RIGHT" ),    "crossfader_right" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " pressed UP" ),   	"crossfader_move2left" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " pressed DOWN" ),     "crossfader_move2right" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " Q" ),                "quit" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " U" ),                "menu" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " F1" ),               "gui.show_mixer" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " F2" ),               "gui.show_filearchive" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " F3" ),               "gui.show_mastger" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " T" ),                "minimize_to_tray" );
			inputMap.put( KeyStroke.getKeyStroke( MODIFIER + " M" ),                "switch_to_minimode" );
			inputMap.put( KeyStroke.getKeyStroke( "control F4" ),            "p1_time" );
			inputMap.put( KeyStroke.getKeyStroke( "shift F4" ),              "p2_time" );
			inputMap.put( KeyStroke.getKeyStroke( "control pressed O" ),     "p1_monitor_onoff" );
			inputMap.put( KeyStroke.getKeyStroke( "shift pressed O" ),       "p2_monitor_onoff" );
			// Sample slots one to nine sit on the bare numpad keys 1 to 9, and slots ten to
			// sixteen on Control with numpad 0 to 6. This leaves Control with numpad 7 to 9 for
			// deck one's effects.
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD1, 0, false ), "sampleplayer.slot1_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD1, 0, true ),  "sampleplayer.slot1_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD2, 0, false ), "sampleplayer.slot2_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD2, 0, true ),  "sampleplayer.slot2_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD3, 0, false ), "sampleplayer.slot3_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD3, 0, true ),  "sampleplayer.slot3_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD4, 0, false ), "sampleplayer.slot4_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD4, 0, true ),  "sampleplayer.slot4_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD5, 0, false ), "sampleplayer.slot5_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD5, 0, true ),  "sampleplayer.slot5_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD6, 0, false ), "sampleplayer.slot6_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD6, 0, true ),  "sampleplayer.slot6_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD7, 0, false ), "sampleplayer.slot7_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD7, 0, true ),  "sampleplayer.slot7_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD8, 0, false ), "sampleplayer.slot8_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD8, 0, true ),  "sampleplayer.slot8_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD9, 0, false ), "sampleplayer.slot9_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD9, 0, true ),  "sampleplayer.slot9_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD0, KeyEvent.CTRL_MASK, false ), "sampleplayer.slot10_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD0, KeyEvent.CTRL_MASK, true ),  "sampleplayer.slot10_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD1, KeyEvent.CTRL_MASK, false ), "sampleplayer.slot11_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD1, KeyEvent.CTRL_MASK, true ),  "sampleplayer.slot11_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD2, KeyEvent.CTRL_MASK, false ), "sampleplayer.slot12_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD2, KeyEvent.CTRL_MASK, true ),  "sampleplayer.slot12_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD3, KeyEvent.CTRL_MASK, false ), "sampleplayer.slot13_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD3, KeyEvent.CTRL_MASK, true ),  "sampleplayer.slot13_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD4, KeyEvent.CTRL_MASK, false ), "sampleplayer.slot14_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD4, KeyEvent.CTRL_MASK, true ),  "sampleplayer.slot14_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD5, KeyEvent.CTRL_MASK, false ), "sampleplayer.slot15_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD5, KeyEvent.CTRL_MASK, true ),  "sampleplayer.slot15_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD6, KeyEvent.CTRL_MASK, false ), "sampleplayer.slot16_on" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_NUMPAD6, KeyEvent.CTRL_MASK, true ),  "sampleplayer.slot16_off" );
			inputMap.put( KeyStroke.getKeyStroke( KeyEvent.VK_F1, 0 ),                           "fa.focus_quicksearch" );
		}
		else
		{
			// A supplied map is adopted as it is, without adding any missing defaults.
			inputMap = _inputMap;
		}

		// Add InputMap to masterwindow.
		component.setInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW, inputMap );
		// Writes the active map, default or loaded, to the preferences file so that
		// loadLastKeyMapping restores it at the next start. A write failure is only logged and
		// does not stop the setup.
		saveKeyMap( inputMap, preferences.getLastKeyMapping() ); // read back at the next start

		// If we could load a default KeyMapping or hardcoded default,
		// we have to apply it to all tables/playlists.
		// We have an own InputMap for every Playlist Table

		SoundPlayerPanel wrk = DualSoundPlayerPanel.getInstance().firstPlayer;
		// Both decks and their playlist tables must already exist when this runs, since each one
		// is reached through DualSoundPlayerPanel.
		PlaylistPanel plContainer = wrk.playlist;
		BaseTrackTable playlistTable = plContainer.table;
		// Same for the second deck.
		wrk = DualSoundPlayerPanel.getInstance().secondPlayer;
		plContainer = wrk.playlist;
		BaseTrackTable playlistTable2 = plContainer.table;

		// Save the PlaylistTable inputmaps, cause we have to keep and merge
		// some of them with our own map.
		final InputMap defaultMap  = playlistTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		final InputMap defaultMap2 = playlistTable2.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		// Rebuild each table's map, keeping only keys the master map does not use
		KeyStroke[] strokes  = defaultMap.allKeys();
		KeyStroke[] strokes2 = defaultMap2.allKeys();

		// The replacement map has no parent, so kept bindings, inherited or local, are flattened
		// into it. Example: a table binding on shift P is dropped, because the master uses shift P
		// for p2_loadSelectedFile. A binding on plain UP is kept, because the master binds UP only
		// together with the modifier.
		final InputMap map = new InputMap();
		if ( strokes != null )
		{
			for (KeyStroke stroke : strokes)
			{
				Object o = defaultMap.get(stroke);
				if ( this.inputMap.get(stroke) == null )
				{
					// Apply the defaultMap into ours, cause ours as
					// Master does not use this particular key

					map.put(stroke, o);
				}
			}
		}
		// The whole map is replaced, so a second call filters the already filtered map. Keys
		// dropped once do not come back, even if a new master map no longer uses them.
		playlistTable.setInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, map);

		// 2nd.
		final InputMap map2 = new InputMap();
		if ( strokes2 != null )
		{
			for (KeyStroke stroke : strokes2)
			{
				Object o = defaultMap2.get(stroke);
				if ( this.inputMap.get(stroke) == null )
				{
					// Apply the defaultMap into ours, cause ours as
					// Master does not use this particular key

					map2.put(stroke, o);
				}
			}
		}
		playlistTable2.setInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, map2);

		// Both branches leave inputMap non-null, so reaching this point returns true; errors above
		// show up as exceptions.
		if ( this.inputMap != null )
			return true;
		else
			return false;
	}

	/**
	 * Saves given keymapping to file.
	 *
	 * @param imap ComponentInputMap to save
	 * @param file
	 * @return true on success, false on error. Log message is written on error.
	 */
	public final boolean
	saveKeyMap( ComponentInputMap imap, File file )
	{
		try
		{
			// Writes the toHashMap copy through JSX, so only the map's own bindings are stored,
			// not those of a parent. close also flushes the buffered writer, which is needed
			// before the file holds the data.
			ObjOut objOut = new ObjOut( new PrintWriter( new BufferedWriter( new FileWriter( file ) ) ) );
			objOut.writeObject( toHashMap(imap) );
			objOut.close();
			return true;
		}
		catch (IOException ex)
		{
			// An IOException is only logged, and the false result tells the caller that the file
			// was not written.
			logger.log( Level.WARNING, "", ex );
		}
		return false;
	}

	/**
	 * Retrieves the current shortcut for a given action name as String.
	 * The shortcut is like "Ctrl+F" or "Alt+Tab".
	 *
	 * @param act is the string ID of the action.
	 * @return Returns the shortcut string or empty.
	 */
	public final String
	getShortcutText(String act)
	{
		// Stays empty when the action has no stroke, so callers can append the result to a label
		// without checking it first.
		String s = "";
		KeyStroke ks = findKeyStroke(act);
		if ( ks != null )
		{
			// Example: control P gives the modifier text "Ctrl" and the key text "P", so the
			// result is "Ctrl+P". Both texts come from KeyEvent and can vary with the platform's
			// settings.
			String keyString = KeyEvent.getKeyText(ks.getKeyCode());
			String modString = KeyEvent.getKeyModifiersText(ks.getModifiers());
			s = modString + "+" + keyString;
		}
		return s;
	}

	/**
	 * Re-Enables all shortcut keys by enabling actions for them.
	 * That are all actions of our ActionMap.
	 */
	public final void
	enableActions()
	{
		// Swing does not fire a disabled action from a key binding. Enabling every action in the
		// component's action map, including any parent map, therefore makes all shortcuts work
		// again at once.
		for (Object key : component.getActionMap().allKeys() )
		{
			Action action = component.getActionMap().get(key);
			action.setEnabled(true);
		}
	}

	/**
	 * Disables all shortcut keys by disabling actions for them.
	 * That are all actions of our ActionMap.
	 */
	public final void
	disableActions()
	{
		// The counterpart of enableActions: every action is switched off, so key bindings stop
		// firing until enableActions runs.
		for (Object key : component.getActionMap().allKeys() )
		{
			Action action = component.getActionMap().get(key);
			action.setEnabled(false);
		}
	}
}
