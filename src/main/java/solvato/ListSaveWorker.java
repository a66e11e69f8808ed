/*
 * Runs BPM analysis over a list of tracks on a SwingWorker background thread while a
 * BpmAnalysisDialog shows progress. doInBackground walks the tracks and calls AudioPlayer.calcBpm
 * for each one that needs it. It can fold the result into a tempo range, rounds it, and writes it
 * to the library store, the file tags, the library table and both deck playlists. Progress reaches
 * process as two-element arrays: code 0 with a track updates the directory and file labels, and
 * code 1 with a number moves the progress bar. A "task_done" property change is fired before each
 * return.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.jdesktop.swingworker.SwingWorker;

public final class ListSaveWorker extends SwingWorker
{

    /**
     * Returns a Boolean that is true only if every store update and tag save succeeded, or the
     * string "done" when the demo limit stops the run.
     */
    protected final Object doInBackground()
    {
        boolean flag = true;
        logger.info( "Calculating BPM..." );
        Stopwatch stopwatch;
        (stopwatch = new Stopwatch( true )).start();
        // doInBackground runs off the event thread, so the dialog is shown through invokeLater.
        SwingUtilities.invokeLater( new Runnable() {
            public void run()
            {
                progressDialog.setVisible( true );
            }
        } );
        boolean flag1 = false;
        if( AudioPlayer.isProfessionalDemo() )
            flag1 = true;
        // i counts tracks from 1 and is incremented only after a track's body, so the progress
        // sent for a track equals the number of tracks finished.
        int i = 1;
        for( Iterator iterator = tracks.iterator(); iterator.hasNext(); i++ )
        {
            Track2 track;
            // In the professional demo, i reaches 21 after 20 tracks, so the 21st track is never
            // analysed. The progress is then pushed to trackCount so the bar reads full.
            if( flag1 && i > 20 )
            {
                String t = Localizer.getInstance().getString( "general/dialogs/jdialog[@id='bpm_cal_limitation']/title" );
                String s = Localizer.getInstance().getString( "general/dialogs/jdialog[@id='bpm_calculator_limitation']/message" );
                MessageDialogs.showWideOption( MainWindow.getInstance(), 360, s, t );
                process( new Object[] {
                    Integer.valueOf( 1 ), Integer.valueOf( trackCount )
                } );
                firePropertyChange( "task_done", Boolean.valueOf( false ), Boolean.valueOf( true ) );
                return "done";
            }
            process( new Object[] {
                Integer.valueOf( 0 ), (track = (Track2)iterator.next() )
            } );
            double storedBpm;
            // Analysis runs when the track has no stored BPM (0.0), when skipping analysed tracks
            // is switched off, or when the list holds a single track. Any other track is only
            // counted in the progress.
            if( (storedBpm = track.getBpm()) == 0.0D || !SystemPreferences.getInstance().mixer_isBPMCalculationSkipAnalysedTracks() || tracks.size() <= 1 )
            {
                // calcBpm gets the overall bar and the cancel flag so it can report progress and
                // be interrupted. Cancellation is checked afterwards through the flag, the dialog
                // and the worker.
                double bpm = AudioPlayer.calcBpm( track.getPath(), progressDialog.overallBar, progressDialog.cancelFlag );
                if( (progressDialog.cancelFlag.get( 0 ) == 1 || progressDialog.cancelled ) || isCancelled() )
                {
                    firePropertyChange( "task_done", Boolean.valueOf( false ), Boolean.valueOf( true ) );
                    break;
                }
                // A range setting of 0 folds the tempo, while 1 or any other value keeps the raw
                // result.
                switch( SystemPreferences.getInstance().getBPMRange( 1 ) )
                {
                case 1:
                default:
                    break;

                case 0:
                    // fold the tempo into the 70..165 BPM range
                    if( bpm != 0.0D )
                    {
                        // For example, 180 becomes 90 and 50 becomes 100. Zero is excluded because
                        // doubling it never leaves the loop.
                        for( ; bpm > 165D; bpm /= 2D );
                        for( ; bpm < 70D; bpm *= 2D );
                    }
                    break;
                }
                double rounded;
                // The BPM is rounded to two decimals. Only a positive result is stored, so a
                // failed analysis that returns 0 leaves the track and flag unchanged.
                if( (rounded = MathUtil.round( bpm, 2 )) > 0.0D )
                {
                    track.setBpm( rounded );
                    // The non-short-circuit & makes both the store update and the tag save run
                    // even when an earlier step returned false.
                    flag = flag & LibraryManager.getInstance().store.updateBpm( track ) & Id3Service.getInstance().saveTags( track, true );
                    LibraryPanel.getInstance().table.updateTrack( track );
                    LibraryManager.getInstance();
                    // Both decks' playlist tables get the entry, whichever deck holds the track.
                    if( LibraryManager.isLoadedInDeck( track ) )
                    {
                        ((PlaylistTable)DualSoundPlayerPanel.getInstance().firstPlayer.playlist.table).updateEntry( track );
                        ((PlaylistTable)DualSoundPlayerPanel.getInstance().secondPlayer.playlist.table).updateEntry( track );
                    }
                }
            }
            process( new Object[] {
                Integer.valueOf( 1 ), Integer.valueOf( i )
            } );
        }

        firePropertyChange( "task_done", Boolean.valueOf( false ), Boolean.valueOf( true ) );
        return Boolean.valueOf( flag );
    }

    /**
     * This is called directly rather than through publish. A call from a background thread reposts
     * itself to the event thread before touching Swing labels.
     */
    protected final void process( final Object... chunks )
    {
        if( !SwingUtilities.isEventDispatchThread() )
        {
            SwingUtilities.invokeLater( new Runnable() {
                public void run()
                {
                    process( chunks );
                }
            } );
            return;
        }
        if( ((Integer)chunks[0]).intValue() == 0 )
        {
            Track2 track = (Track2)chunks[1];
            File parentFile;
            // The directory label changes only when the parent is a directory, otherwise it keeps
            // its previous text.
            if( (parentFile = track.getFile().getParentFile()).isDirectory() )
            {
                progressDialog.currentDirLabel.setText( progressDialog.analyzingDirText.concat( " " ).concat( parentFile.getAbsolutePath() ) );
                progressDialog.currentDirLabel.setToolTipText( progressDialog.currentDirLabel.getText() );
            }
            progressDialog.currentFileLabel.setText( progressDialog.analyzingFileText.concat( " " ).concat( track.getFile().getName() ) );
            progressDialog.currentFileLabel.setToolTipText( progressDialog.currentFileLabel.getText() );
            return;
        }
        progressDialog.updateProgress( ((Integer)chunks[1]).intValue() );
    }

    private Logger logger;
    private int trackCount;
    private ArrayList tracks;
    private BpmAnalysisDialog progressDialog;

    /**
     * trackCount is fixed here and sizes the dialog, and it is later used to fill the bar when the
     * demo limit is hit.
     */
    public ListSaveWorker(ArrayList arraylist)
    {
        logger = Logger.getLogger( getClass().getName() );
        tracks = arraylist;
        trackCount = 0;
        if( arraylist != null )
            trackCount = arraylist.size();
        progressDialog = new BpmAnalysisDialog( MainWindow.getInstance(), trackCount );
    }
}
