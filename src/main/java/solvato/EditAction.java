package solvato;

/**
 * Action to perform with media file(s).
 */
public enum EditAction
{
	//Enum objects
	ACTION_PREVIEWPLAYER(0, "Load Track into Preview Player"),
	ACTION_ID3_INLINE(1, "Edit ID3-Tag within Table"),
	ACTION_ID3_DIALOG(2, "Edit ID3-Tag in Dialog");

	/**
	 * Returns all Enum values as array.
	 */
	public static EditAction[] getValues()
	{
		// Callers get their own array, so changing it affects no other caller.
		return (EditAction[]) EditAction.values().clone();
	}

	/**
	 * Set by hand in each constant, not derived from ordinal().
	 */
	public int code;
	public String label;

	/**
	 * Private constructor.
	 */
	private EditAction(int code, String label)
	{
		this.code = code;
		this.label = label;
	}

	@Override
	public final String toString()
	{
		return label;
	}
}
