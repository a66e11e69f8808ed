package solvato;

/**
 * Represents a file system element by the label shown for it in a tree.
 *  
 * 
 */
public final class FileSystemEntry // file or folder
{
    public static String driverLabel = "Driver";
    public static String folderLabel = "Folder";
    public static String fileLabel = "File";

    public String label;

    public FileSystemEntry(String label, String type)
    {
        // The label is what toString returns, and so what a tree node shows for this entry.
        this.label = label;
    }

    /**
     * displays only the entry's label as user visible content at any time
     */
    @Override
    public final String toString()
    {
        return label;
    }
}
