package solvato;

/**
 * A file filter for one file type, telling the extension that a chosen file gets when it has none.
 */
public interface ExtensionFileFilter
{
	/**
	 * Returns the extension (without the dot) of the files this filter accepts.
	 */
	String getExtension();
}
