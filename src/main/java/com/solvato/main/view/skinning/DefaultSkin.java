package com.solvato.main.view.skinning;

/**
 * The default skin of an edition for one screen size, as listed in the default skins maps
 * (XStream alias "defaultskin").
 */
public class DefaultSkin {

	/**
	 * Screen width the skin is made for.
	 */
	private int width;

	/**
	 * Screen height the skin is made for.
	 */
	private int height;

	/**
	 * File name of the skin in the skin directory.
	 */
	private String skinURL;

	/**
	 * Constructor.
	 * 
	 * @param width the screen width
	 * @param height the screen height
	 * @param skinURL the file name of the skin
	 */
	public DefaultSkin(int width, int height, String skinURL) {
		this.width = width;
		this.height = height;
		this.skinURL = skinURL;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public String getSkinURL() {
		return skinURL;
	}

	@Override
	public String toString() {
		return width + "x" + height + " " + skinURL;
	}
}
