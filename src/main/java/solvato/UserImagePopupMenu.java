package solvato;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup menu that appears when the user clicks on the user image panel.
 * Contains a menu of options.
 *
 * @see solvato.UserImagePanel
 * @see java.awt.event.ActionListener
 */
public final class UserImagePopupMenu extends PreferencePopupMenu implements ActionListener {

	/**
	 * Global user image right popup menu instance.
	 */
	public static UserImagePopupMenu instance;

	/**
	 * The user image panel
	 */
	private UserImagePanel panel;

	/**
	 * The constructor creates the user image popup menu
	 */
	UserImagePopupMenu( UserImagePanel userImagePanel ) {
		this.panel = userImagePanel;
		PanelFactory.getInstance().loadMenu( "middleconsole,userpanel,popupmenu", this, this );
	}

	/**
	 * Handles button clicks
	 * @param   actionEvent An ActionEvent object.
	 */
	public final void actionPerformed( ActionEvent actionEvent ) {
		Component component = ( Component ) actionEvent.getSource();
		String name = component.getName();
		
		// Items are told apart by component name; other names only close the menu.
		if ( name.equals( "load_image" ) ) {
			panel.chooseImage();
		} else if ( name.equals( "remove_image" ) ) {
			// A null file clears the image and the stored path.
			panel.loadImage( null );
		}
		// The menu is hidden after every item, whatever it was.
		setVisible( false );
	}

	/**
	 * Fires when user cancels the selection.
	 */
	@Override
	protected final void firePopupMenuCanceled() {
		super.firePopupMenuCanceled();
	}

	/**
	 * Fires when the menu becomes invisible.
	 */
	@Override
	protected final void firePopupMenuWillBecomeInvisible() {
		super.firePopupMenuWillBecomeInvisible();
	}

	/**
	 * Fires when the menu becomes visible.
	 */
	@Override
	protected final void firePopupMenuWillBecomeVisible() {
		super.firePopupMenuWillBecomeVisible();
	}
}
