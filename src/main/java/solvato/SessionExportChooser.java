package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Used to choose a filename for saving a set of tracks wrapped in a list file (*.m3u) 
 */
public final class SessionExportChooser extends PersistentFileChooser 
{    
    /** Only on instance should exist */
    private static SessionExportChooser instance;

    /**
     * The day has no leading zero, so single-digit days produce a seven-digit date string.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMd");
    /**
     * Creates the SessionExportChooser
     */
    private SessionExportChooser(File pStartPath) 
    {
        super(pStartPath);

        File lastDir = preferences.getLastSaveDirectory();
        // The last general save directory, when set, overrides the session start path as the
        // selected file.
        if(lastDir != null) 
        {
            setSelectedFile(lastDir);
        }
    }

    /**
     * Returns the instance of the SessionExportChooser
     * @return SessionExportChooser
     */
    public static SessionExportChooser getSessionInstance() 
    {
        if (instance == null) 
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMd");
            instance = new SessionExportChooser(SystemPreferences.getInstance().
                    getSessionHistoryLastSaveDirectory());
        }

        // The default name is refreshed on every call, so a reused instance proposes the current
        // date.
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
        addChoosableFileFilter(new M3uFileFilter(true));
        setFileSelectionMode(JFileChooser.FILES_ONLY);
    }

    /**
     * Shows the FileChooser dialog for saving a m3u file
     * @see solvato.PersistentFileChooser#chooseFile()
     */
    @Override
    public final File chooseFile() 
    {
        File file = null;

        int selectedOption = showSaveDialog(MainWindow.getInstance());
        switch (selectedOption) 
        {
            case JFileChooser.ERROR_OPTION:
                // File has already been set to null.
                break;
            case JFileChooser.APPROVE_OPTION:
                file = getSelectedFile();
                FileFilter fileFilter = getFileFilter();
                // The filter's extension is appended unless the name already ends with it. "list"
                // becomes "list.m3u", and "list.txt" becomes "list.txt.m3u".
                if (fileFilter instanceof ExtensionFileFilter) 
                {
                    ExtensionFileFilter extensionFilter = (ExtensionFileFilter) fileFilter;
                    String ext = extensionFilter.getExtension();

                    String fileExt = FileUtils2.getExtension(file);
                    if (fileExt == null || !fileExt.equals(ext)) 
                    {
                        file = new File(file.getAbsolutePath().concat(".").concat(ext));
                    }
                }
                if (file.exists()) 
                {
                    file = confirmOverwrite(file);
                }
                // The parent directory is remembered as the session start path for the next time
                // the chooser is created.
                SystemPreferences.getInstance().setSessionHistoryLastSaveDirectory(file.getParentFile());
                break;
            // Cancel falls through to default, and both return null.
            case JFileChooser.CANCEL_OPTION:
                // File has already been set to null.
            default:
                // File has already been set to null.
        }
        return file;
    }
}
