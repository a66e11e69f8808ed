/*
 * Shared save dialog for a session file, limited to a CSV filter and to files only. Each
 * getSessionInstance call resets the proposed name to session_ plus today's date. chooseFile shows
 * the save dialog over MainWindow and appends the filter's extension when the name lacks it. It
 * asks before overwriting an existing file and remembers the chosen folder as the session history
 * save directory.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Used to choose a filename for saving the session history
 */
public final class SessionSaveChooser extends PersistentFileChooser 
{    
    /** Only on instance should exist */
    private static SessionSaveChooser instance;

    /**
     * The month is always two digits but the day is not zero-padded, so day 9 adds one digit and
     * day 25 adds two.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMd");

    /**
     * Creates the SessionSaveChooser
     */
    private SessionSaveChooser(File pStartPath) 
    {
        super(pStartPath);

        // When the general last save directory is set, it becomes the initial selection, on top of
        // the session start path.
        File lastDir = preferences.getLastSaveDirectory();
        if(lastDir != null) 
        {
            setSelectedFile(lastDir);
        }
    }

    /**
     * Returns the instance of the SessionSaveChooser
     * @return SessionSaveChooser
     */
    public static SessionSaveChooser getSessionInstance() 
    {
        // The start path is read only when the instance is first created; later calls reuse that
        // instance and refresh just the file name.
        if (instance == null) 
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMd");
            instance = new SessionSaveChooser(SystemPreferences.getInstance().
                    getSessionHistoryLastSaveDirectory());
        }

        String date = dateFormat.format(new Date());
        instance.setFileName2("session_" + date);

        return instance;
    }

    /**
     * Sets the necessary attributes for the FileChooser
     * @see solvato.PersistentFileChooser#setUpComponents()
     */
    @Override
    protected final void setUpComponents() 
    {
        addChoosableFileFilter(new CsvFileFilter(true));
        setFileSelectionMode(JFileChooser.FILES_ONLY);
    }

    /**
     * Shows the FileChooser dialog for saving a session file
     * @see solvato.PersistentFileChooser#chooseFile()
     */
    @Override
    public final File chooseFile() 
    {
        File file = null;

        int selectedOption = showSaveDialog(MainWindow.getInstance());
        switch (selectedOption) 
        {
            // A dialog error returns null, just as cancelling does.
            case JFileChooser.ERROR_OPTION:
                
                break;
            /////////////////////////////////////////
            case JFileChooser.APPROVE_OPTION:
            {
                file = getSelectedFile();
                FileFilter fileFilter = getFileFilter();
                if (fileFilter instanceof ExtensionFileFilter) 
                {
                    ExtensionFileFilter extensionFilter = (ExtensionFileFilter) fileFilter;
                    String ext = extensionFilter.getExtension();

                    String fileExt = FileUtils2.getExtension(file);
                    // With a filter extension of csv, a name with no extension, such as report,
                    // becomes report.csv. Any other extracted extension is kept, and the filter's
                    // extension is added after it.
                    if (fileExt == null || !fileExt.equals(ext)) 
                    {
                        file = new File(file.getAbsolutePath().concat(".").concat(ext));
                    }
                }
                // The value returned by confirmOverwrite replaces the chosen file, both as the
                // result and as the source of the remembered folder.
                if (file.exists()) 
                {
                    file = confirmOverwrite(file);
                }
                SystemPreferences.getInstance().setSessionHistoryLastSaveDirectory(file.getParentFile());
                break;
            }
            /////////////////////////////////////////
            case JFileChooser.CANCEL_OPTION:
            // Cancel and any other return value leave file null, so callers get null whenever
            // nothing was approved.
            default:
                // File has already been set to null.
        }
        return file;
    }
}
