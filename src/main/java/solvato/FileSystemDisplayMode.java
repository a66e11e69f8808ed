package solvato;

/**
 * What the file explorer table shows: the drives of the computer, or the content of a folder.
 */
public enum FileSystemDisplayMode {
	COMPUTER,
	FILES
}
