/*
 * Collects audio files under a root directory on a background thread while a HardDiskScanDialog
 * shows running counts. In recursive mode scanDirectory walks the tree and publishes (kind, count)
 * pairs: kind 0 counts directories entered and kind 1 counts files found, and process() routes
 * them to the two dialog labels. Otherwise only the root's filtered children are taken. The list
 * ends in results, which is null if no root was given or the scan was cancelled; done() disposes
 * the dialog.
 */
package solvato;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JFrame;

import org.jdesktop.swingworker.SwingWorker;

public final class FileScanWorker extends SwingWorker
{

    /**
     * Depth-first walk: each readable directory is counted and listed through the filter, plain
     * files are appended and all other entries are descended into; flag sorts each listing by
     * pathname first. After a cancel, results is nulled and every later call returns at once.
     */
    private void scanDirectory( ArrayList arraylist, File file, FileFilter filefilter, boolean flag )
    {
        if( dialog.cancelled || isCancelled() )
        {
            results = null;
            return;
        }
        if( file.isDirectory() && file.canRead() && file.exists() )
        {
            directoryCount++;
            publish( new Object[] {
                Integer.valueOf( 0 ), Integer.valueOf( directoryCount )
            } );
            File afile[];
            // listFiles returns null on an I/O error; that directory has already been counted but
            // adds no files.
            if( (afile = file.listFiles( filefilter )) == null )
                return;
            if( flag )
                Arrays.sort( afile );
            for( int i = 0; i < afile.length; i++ )
                if( afile[i].isFile() )
                    try
                    {
                        arraylist.add( afile[i] );
                        fileCount++;
                        publish( new Object[] {
                            Integer.valueOf( 1 ), Integer.valueOf( fileCount )
                        } );
                    }
                    catch( Exception exception ) { }
                else
                    scanDirectory( arraylist, afile[i], filefilter, flag );

        }
    }

    protected final Object doInBackground()
    {
        logger.info( "Scanning harddisk for media files..." );
        setProgress( 1 );
        // With no root nothing is scanned and the dialog is never shown, yet done() still disposes
        // it.
        if( rootDirectory != null )
        {
            dialog.setVisible( true );
            rootDirectory = FileAccess.resolveLink( rootDirectory );
            if( recursive )
            {
                AudioFileFilter filter = new AudioFileFilter( true, skipHidden );
                results = new ArrayList();
                // Passing false keeps each listing in the order listFiles returns.
                scanDirectory( results, rootDirectory, filter, false );
            } else
            {
                AudioFileFilter filter = new AudioFileFilter( false, skipHidden );
                // Flat mode copies the root's filtered children without publishing counts or
                // checking for cancellation.
                File files[] = rootDirectory.listFiles( filter );
                results = new ArrayList( files.length );
                int count = files.length;
                for( int i = 0; i < count; i++ )
                {
                    File file = files[i];
                    results.add( file );
                }
            }
        }
        return "Scanning harddisk done.";
    }

    @Override
    protected final void done()
    {
        dialog.dispose();
    }

    @Override
    protected final void process( List chunks )
    {
        // Each publish adds a two-element array, which SwingWorker flattens into chunks, so
        // entries are read in pairs: [0, 3, 1, 17] sets the directory label to 3 and the file
        // label to 17. An odd trailing entry is skipped.
        for( int i = 0; i + 1 < chunks.size(); i += 2 )
            process( chunks.get( i ), chunks.get( i + 1 ) );
    }

    protected final void process( Object... chunks )
    {
        // Kind 0 updates the directories label and any other kind the files label.
        int i = ((Integer)chunks[1]).intValue();
        if( ((Integer)chunks[0]).intValue() == 0 )
            dialog.dirsScannedLabel.setText( String.valueOf( i ) );
        else
            dialog.filesFoundLabel.setText( String.valueOf( i ) );
    }

    private Logger logger;
    private File rootDirectory;
    private boolean recursive;
    private boolean skipHidden;
    private HardDiskScanDialog dialog;
    /**
     * The caller reads this list after the worker finishes.
     */
    public ArrayList results;
    private int fileCount;
    private int directoryCount;

    public FileScanWorker(JFrame jframe, File file, boolean flag, boolean flag1)
    {
        logger = Logger.getLogger( getClass().getName() );
        results = null;
        fileCount = 0;
        directoryCount = 0;
        rootDirectory = file;
        recursive = flag;
        skipHidden = flag1;
        dialog = new HardDiskScanDialog( jframe );
    }
}
