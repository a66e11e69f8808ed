package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AutoMix on the two decks: the end of its crossfade stops the faded-out deck, and a played track
 * is taken off its deck's playlist.
 */
public class AutoMixTest {

	private static SavedPreferences saved;

	private static Object savedLibrary;

	/**
	 * The decks, and the library panel that a playlist change repaints, made without its
	 * constructor (the library database can't open here), with its table.
	 */
	@BeforeClass
	public static void buildDecks() throws Exception {
		saved = new SavedPreferences(SystemPreferences.class);
		BuiltDecks.build();
		final LibraryPanel library = BuiltDecks.allocate(LibraryPanel.class);
		SwingUtilities.invokeAndWait(() -> library.table = new FileArchiveTable(library));
		savedLibrary = BuiltDecks.swap(LibraryPanel.class, "instance", library);
	}

	@AfterClass
	public static void putBack() throws Exception {
		BuiltDecks.swap(LibraryPanel.class, "instance", savedLibrary);
		BuiltDecks.putBack();
		saved.restore();
	}

	/**
	 * Stops the decks' time update timers and lets the workers' done() run (SwingWorker hands it
	 * to the event thread through a 33 ms timer), so that nothing runs on after the test.
	 */
	@After
	public void stopDecks() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			DualSoundPlayerPanel.getInstance().getPlayer(1).stopPlayback(false);
			DualSoundPlayerPanel.getInstance().getPlayer(2).stopPlayback(false);
		});
		Thread.sleep(200);
		SwingUtilities.invokeAndWait(() -> { });
	}

	/** Adds a track to the deck's playlist as the library's "add to player" menu does. */
	private static Track add(SoundPlayerPanel deck, String path) throws Exception {
		final PlaylistTable table = (PlaylistTable) deck.playlist.table;
		SwingUtilities.invokeAndWait(() -> table.addEntry(new Track2(path)));
		return table.getItemAt(table.getRowCount() - 1);
	}

	/**
	 * Loads the track into the deck and waits for the load worker's done(), which counts the play
	 * first (its write to the library database, next, can't be made here).
	 */
	private static void load(SoundPlayerPanel deck, Track track) throws Exception {
		int plays = track.getPlayCount();
		SwingUtilities.invokeAndWait(() -> deck.loadTrack(track));
		UiWait.waitFor(() -> track.getPlayCount() > plays);
	}

	@Test
	public void fadeEndLeavesTheEngineOn() throws Exception {
		final AutoMixController autoMix = AutoMixController.getInstance();
		SoundPlayerPanel first = DualSoundPlayerPanel.getInstance().getPlayer(1);
		SoundPlayerPanel second = DualSoundPlayerPanel.getInstance().getPlayer(2);
		load(first, add(first, "/music/automix1.mp3"));
		load(second, add(second, "/music/automix2.mp3"));
		final SoundPlayerPanel[] next = new SoundPlayerPanel[1];
		// a short crossfade (Setup's fading duration; the saved one is put back after the class)
		SystemPreferences.getInstance().setFadingDuration(500L);
		// as updateDecks does when the playing track nears its end
		SwingUtilities.invokeAndWait(() -> {
			autoMix.refreshNextDeck();
			next[0] = autoMix.nextDeck;
			autoMix.startMixing(false, true);
		});
		// the crossfade ends: its listener's worker stops the faded-out deck and loads its next track
		UiWait.waitFor(() -> autoMix.currentDeck == next[0]);
		assertFalse(Player.modelOff);
	}

	@Test
	public void playedTrackIsRemoved() throws Exception {
		final SoundPlayerPanel deck = DualSoundPlayerPanel.getInstance().getPlayer(1);
		Track played = add(deck, "/music/played.mp3");
		Track next = add(deck, "/music/next.mp3");
		load(deck, played);
		// as AutoDjLoadTask does with the faded-out deck's track
		SwingUtilities.invokeAndWait(() -> deck.removeTrack(deck.currentTrack, false, true));
		PlaylistTable table = (PlaylistTable) deck.playlist.table;
		assertFalse(table.getAllTracks().contains(played));
		assertTrue(table.getAllTracks().contains(next));
	}

	/**
	 * Drags the tracks (selected, as the table's drag gesture takes them) and drops them with a move
	 * on a row of a deck's table: PlaylistDropTarget.drop finds that row with rowAtPoint and hands
	 * on to moveRows (drop itself needs a live drag's context).
	 */
	private static void drop(PlaylistTable from, PlaylistTable to, int row, Track... tracks) throws Exception {
		Method moveRows = PlaylistDropTarget.class.getDeclaredMethod("moveRows", Transferable.class,
				BaseTrackTable.class, BaseTrackTable.class, DropTargetDropEvent.class);
		Field targetRow = PlaylistDropTarget.class.getDeclaredField("targetRow");
		moveRows.setAccessible(true);
		targetRow.setAccessible(true);
		PlaylistDropTarget target = (PlaylistDropTarget) to.getDropTarget();
		SwingUtilities.invokeAndWait(() -> {
			from.clearSelection();
			for (Track t : tracks) {
				from.addRowSelectionInterval(from.indexOfItem(t), from.indexOfItem(t));
			}
			try {
				targetRow.setInt(target, row);
				moveRows.invoke(target, new PlaylistTransferable(from.getPlayerId(), from.getSelectedItems()), from, to,
						new DropTargetDropEvent(target.getDropTargetContext(), new Point(), DnDConstants.ACTION_MOVE,
								DnDConstants.ACTION_COPY_OR_MOVE));
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
	}

	@Test
	public void droppedRowsKeepTheirOrder() throws Exception {
		SoundPlayerPanel first = DualSoundPlayerPanel.getInstance().getPlayer(1);
		SoundPlayerPanel second = DualSoundPlayerPanel.getInstance().getPlayer(2);
		PlaylistTable from = (PlaylistTable) first.playlist.table;
		PlaylistTable to = (PlaylistTable) second.playlist.table;
		Track a = add(first, "/music/dropA.mp3");
		Track b = add(first, "/music/dropB.mp3");
		Track x = add(second, "/music/dropX.mp3");
		Track y = add(second, "/music/dropY.mp3");
		try {
			// from the first deck onto y's row of the second
			int row = to.indexOfItem(y);
			drop(from, to, row, a, b);
			assertEquals(Arrays.asList(x, a, b, y), to.getAllTracks().subList(row - 1, row + 3));
			// within the second deck, b and y up onto x's row
			drop(to, to, row - 1, b, y);
			assertEquals(Arrays.asList(b, y, x, a), to.getAllTracks().subList(row - 1, row + 3));
		} finally {
			// the decks' next tracks are the other cases' again
			SwingUtilities.invokeAndWait(() -> Arrays.asList(a, b, x, y).forEach(t -> to.removeTrack(t, false, true)));
		}
	}

	/** With "start player on double click" on, a double-clicked playlist track starts playing through its deck's play button clicked on the event thread. */
	@Test
	public void doubleClickStartClicksPlayOnTheEventThread() throws Exception {
		final SoundPlayerPanel deck = DualSoundPlayerPanel.getInstance().getPlayer(1);
		final PlaylistTable table = (PlaylistTable) deck.playlist.table;
		final Track track = add(deck, "/music/doubleclick.mp3");
		final List<Boolean> onEventThread = new CopyOnWriteArrayList<>();
		ActionListener recorder = e -> onEventThread.add(SwingUtilities.isEventDispatchThread());
		// Setup's "start player on double click"
		final boolean startOnDoubleClick = SystemPreferences.getInstance().sp_isStartPlayerOnDoubleClick();
		SystemPreferences.getInstance().sp_setStartPlayerOnDoubleClick(true);
		deck.playPause.addActionListener(recorder);
		try {
			// as the table's double click does
			SwingUtilities.invokeAndWait(() -> {
				table.setRowSelectionInterval(table.indexOfItem(track), table.indexOfItem(track));
				table.loadSelectedTrack();
			});
			UiWait.waitFor(() -> !onEventThread.isEmpty());
			assertEquals(Arrays.asList(true), onEventThread);
		} finally {
			deck.playPause.removeActionListener(recorder);
			SystemPreferences.getInstance().sp_setStartPlayerOnDoubleClick(startOnDoubleClick);
			// stopped (as @After does) so that the track comes off the playlist
			SwingUtilities.invokeAndWait(() -> {
				deck.stopPlayback(false);
				table.removeTrack(track, false, true);
			});
		}
	}
}
