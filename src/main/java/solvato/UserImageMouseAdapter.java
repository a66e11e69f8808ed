package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class UserImageMouseAdapter extends MouseAdapter {

	/**
	 * The parent
	 */
	private UserImagePanel panel;

	/**
	 * Creates a new listener.
	 * @param    tagPanel            the parent panel
	 */
	UserImageMouseAdapter( UserImagePanel tagPanel ) {
		this.panel = tagPanel;
	}

	/**
	 * Invoked when a mouse button has been pressed on a component.
	 */
	@Override
	public final void mousePressed( MouseEvent mouseEvent ) {
		// With no image a click opens the chooser; with one it offers the popup menu.
		if ( panel.image == null ) {
			panel.chooseImage();
		} else {
			// The popup is shared and created once, bound to the panel that first opened it.
			if ( UserImagePopupMenu.instance == null ) {
				UserImagePopupMenu.instance = new UserImagePopupMenu( panel );
			}

			UserImagePopupMenu.instance.show( mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY() );
		}
	}


	/**
	 * Invoked when the mouse enters a component.
	 */
	@Override
	public final void mouseEntered( MouseEvent e ) {
		panel.label.setForeground( SkinManager.labelFocus );
	}


	/**
	 * Invoked when the mouse exits a component.
	 */
	@Override
	public final void mouseExited( MouseEvent e ) {
		panel.label.setForeground( SkinManager.labelForeground );
	}
}
