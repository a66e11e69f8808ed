package solvato;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

public final class SkinFile extends JComponent
{
	File file;
	String title;
	String version;
	String licenceName;
	String author;
	String copyright;
	String description, sizeString;
	URL imageUrl;

    private Logger logger;

    public int skinType;
	boolean professional = false;
	boolean basic = false;
	public boolean free = false;
	public boolean home = false;

	public int readResult;
	Vector<ColorScheme> colorSchemes;
	
	public SkinFile(File file)
	{
		this.description = title;
		logger = Logger.getLogger(getClass().getName());
		this.file = file;
		loadTitleFromFile();
		loadTitleFromFile();
		Skin2 skinInstance = Skin2.getInstance();
		try {
			readResult = skinInstance.readSkin(this.file.toURL(), true);
		} catch (MalformedURLException e) {
			logger.log(Level.WARNING, "", e);
		}
		if (readResult == 1) {
			title = skinInstance.getName();
			description = skinInstance.getDescription();
			sizeString = skinInstance.getSizeString();
			imageUrl = skinInstance.getPreviewUrl();
			author = skinInstance.getAuthor();
			copyright = skinInstance.getCopyright();
			version = skinInstance.getVersion();
			licenceName = skinInstance.getLicenceName();
			skinType = skinInstance.getSkinType();
			professional = skinInstance.isProfessional();
			basic = skinInstance.isBasic();
			free = skinInstance.isFree();
			home = skinInstance.isHome();
			colorSchemes = skinInstance.getColorSchemes();
			if (title == null) {
				loadTitleFromFile();
			}
		}	
	}
	
	/**
	 * Loads title from file name.
	 * The file name is used as initial title.
	 */
	private void loadTitleFromFile() 
	{
		title = file.getName();
	}
	
	/**
	 * Returns the name to display in GUI.
	 * The display name consists of the title,
	 * the description and the size.
	 */
	public final String displayName() 
	{
		StringBuffer sb = new StringBuffer();
		sb.append(title);
		sb.append(" - ");
		sb.append(description);
		sb.append(" (");
		sb.append(sizeString);
		sb.append(")");
		return sb.toString();
	}
}
