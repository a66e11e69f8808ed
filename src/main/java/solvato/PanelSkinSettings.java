package solvato;

public class PanelSkinSettings extends WidgetDescriptor {

	/**
	 * Navigation panel offset y.
	 */
	public int navigationOffsetY;

	/**
	 * Content panel offset y.
	 */
	public int contentOffsetY;

	/**
	 * State for widgets placed in navigation panel.
	 */
	public WidgetDescriptor navigationState;

	/**
	 * State for widgets placed in content panel.
	 */
	public WidgetDescriptor contentState;

	/**
	 * Layout mode.
	 */
	public int layoutMode;

	/**
	 * XML skin path.
	 */
	public String xmlPath;

	/**
	 * If panel is visible.
	 */
	public boolean visible;

	public PanelSkinSettings( String xmlPath ) {
		super();
		navigationState = new WidgetDescriptor();
		contentState = new WidgetDescriptor();
		layoutMode = 0;
		visible = true;
		this.xmlPath = xmlPath;
	}

	@Override
	public String toString() {
		return xmlPath + ":visible:" + visible + " - location:" + location + " - size:" + size;
	}

	@Override
	public final void reset() {
		super.reset();
		navigationOffsetY = 0;
		contentOffsetY = 0;
		navigationState.reset();
		contentState.reset();
		layoutMode = 0;
		visible = true;
	} // reset()
} // class PanelSkinSettings
