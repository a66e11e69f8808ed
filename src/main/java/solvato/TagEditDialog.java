package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jaudiotagger.tag.reference.GenreTypes;

/**
 * Dialog to edit the tags of one or more files: a field shows the value the files have in common (empty
 * if they differ), and only the fields the user changed are written. A single file can also be renamed
 * after the rename pattern of the preferences.
 */
public final class TagEditDialog implements ActionListener {

	private static final String PATH = "soundplayer/playlist/jdialog[@id='edit_dialog']/";
	private static Logger logger = Logger.getLogger(TagEditDialog.class.getName());

	JDialog dialog;
	private Track2[] tracks;
	private JTextField artistField;
	private JTextField titleField;
	private JTextField albumField;
	private JTextField yearField;
	private JTextField commentField;
	private JTextField bpmField;
	JTextField genreField;
	JComboBox genreCombo;
	private JTextField fileNameField;
	LabeledCheckBox renameCheck;
	ShortcutButton okButton;
	private ShortcutButton cancelButton;
	private String[] initialValues;

	/**
	 * Creates the dialog for files of the file archive.
	 */
	public static TagEditDialog create(Track2[] tracks) {
		return new TagEditDialog(tracks);
	}

	/**
	 * Creates the dialog for entries of a deck playlist.
	 */
	public static TagEditDialog open(Track[] tracks) {
		TagEditDialog tagDialog = new TagEditDialog(tracks);
		tagDialog.dialog.setLocationRelativeTo(MainWindow.getInstance());
		return tagDialog;
	}

	private TagEditDialog(Track2[] tracks) {
		this.tracks = tracks;
		Localizer strings = Localizer.getInstance();
		dialog = new JDialog(MainWindow.getInstance(), strings.getString(PATH + "title"), true);

		double p = TableLayout.PREFERRED;
		double[][] size = { { p, 10, TableLayout.FILL, 5, p }, { p, 5, p, 5, p, 5, p, 5, p, 5, p, 5, p, 15, p, 5, p, 15, p } };
		JPanel panel = new JPanel(new TableLayout(size));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		artistField = addField(panel, strings, "artist", 0);
		titleField = addField(panel, strings, "title", 2);
		albumField = addField(panel, strings, "album", 4);
		yearField = addField(panel, strings, "year", 6);
		genreField = addField(panel, strings, "genre", 8);
		genreCombo = new JComboBox(loadGenres().toArray());
		genreCombo.setSelectedIndex(-1);
		genreCombo.addItemListener(new ComboBoxTextListener(this));
		panel.add(genreCombo, "4,8");
		commentField = addField(panel, strings, "comment", 10);
		bpmField = addField(panel, strings, "bpm", 12);
		bpmField.setInputVerifier(new BpmFieldVerifier(this));

		renameCheck = new LabeledCheckBox(strings.getString(PATH + "rename_file"));
		renameCheck.setEnabled(tracks.length == 1);
		renameCheck.addActionListener(this);
		panel.add(renameCheck, "0,14,4,14");
		fileNameField = new JTextField();
		fileNameField.setEditable(false);
		panel.add(fileNameField, "0,16,4,16");

		artistField.addKeyListener(new KeyReleaseTrigger(this));
		titleField.addKeyListener(new KeyReleaseTrigger(this));

		JPanel buttons = new JPanel();
		okButton = new ShortcutButton();
		strings.localize(okButton, "general/jbutton[@id='ok']");
		okButton.addActionListener(this);
		buttons.add(okButton);
		cancelButton = new ShortcutButton();
		strings.localize(cancelButton, "general/jbutton[@id='cancel']");
		cancelButton.addActionListener(this);
		buttons.add(cancelButton);
		panel.add(buttons, "0,18,4,18");

		fillFields();
		if (tracks.length == 1) {
			fileNameField.setText(tracks[0].getFile().getName());
		}
		dialog.add(panel);
		dialog.pack();
	}

	private JTextField addField(JPanel panel, Localizer strings, String id, int row) {
		panel.add(new AntialiasedLabel(strings.getString(PATH + "jlabel[@id='" + id + "']")), "0," + row);
		JTextField field = new JTextField(25);
		panel.add(field, "2," + row);
		return field;
	}

	/**
	 * The genres of the genres file, else the standard ID3 genres.
	 */
	private static ArrayList<String> loadGenres() {
		File file = SystemPreferences.getInstance().g_getGenresListFile();
		if (file.isFile()) {
			try {
				Genre genres = (Genre) XStreamHolder.getXStream().fromXML(file);
				return genres.names;
			} catch (Exception e) {
				logger.log(Level.WARNING, "Couldn't read the genres file " + file, e);
			}
		}
		ArrayList<String> names = new ArrayList<String>(GenreTypes.getInstanceOf().getAlphabeticalValueList());
		Collections.sort(names);
		return names;
	}

	/**
	 * Returns the tag values of a track in the order of the fields.
	 */
	private static String[] valuesOf(Track2 track) {
		return new String[] { track.getArtist(), track.getTitle(), track.getAlbum(), track.getYear(),
				track.getGenre(), track.getComment(), track.getBpmString() };
	}

	private JTextField[] fields() {
		return new JTextField[] { artistField, titleField, albumField, yearField, genreField, commentField, bpmField };
	}

	private void fillFields() {
		initialValues = valuesOf(tracks[0]);
		for (int t = 1; t < tracks.length; t++) {
			String[] values = valuesOf(tracks[t]);
			for (int i = 0; i < values.length; i++) {
				if (initialValues[i] != null && !initialValues[i].equals(values[i])) {
					initialValues[i] = "";
				}
			}
		}
		JTextField[] fields = fields();
		for (int i = 0; i < fields.length; i++) {
			if (initialValues[i] == null) {
				initialValues[i] = "";
			}
			fields[i].setText(initialValues[i]);
		}
	}

	/**
	 * Shows the file name the rename pattern gives for the current artist and title.
	 */
	void updateFileName() {
		if (tracks.length != 1) {
			return;
		}
		String path = buildFileName(SystemPreferences.getInstance().fa_getRenamePattern(),
				artistField.getText(), titleField.getText(), tracks[0].getPath());
		fileNameField.setText(new File(path).getName());
	}

	public final void setVisible(boolean visible) {
		dialog.setVisible(visible);
	}

	public final void actionPerformed(ActionEvent e) {
		if (e.getSource() == renameCheck) {
			if (renameCheck.isSelected()) {
				updateFileName();
			} else {
				fileNameField.setText(tracks[0].getFile().getName());
			}
		} else if (e.getSource() == okButton) {
			save();
			dialog.dispose();
		} else if (e.getSource() == cancelButton) {
			dialog.dispose();
		}
	}

	/**
	 * Writes the changed fields to all tracks, the archive and (if so set) the files.
	 */
	private void save() {
		JTextField[] fields = fields();
		LibraryManager library = LibraryManager.getInstance();
		for (Track2 track : tracks) {
			for (int i = 0; i < fields.length; i++) {
				String text = fields[i].getText();
				if (text.equals(initialValues[i])) {
					continue;
				}
				switch (i) {
				case 0:
					track.setArtist(text);
					break;
				case 1:
					track.setTitle(text);
					break;
				case 2:
					track.setAlbum(text);
					break;
				case 3:
					track.setYear(text);
					break;
				case 4:
					track.setGenre(text);
					break;
				case 5:
					track.setComment(text);
					break;
				default:
					track.setBpmFromString(text);
					break;
				}
			}
			if (renameCheck.isSelected() && tracks.length == 1) {
				renameFile(track, buildFileName(SystemPreferences.getInstance().fa_getRenamePattern(),
						track.getArtist(), track.getTitle(), track.getPath()), true);
			}
			library.updateFile(track);
			if (SystemPreferences.getInstance().isSaveMetaInformationToFile()) {
				Id3Service.getInstance().saveTags(track, true);
			}
		}
		LibraryPanel.getInstance().refresh(false, false);
	}

	/**
	 * Builds the path a file is renamed to: the pattern with <code>{artist}</code> and <code>{title}</code>
	 * replaced, characters not allowed in file names replaced by '_', in the file's folder and with its
	 * extension.
	 */
	public static String buildFileName(String pattern, String artist, String title, String path) {
		File file = new File(path);
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		String extension = dot > 0 ? name.substring(dot) : "";
		String newName = pattern.replace("{artist}", artist == null ? "" : artist.trim())
				.replace("{title}", title == null ? "" : title.trim());
		newName = newName.replaceAll("[\\\\/:*?\"<>|]", "_").trim();
		if (newName.length() == 0) {
			return path;
		}
		File parent = file.getParentFile();
		return (parent == null ? newName : new File(parent, newName).getPath()) + extension;
	}

	/**
	 * Renames a track's file; the track (and, if asked, the archive) then points to the new path.
	 *
	 * @return <code>true</code> if the file was renamed (or already had the name)
	 */
	public static boolean renameFile(Track2 track, String newPath, boolean updateArchive) {
		String oldPath = track.getPath();
		if (oldPath.equals(newPath)) {
			return true;
		}
		File target = new File(newPath);
		if (target.exists() || !track.getFile().renameTo(target)) {
			logger.warning("Couldn't rename " + oldPath + " to " + newPath);
			return false;
		}
		track.setPath(target.getAbsolutePath());
		if (updateArchive) {
			LibraryManager.getInstance().store.replaceFilePath(oldPath, target.getAbsolutePath());
		}
		return true;
	}
}
