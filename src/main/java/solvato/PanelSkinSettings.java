package solvato;

/**
 * Skin geometry for one panel in one mode, read from the element at xmlPath.
 */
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
	 * State for widgets placed in content panel.
	 */
	public WidgetDescriptor contentState;

	/**
	 * State for widgets placed in navigation panel.
	 */
	public WidgetDescriptor navigationState;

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
		contentState = new WidgetDescriptor();
		navigationState = new WidgetDescriptor();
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
		// Restores the constructor defaults but keeps xmlPath; the nested states are reset in
		// place.
		super.reset();
		navigationOffsetY = 0;
		contentOffsetY = 0;
		contentState.reset();
		navigationState.reset();
		layoutMode = 0;
		visible = true;
	} // reset()
} // class PanelSkinSettings
