package solvato;

/**
 * A label which is displayed underlined and uses a different cursor
 * while hovering mouse over it.
 *
 */
public final class UnderlinedLabel extends AntialiasedLabel
{
	
	public UnderlinedLabel()
	{
		super();
		addMouseListener( new HoverCursorListener( this ) );
	}

	public final void setText(String text)
	{
		// The text is wrapped in HTML on every set, so getText returns the markup rather than the
		// plain text.
		super.setText("<html><span style='text-decoration:underline;'>" + text + "</span></html>");
	}
}
