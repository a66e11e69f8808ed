/*
 * Records which tracks actually get played into the current mixing session, and stores sessions
 * through the LibraryManager store. As a player state listener, event 0 sets a delay from the
 * track's length. Events 1 and 2 start a one-shot Swing timer whose SessionTimerListener adds an
 * entry only if the same track is still playing. saveCurrentSession creates and saves a session,
 * trims old ones and subscribes to player events. It must run before most instance methods, since
 * session is null until then.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public final class MixingHistory
    implements PlayerStateListener
{

    //~ Static fields/initializers ---------------------------------------------

    // delay before a track is added to the history: a tenth of the track length, at most 15 s
    private static int sessionDelayMs = 15000;

    //~ Instance fields --------------------------------------------------------

    private static MixingHistory instance;
    /**
     * Only the latest timer is kept; each new start event stops the pending one.
     */
    private Timer timer; //swing timer
    private MixingSession session;

    private Logger logger = Logger.getLogger(getClass().getName());

    //~ Methods ----------------------------------------------------------------

    /**
         * @return Returns the instance.
         */
    public static synchronized MixingHistory getInstance()
    {
        // Synchronized, so only one instance is created even when first calls come from several
        // threads.
        if (instance == null)
        {
            instance = new MixingHistory();
        }

        return instance;
    }

    private MixingHistory()
    {
    }

    public final MixingSession getSession()
    {
        return session;
    }

    //>>------------------ PlayerStateListener implementation --------------------
    public final void playerStateChanged(PlayerEvent playerEvent)
    {
        // Event 0 sets the delay, events 1 and 2 share the timer path, and any other id is
        // ignored.
        switch (playerEvent.eventId)
        {
            case 0 :

                Track t = playerEvent.payload;

                if (t == null)
                {
                    // With no track, the delay returns to the 15000 ms default.
                    sessionDelayMs = 15000;

                    break;
                }

                // compute timer interval...
                sessionDelayMs = (int) (t.getLength() * 0.1);

                // The delay is a tenth of the length, truncated by the int cast and capped at
                // 15000 ms. A length of 90000 gives 9000, and 240000 gives 24000, which is capped
                // to 15000.
                if (sessionDelayMs > 15000)
                {
                    sessionDelayMs = 15000;
                }

                break;

            case 1 :
            case 2 :

                if (playerEvent.payload == null)
                {
                    break;
                }

                // Stopping the pending timer means that when two start events arrive within the
                // delay, only the later one can be recorded.
                if ((timer != null) && timer.isRunning())
                {
                    timer.stop();
                }

                // The listener keeps the event so it can compare it with the deck's current track
                // when the timer fires.
                timer = new Timer(sessionDelayMs, new SessionTimerListener(
                            this, playerEvent));
                // Fires once, after sessionDelayMs, and not again.
                timer.setRepeats(false);
                timer.setInitialDelay(sessionDelayMs);
                timer.start();

                break;

            default :
                return;
        }
    }

    public final void addEntry(HistoryEntry entry)
    {
        // The entry is added to the in-memory session first, then stored under the session's id.
        session.add(entry);
        LibraryManager libraryManager = LibraryManager.getInstance();
        libraryManager.store.addFileToHistory(session.getId(), entry);
    }

    /**
     * Removes the current session if it has no entries.
     */
    public final void ensureSession()
    {
        if (session.size() <= 0)
        {
            LibraryManager book = LibraryManager.getInstance();
            book.removeHistorySession(session.getId());
        }
    }

    public final void clearHistory()
    {
        // Only the in-memory entries are cleared here; the library view is refreshed afterwards.
        session.clear();

        // Refresh the mixer table...
        LibraryPanel mixer = LibraryPanel.getInstance();
        mixer.refresh(false, false, new Runnable[0]);
    }

    /**
     * Clears the current session and shows a new one in the history tree.
     */
    public final void startNewSession()
    {
        // Clears the in-memory entries, then the stored history file table. The session table is
        // cleared only when that call returns true.
        session.clear();

        LibraryManager book = LibraryManager.getInstance();
        boolean hasNewItems = book.store.clearPhFileTable();

        if (hasNewItems)
        {
            book.store.clearPhSessionTable();
        }

        LibraryPanel mixer = LibraryPanel.getInstance();

        FileArchiveTree tree = mixer.tree;

        // the session node sits in the second row of the tree
        TreePath path = tree.getPathForRow(1);
        // Requires the library tree to show at least two rows, with the history group node at row
        // 1.
        DefaultMutableTreeNode treeNode = ((DefaultMutableTreeNode) path
            .getLastPathComponent());
        treeNode.removeAllChildren();

        // The new session is created and saved before it becomes that node's only child. reload
        // then updates just that subtree.
        createSession();
        DefaultMutableTreeNode newnode = new DefaultMutableTreeNode();
        newnode.setUserObject(session);
        treeNode.add(newnode);
        ((LibraryTreeModel) tree.getModel()).reload(treeNode);
    }

    private void createSession()
    {
        session = new MixingSession();
        logger.info("currentSessionn = " + session);
        session.updateName();

        logger.info("addHistorySession = " + session);

        // Save it to the database...
        LibraryManager libraryManager = LibraryManager.getInstance();
        // Saved before counting, so the new session is included in the total below.
        libraryManager.store.saveHistorySession(session);

        // remove the sessions beyond the configured number of sessions to keep
        LibraryManager history = LibraryManager.getInstance();
        ArrayList entries = history.store.getAllHistorySessions();
        int savedSessionCnt = entries.size();
        // With 12 stored sessions and 10 to keep, toDelete is 2, and indexes 11 and 10 are
        // removed: the last two in the store's returned order.
        int toDelete = savedSessionCnt - SystemPreferences.getInstance().fa_getNumberOfMixingSessionsToSave();

        if (toDelete > 0)
        {
            for (int i = 1; i <= toDelete; i++)
            {
                MixingSession todelEntry = (MixingSession) entries.get(savedSessionCnt -
                        i);

                // Delete it from the database...
                LibraryManager.getInstance().removeHistorySession(todelEntry.getId());
            }
        }
    }

    /**
     * Public History Query API...
     *
     */
    public static ArrayList getSessions()
    {
        return LibraryManager.getInstance().store.getAllHistorySessions();
    }

    /**
     * Returns the songs of the session with the given id.
     */
    public final ArrayList getSessionSongs(String historyId, boolean saveOnExit,
        boolean isMoodBar)
    {
        // Always loads the session with its entries, then returns their tracks in entry order.
        MixingSession pl = loadSession(historyId, true, false);
        ArrayList ret = new ArrayList(pl.size());

        for (Iterator it = pl.getEntries().iterator(); it.hasNext();)
        {
            HistoryEntry entry = (HistoryEntry) it.next();
            ret.add(entry.song);
        }

        return ret;
    }

    public static MixingSession loadSession(String historyId, boolean isPopulate,
        boolean isMoodBar)
    {
        LibraryManager book = LibraryManager.getInstance();
        MixingSession ret = book.store.getHistorySessionById(historyId);

        // Without isPopulate, only the session record is returned; its entries are not set here.
        if (isPopulate)
        {
            ArrayList entries = book.store.getHistoryFiles(historyId, isMoodBar);
            ret.setEntries(entries);
        }

        return ret;
    }

    /**
     * Current History Mixing Session...
     * @return the song files...
     */
    public final ArrayList getEntrySongs()
    {
        ArrayList ret = new ArrayList(session.size());

        for (Iterator it = session.iterator(); it.hasNext();)
        {
            HistoryEntry entry = (HistoryEntry) it.next();
            ret.add(entry.song);
        }

        return ret;
    }

    /**
     * Creates a new session and, if enabled, registers for player events.
     */
    public final void saveCurrentSession()
    {
        // Each call creates and saves a fresh session. The player listener is added only when the
        // player reports feature 10.
        createSession();

        if (AudioPlayer.isFeatureAvailable(10))
        {
            PlayerStateNotifier.getInstance().addListener(this);
        }
    }

    /**
     * Removes the given session from the library.
     */
    public static boolean removeSession(MixingSession session)
    {
        LibraryManager book = LibraryManager.getInstance();

        return book.removeHistorySession(session.getId());
    }

    /**
     * Prevent double additions...
     */
    public final boolean containsSong(Track2 song)
    {
        // Relies on HistoryEntry.equals, which matches on track path, so the probe entry's fresh
        // id and timestamp do not affect the result.
        return this.session.contains(new HistoryEntry(song));
    }
}
