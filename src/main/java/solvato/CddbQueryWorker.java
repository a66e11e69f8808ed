/*
 * Looks up the dialog's disc on freedb in the background, copies the result into its CddbData,
 * then pushes that data to the dialog's table and labels. A wait cursor is set first and done()
 * restores the default. The lookup runs only when the disc's category is non-empty and preferences
 * allow CDDB reading. It queries with that category, the track count, the offsets and the length,
 * then reads the record of every match and writes both disc fields and per-track fields. Each
 * match overwrites the same fields, so the last match in the list is what remains.
 */
package solvato;

import com.zeddware.jfreedb.FreedbConnector;
import com.zeddware.jfreedb.FreedbException;
import com.zeddware.jfreedb.bo.FreedbQueryMatch;
import com.zeddware.jfreedb.bo.FreedbRecord;

import java.awt.Cursor;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdesktop.swingworker.SwingWorker;

final class CddbQueryWorker extends SwingWorker
{
    private CdOpenDialog panel;

    protected final Object doInBackground()
    {
        // Cursor type 3 is Cursor.WAIT_CURSOR; done() resets it once doInBackground finishes,
        // whichever path it took.
        panel.setCursor( Cursor.getPredefinedCursor( 3 ) );
        // An empty category skips the lookup entirely, but the table and labels below are still
        // refreshed from the current data.
        if( !panel.cdInfo.category.equals( "" ) )
        {
            Id3Service id3Service = Id3Service.getInstance();
            CddbData cddbData = panel.cdInfo;
            Id3Service id3Service1 = id3Service;
            // With CDDB reading turned off in preferences nothing is fetched either, and the
            // display is refreshed as is.
            if( id3Service.preferences.isReadFromCDDB() )
            {
                id3Service1.logger.info( "readCDTags" );
                FreedbConnector freedbconnector = new FreedbConnector( "sd", "www.sounddesk.example", "SoundDesk", "2" );
                try
                {
                    // A false return from connect skips the query, yet the finally block still
                    // calls disconnect.
                    if( freedbconnector.connect() )
                    {
                        String queryKey = cddbData.category;
                        int trackCount = cddbData.tracks.size();
                        int offsets[] = cddbData.trackOffsets;
                        // The disc length is narrowed from long seconds to int for the query.
                        List list = freedbconnector.query( queryKey, trackCount, offsets, (int)cddbData.discLength );
                        id3Service1.logger.info( (new StringBuilder()).append( "freedb query = " ).append( list ).toString() );
                        // A null list means no match; only the disc id is logged and the data
                        // keeps its current values.
                        if( list == null )
                        {
                            Logger logger = id3Service1.logger;
                            StringBuilder stringbuilder = new StringBuilder();
                            logger.info( stringbuilder.append( "No FreeDB item found for cddb query = " ).append( cddbData.discId ).toString() );
                        } else
                        {
                            FreedbQueryMatch match;
                            FreedbRecord record;
                            String category;
                            String parts[];
                            String discTitle;
                            int index;
                            for( Iterator iterator = list.iterator(); iterator.hasNext(); )
                            {
                                match = (FreedbQueryMatch)iterator.next();
                                category = match.getCategory();
                                record = freedbconnector.read( category, match.getDiscId() );
                                discTitle = record.getDiscTitle();
                                // The freedb disc title is split on "/": "Artist / Album" gives
                                // artist "Artist " and title " Album", spaces kept; without a
                                // slash both artist and title get the whole string.
                                parts = discTitle.split( "/" );
                                cddbData.artist = parts[0];
                                cddbData.title = parts.length > 1 ? parts[1] : discTitle;
                                cddbData.genre = record.getGenre();
                                record.getSubmittedVia();
                                String.valueOf( record.getRevision() );
                                long length = record.getDiscLength();
                                cddbData.discLength = length;
                                String year = record.getYear();
                                cddbData.year = year;
                                // Track titles are paired with the track list by index, title i
                                // going to element i, and the loop ends after the last title.
                                String trackTitles[] = record.getTrackTitles();
                                index = 0;
                                do
                                {
                                    if( index >= trackTitles.length )
                                        break;
                                    Track2 track;
                                    (track = (Track2)cddbData.tracks.get( index )).setTitle( trackTitles[index] );
                                    track.setArtist( cddbData.artist );
                                    track.setYear( year );
                                    // Tracks get the match category as their genre, while the disc
                                    // keeps the record's genre.
                                    track.setGenre( category );
                                    // The album is the full disc title, with the artist part
                                    // included.
                                    track.setAlbum( discTitle );
                                    index++;
                                } while( true );
                            }

                        }
                    }
                }
                catch( FreedbException freedbexception )
                {
                    id3Service1.logger.info( "Couldn't read from cddb. Maybe no internet connection" );
                }
                finally
                {
                    // Disconnect runs on every path; a failure there is only logged as a warning.
                    try
                    {
                        freedbconnector.disconnect();
                    }
                    catch( FreedbException freedbexception1 )
                    {
                        id3Service1.logger.log( Level.WARNING, "", freedbexception1 );
                    }
                }
            }
        }
        // The display update runs whatever the lookup outcome, using whatever cdInfo now holds.
        panel.refreshTable();
        panel.titleValue.setText( panel.cdInfo.title );
        panel.artistValue.setText( panel.cdInfo.artist );
        panel.yearValue.setText( panel.cdInfo.year );
        long seconds;
        // Shows minutes and seconds with a leading space and no hour part: 245 s gives " 04:05"
        // and 3725 s gives " 62:05".
        panel.lengthValue.setText( String.format( " %02d:%02d", new Object[] {
            Long.valueOf( (seconds = panel.cdInfo.discLength) / 60L), Long.valueOf(seconds % 60L)
        } ) );
        panel.genreValue.setText( panel.cdInfo.genre );
        return "CDDB Query";
    }

    @Override
    protected final void done()
    {
        // Restores the cursor that doInBackground set at its start.
        panel.setCursor( Cursor.getDefaultCursor() );
    }

    CddbQueryWorker(CdOpenDialog cdopendialog)
    {
        super();
        panel = cdopendialog;
    }
}
