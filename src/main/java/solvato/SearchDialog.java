/*
 * Builds a single, non-modal search window: a quick full-text field, detail fields for tags and
 * numeric ranges, an AND/OR choice and OK/Cancel buttons, with a painted image strip on the left.
 * The panel is the content of a SearchDialogContainer held in dialog, and small helper classes
 * receive this instance and act on its package-visible fields: focusedField, searchCriteria,
 * okButton, orButton and clearFieldsCheckBox. Pressing OK or Enter calls search, which copies the
 * fields into a new TagValues, closes the window and starts a SearchTask on a new thread. The
 * window should be shown through setVisible, which also shows the wrapped dialog and may clear the
 * fields first.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.awt.DefaultFocusTraversalPolicy;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXDialog;
import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.AbstractLayoutPainter.HorizontalAlignment;
import org.jdesktop.swingx.painter.AbstractLayoutPainter.VerticalAlignment;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.ImagePainter;
import org.jdesktop.swingx.painter.MattePainter;

public final class SearchDialog extends JXPanel implements KeyListener {

    /** For logging purposes*/
    private Logger logger = Logger.getLogger(this.getClass().getName());

    //Singleton
    private static SearchDialog instance = null;

    private JXPanel fieldsPanel;
    /**
     * Package-visible so WindowActivationListener can focus it when no field has been typed in
     * yet.
     */
    ContextMenuTextField fullField;
    private ContextMenuTextField artistField;
    private ContextMenuTextField titleField;
    private ContextMenuTextField albumField;
    private ContextMenuTextField yearFromField;
    private ContextMenuTextField yearToField;
    private ContextMenuTextField genreField;
    private ContextMenuTextField commentField;
    private ContextMenuTextField bpmFromField;
    private ContextMenuTextField bpmToField;
    private ContextMenuTextField ratingFromField;
    private ContextMenuTextField ratingToField;
    private ContextMenuTextField filenameField;
    private TagRadioButton andButton;
    /**
     * Read by SearchTask after the window has closed, to pass on whether the OR option is
     * selected.
     */
    TagRadioButton orButton;

    private JPanel buttonPanel;
    private JXPanel backgroundPanel;
    /**
     * Made the root pane's default button here and again on every window activation.
     */
    ShortcutButton okButton;
    /**
     * The field in which a key was last released, set by FocusTrackingKeyAdapter. It is null until
     * the first key release and is kept across showings, so focus returns to the same field.
     */
    ContextMenuTextField focusedField;
    /**
     * Completion candidates for keyTyped, tried in list order; the first prefix match wins.
     */
    private ArrayList suggestions = new ArrayList();

    /**
     * Set by keyPressed and read by the keyTyped that follows, to tell backspace and delete apart
     * from ordinary characters.
     */
    private int lastKeyCode;
    /**
     * Holds the typed characters used for completion. A deletion removes the character at the
     * caret position.
     */
    private StringBuffer typedText = new StringBuffer();

    private PanelFactory localizer;
    /**
     * Final, so it is assigned in the constructor, and it must be assigned before the first
     * createLabel or createTextField call, because both read it.
     */
    private final Font baseFont;
    /**
     * Built anew by each search; CancelAction sets it to null.
     */
    TagValues searchCriteria;
    /**
     * Its state is copied to the preferences by ClearDetailListener on every change.
     */
    LabeledCheckBox clearFieldsCheckBox;
    /**
     * The window that holds this panel; the helper classes dispose it through this field.
     */
    JXDialog dialog;

    /**
     * Order matters here: dialog must exist before actions and keys are bound to its root pane,
     * and baseFont is read before any label or field is created.
     */
    private SearchDialog() {

        localizer = PanelFactory.getInstance();

        new SearchInputVerifier(this);

        String dialogName = Localizer.getInstance().getString("filearchive/search/jlabel[@id='search']/label");
        // Falls back to a fixed name when the localized text is missing or empty. The same name
        // serves as the component name and the window title.
        if (dialogName == null || dialogName.length() <= 0) {
            dialogName = "Search";
        }
        setName(dialogName);

        Frame frame = null;
        // Uses the first open frame, if there is one, as owner and as the anchor for positioning;
        // with none the dialog has no owner.
        if (JFrame.getFrames() != null && JFrame.getFrames().length > 0) {
            frame = JFrame.getFrames()[0];
        }
        dialog = new SearchDialogContainer(this, frame, this);
        
        // Non-modal, so the rest of the application stays usable while the search window is open.
        dialog.setModal(false);
        dialog.setResizable(true);
        dialog.setSize(440, 550);
        
        dialog.getRootPane().getActionMap().put("execute", new ExecuteAction(this));
        dialog.getRootPane().getActionMap().put("close", new CloseAction(this));

        // WHEN_IN_FOCUSED_WINDOW makes Escape run the close action whichever field has focus. The
        // execute action gets no key here.
        final InputMap inputMap = dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "close");

        dialog.setFocusTraversalPolicy(new DefaultFocusTraversalPolicy());

        // Reads the panel's default font before any styling, so every label and field created
        // below shares it.
        baseFont = getFont();

        setBackground(SkinManager.toggleBackground);
        dialog.getContentPane().setBackground(SkinManager.toggleBackground);

        backgroundPanel = createBackgroundPanel();

        fieldsPanel = new JXPanel();

        fieldsPanel.setOpaque(false);

        fieldsPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        fieldsPanel.setPreferredSize(new Dimension(400, -1));

        // In TableLayout, -1 fills the leftover space and -2 uses the preferred size; other values
        // are pixels. The columns are labels, a 10-pixel gap and fields. The rows are:
        // quick-search header 0 and field 2, detail header 4, artist 6, title 7, album 9, year 10,
        // genre 11, comment 12, bpm 14, rating 15, filename 17, AND 18 and OR 19; rows 1, 3, 5, 8,
        // 13 and 16 are spacers.
        double[][] layout = {
                {-2, 10, -1}, //x
                {17, 10, 20, 30, 17, 10, 20, 20, 10, -2, 20, -2, 20, 10, 20, 20, 10, 20, 20, 20} //y
        };

        TableLayout layoutManager = new TableLayout(layout);
        layoutManager.setVGap(3);

        fieldsPanel.setLayout(layoutManager);

        fieldsPanel.setOpaque(false);

        //0, 0:
        FormLabel quickSearchLabel = new FormLabel(localizer.getString("filearchive,search,dialog,hl_quick_search,label"));
        // The constraint spans columns 0 to 2 of row 0, so the header also crosses the gap column.
        fieldsPanel.add(quickSearchLabel, "0,0,2,0");

        AntialiasedLabel fullLabel = createLabel(
                "soundplayer/playlist/jdialog[@id='edit_dialog']/jlabel[@id='full']");
        fieldsPanel.add(fullLabel, "0,2");

        fullField = createTextField();
        fieldsPanel.add(fullField, "2,2");

        //Header Panel for Detail Search
        JPanel headerPanel = new JPanel();
        headerPanel.setOpaque(false);
        // The header title takes the remaining width and the clear link only its preferred width,
        // which pushes the link to the right edge.
        headerPanel.setLayout(new TableLayout(new double[][] {
                {-1, -2},//x
                {-2}//y
        }));
        headerPanel.add(new FormLabel(localizer.getString("filearchive,search,dialog,hl_detail_search,label")), "0,0");


        // The link runs ClearAction, which also empties the quick-search field, not only the
        // detail fields.
        final JXHyperlink clearButton = new JXHyperlink(new ClearAction(this));
        clearButton.setForeground(Color.WHITE);
        clearButton.setBackground(SkinManager.headlineBackground);
        clearButton.setOpaque(true);
        clearButton.setText("(" + localizer.getString("soundplayer/playlist/jdialog[@id='edit_dialog']/message[@id='clear']") + ")");
        
        headerPanel.add(clearButton, "1,0   ");

        fieldsPanel.add(headerPanel, "0,4,2,4"); // Panel

        AntialiasedLabel artistLabel = createLabel(
                "soundplayer/playlist/jdialog[@id='edit_dialog']/jlabel[@id='artist']");
        fieldsPanel.add(artistLabel, "0,6");

        artistField = createTextField();
        fieldsPanel.add(artistField, "2,6");

        AntialiasedLabel titleLabel = createLabel(
                "soundplayer/playlist/jdialog[@id='edit_dialog']/jlabel[@id='title']");
        fieldsPanel.add(titleLabel, "0,7");

        titleField = createTextField();
        fieldsPanel.add(titleField, "2,7");

        AntialiasedLabel albumLabel = createLabel(
                "soundplayer/playlist/jdialog[@id='edit_dialog']/jlabel[@id='album']");
        fieldsPanel.add(albumLabel, "0,9");

        albumField = createTextField();
        fieldsPanel.add(albumField, "2,9");

        AntialiasedLabel yearLabel = createLabel(
                "soundplayer/playlist/jdialog[@id='edit_dialog']/jlabel[@id='year']");
        fieldsPanel.add(yearLabel, "0,10");

        // Range row layout: the two fields share the free width equally on either side of a dash
        // at its preferred width. The bpm and rating rows below repeat this pattern.
        JPanel yearPanel = new JPanel();
        yearPanel.setOpaque(false);
        yearPanel.setLayout(new TableLayout(new double[][] {
                {-1, -2, -1},//x
                {-1}//y
        }));

        yearFromField = createTextField();
        yearFromField.setColumns(6);
        yearPanel.add(yearFromField, "0,0");

        AntialiasedLabel toLabel = new AntialiasedLabel(" - ");
        toLabel.setForeground(Color.WHITE);
        yearPanel.add(toLabel, "1,0");

        yearToField = createTextField();
        yearToField.setColumns(6);
        yearPanel.add(yearToField, "2,0");
        fieldsPanel.add(yearPanel, "2,10");

        AntialiasedLabel genreLabel = createLabel(
                "soundplayer/playlist/jdialog[@id='edit_dialog']/jlabel[@id='genre']");
        fieldsPanel.add(genreLabel, "0,11");

        genreField = createTextField();
        fieldsPanel.add(genreField, "2,11");

        AntialiasedLabel commentLabel = createLabel(
                "soundplayer/playlist/jdialog[@id='edit_dialog']/jlabel[@id='comment']");
        fieldsPanel.add(commentLabel, "0,12");

        commentField = createTextField();
        fieldsPanel.add(commentField, "2,12");

        AntialiasedLabel bpmLabel = createLabel(
                "soundplayer/playlist/jdialog[@id='edit_dialog']/jlabel[@id='bpm']");
        fieldsPanel.add(bpmLabel, "0,14");

        JPanel bpmPanel = new JPanel();
        bpmPanel.setOpaque(false);
        bpmPanel.setLayout(new TableLayout(new double[][] {
                {-1, -2, -1},//x
                {-1}//y
        }));
        bpmFromField = createTextField();
        bpmFromField.setColumns(6);
        bpmPanel.add(bpmFromField, "0,0");
        
        AntialiasedLabel toLabel2 = new AntialiasedLabel(" - ");
        toLabel2.setForeground(Color.WHITE);
        bpmPanel.add(toLabel2, "1,0");
        
        bpmToField = createTextField();
        bpmToField.setColumns(6);
        bpmPanel.add(bpmToField, "2,0");
        fieldsPanel.add(bpmPanel, "2,14");

        AntialiasedLabel ratingLabel = createLabel(
                "soundplayer/playlist/jdialog[@id='edit_dialog']/jlabel[@id='rating']");
        fieldsPanel.add(ratingLabel, "0,15");

        JPanel ratingPanel = new JPanel();
        ratingPanel.setOpaque(false);
        ratingPanel.setLayout(new TableLayout(new double[][] {
                {-1, -2, -1},//x
                {-1}//y
        }));
        ratingFromField = createTextField();
        ratingFromField.setColumns(6);
        ratingPanel.add(ratingFromField, "0,0");
        
        AntialiasedLabel toLabel3 = new AntialiasedLabel(" - ");
        toLabel3.setForeground(Color.WHITE);
        ratingPanel.add(toLabel3, "1,0");
        
        ratingToField = createTextField();
        ratingToField.setColumns(6);
        ratingPanel.add(ratingToField, "2,0");
        fieldsPanel.add(ratingPanel, "2,15");

        AntialiasedLabel filenameLabel = createLabel(
                "soundplayer/playlist/jdialog[@id='edit_dialog']/jlabel[@id='filename']");
        fieldsPanel.add(filenameLabel, "0,17");

        filenameField = createTextField();
        fieldsPanel.add(filenameField, "2,17");

        // The group keeps AND and OR mutually exclusive, with AND selected at start; only orButton
        // is read when searching.
        ButtonGroup buttonGroup = new ButtonGroup();

        andButton = new TagRadioButton();
        andButton.setOpaque(false);
        andButton.setSelected(true);
        andButton.setForeground(Color.WHITE);
        PanelFactory.getInstance().localize(andButton, "filearchive,search,rb_and");
        buttonGroup.add(andButton);
        fieldsPanel.add(andButton, "2,18");

        orButton = new TagRadioButton();
        orButton.setOpaque(false);
        orButton.setForeground(Color.WHITE);
        PanelFactory.getInstance().localize(orButton, "filearchive,search,rb_or");
        buttonGroup.add(orButton);
        fieldsPanel.add(orButton, "2,19");

        SeparatorPanel buttonPanel = new SeparatorPanel();
        buttonPanel.setOpaque(false);
        // The columns centre the buttons: fill, OK, a 6-pixel gap, Cancel, fill. Row 0 holds the
        // checkbox across all columns and row 2 holds the buttons.
        buttonPanel.setLayout(new TableLayout(new double[][] {
                {-1, -2, 6, -2, -1},//x
                {-2, 6, -2}//y
        }));

        clearFieldsCheckBox = new LabeledCheckBox(
                localizer.getString("soundplayer/playlist/jdialog[@id='edit_dialog']/message[@id='clear_fields']"));
        clearFieldsCheckBox.addItemListener(new ClearDetailListener(this));
        clearFieldsCheckBox.setOpaque(false);
        // The listener is already attached, so if this call changes the state it writes the same
        // preference value back.
        clearFieldsCheckBox.setSelected(SystemPreferences.getInstance().isClearDetailSearchEnabled());
        clearFieldsCheckBox.setForeground(Color.WHITE);
        clearFieldsCheckBox.setHorizontalAlignment(SwingConstants.CENTER);

        buttonPanel.add(clearFieldsCheckBox, "0 0 4 0 ");

        okButton = localizer.createButton("general/jbutton[@id='ok']");
        okButton.setOpaque(false);

        okButton.addActionListener(new SearchActionListener(this));

        buttonPanel.add(okButton, " 1,2 ");

        ShortcutButton cancel_button = localizer.createButton(
                "general/jbutton[@id='cancel']");
        cancel_button.setOpaque(false);

        cancel_button.addActionListener(new CancelAction(this));

        buttonPanel.add(cancel_button, "3,2 ");

        // Enter in the window then presses OK.
        if (dialog.getRootPane() != null) {
            dialog.getRootPane().setDefaultButton(okButton);
        }

        // Up to this assignment the name buttonPanel refers to the local SeparatorPanel, not the
        // field.
        this.buttonPanel = buttonPanel;

        dialog.addWindowListener(new WindowActivationListener(this));

        // A fixed 114-pixel column for the image strip and one growing column; the first row grows
        // and holds the fields, the second holds the buttons.
        setLayout(new MigLayout(
                " insets 0 0 0 0",
                "[114!][fill,grow]",
                "[fill,grow][]"));

        // The image strip spans both rows, so it runs beside the fields and the buttons.
        add(backgroundPanel, "cell 0 0, span 0 2,grow");
        add(fieldsPanel, "cell 1 0,grow");
        add(this.buttonPanel, "cell 1 1");

        // With a null owner the window is centred on the screen instead.
        dialog.setLocationRelativeTo(frame);

        dialog.setTitle(dialogName);

        // pack resizes the window to the preferred size of its layout, replacing the 440 by 550
        // size set earlier.
        dialog.pack();
    }

    /**
     * Returns the singleton instance
     *
     * @return the singleton instance (may be accessed statically)
     */
    public static SearchDialog getInstance() {
        // Built on the first call and reused after that. The check is not synchronized and the
        // constructor creates Swing components, so this should be called from the Swing event
        // thread.
        if (instance == null) {
            instance = new SearchDialog();
        }

        return instance;
    }

    /**
     * Starts the search.
     *
     */
    public final void search() {

        // A new TagValues on every search, so values from an earlier search don't carry over. Text
        // criteria are copied as typed, including empty strings.
        searchCriteria = new TagValues();

        searchCriteria.fullText = fullField.getText();
        searchCriteria.artist = artistField.getText();
        searchCriteria.title = titleField.getText();
        searchCriteria.album = albumField.getText();
        searchCriteria.comment = commentField.getText();
        searchCriteria.genre = genreField.getText();

        // fields that are not numbers leave their criterion unset
        try {
            // Integer.valueOf accepts only an optional sign and digits. For example, "1990" sets
            // yearFrom, while "", " 1990" and "1990s" throw and leave the field as TagValues sets
            // it.
            searchCriteria.yearFrom = Integer.valueOf(yearFromField.getText());
        }
        catch (final NumberFormatException e) {
        }
        try {
            searchCriteria.yearTo = Integer.valueOf(yearToField.getText());
        }
        catch (final NumberFormatException e) {
        }
        try {
            // Decimals parse here, so "120.5" works, and surrounding whitespace is trimmed; an
            // empty field still throws and leaves the criterion unset.
            searchCriteria.bpmFrom = new Double(bpmFromField.getText());
        }
        catch (final NumberFormatException e) {
        }
        try {
            searchCriteria.bpmTo = new Double(bpmToField.getText());
        }
        catch (final NumberFormatException e) {
        }
        try {
            // Ratings parse as whole numbers only; "3.5" throws and leaves ratingFrom unset.
            searchCriteria.ratingFrom = new Integer(ratingFromField.getText());
        }
        catch (final NumberFormatException e) {
        }
        try {
            searchCriteria.ratingTo = new Integer(ratingToField.getText());
        }
        catch (final NumberFormatException e) {
        }
        searchCriteria.filename = filenameField.getText();

        // The window closes before the search starts. The fields keep their text for the next
        // showing unless the clear preference is on.
        dialog.dispose();

        // start thread for the search
        if (searchCriteria != null) {
            // The search runs on a new thread, so this method returns at once; SearchTask reads
            // orButton when it runs.
            final Thread thread = new Thread(new SearchTask(this, searchCriteria));
            thread.start();
        }
    }

    /**
     * Clears all form fields.
     */
    void clearFields() {
        // Covers the quick field and all twelve detail fields; the AND/OR choice and the checkbox
        // stay as they are.
        fullField.setText(null);
        artistField.setText(null);
        titleField.setText(null);
        albumField.setText(null);
        yearFromField.setText(null);
        yearToField.setText(null);
        genreField.setText(null);
        commentField.setText(null);
        bpmFromField.setText(null);
        bpmToField.setText(null);
        ratingFromField.setText(null);
        ratingToField.setText(null);
        filenameField.setText(null);

    }

    /**
     * Paints the left strip in two layers: a matte fill, then the side image at its natural size
     * anchored top-left. CompoundPainter draws them in the order given, so the image lies on top.
     * If reading the image throws IOException, a warning is logged and only the fill shows.
     */
    private JXPanel createBackgroundPanel() {
        backgroundPanel = new JXPanel();
        MattePainter wheatPainter = new MattePainter(SkinManager.wheat);
        ImagePainter sidePainter = new ImagePainter();

        try {
            sidePainter.setImage(ImageIO.read(getClass().getResource(
                    "/res/pics/widgets/filearchive/dl_search_left.png")));
        } catch (final IOException e1) {
            logger.log(Level.WARNING, "", e1);
        }

        sidePainter.setHorizontalAlignment(HorizontalAlignment.LEFT);
        sidePainter.setVerticalAlignment(VerticalAlignment.TOP);
        sidePainter.setFillHorizontal(false);
        sidePainter.setFillVertical(false);
        sidePainter.setScaleToFit(false);

        final CompoundPainter p = new CompoundPainter();
        p.setPainters(wheatPainter, sidePainter);

        backgroundPanel.setBackgroundPainter(p);
        return backgroundPanel;
    }

    /**
     * Creates a new <code>JLabel</code> instance with Antialising.
     * 
     * @return the new <code>JLabel</code> instance.
     */
    private AntialiasedLabel createLabel(String id) {
        // Localizes the label from the given key and right-aligns it, so each label sits against
        // the gap beside its field.
        final AntialiasedLabel label = new AntialiasedLabel();
        localizer.localize(label, id);
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        label.setFont(baseFont);
        label.setForeground(Color.WHITE);
        label.setForeground(SkinManager.toggleForeground);

        return label;
    }

    private ContextMenuTextField createTextField() {
        final ContextMenuTextField editField = new ContextMenuTextField();
        editField.setFont(baseFont);
        editField.setFocusable(true);
        // Each field gets its own FocusTrackingKeyAdapter, so a key release in any field makes
        // that field the one refocused on the next activation.
        editField.addKeyListener(new FocusTrackingKeyAdapter(this));
        
        return editField;
    }

    /**
     * The key listener for content assist.
     * 
     * @param e the event to handle
     */
    public final void keyPressed(KeyEvent e) {
        lastKeyCode = e.getKeyCode();
    }

    /**
     * The key listener for content assist.
     * 
     * @param e the event to handle
     */
    public final void keyReleased(KeyEvent e) {
    }

    /**
     * The key listener for content assist.
     * 
     * @param e the event to handle
     */
    public final void keyTyped(KeyEvent e) {

        // Completion: updates typedText to follow the edit, then puts into the field the first
        // suggestion whose upper-cased text starts with the upper-cased typed text. It then
        // selects from the caret to the end of that suggestion. For example, with typedText "AB",
        // suggestion "Abba" and caret 1, the field text becomes "Abba" with characters 1 to 4
        // selected. With no match the field is left unchanged.
        final JTextField sourceField = (JTextField) e.getSource();
        final int caretPosition = sourceField.getCaretPosition();

        // A keyTyped event carries no key code, so the code recorded by keyPressed decides whether
        // this is a deletion or a typed character.
        switch (lastKeyCode) {
            case KeyEvent.VK_BACK_SPACE:
                // Deletes only when the caret lies inside typedText; otherwise the buffer stays as
                // it is.
                if (caretPosition < typedText.length()) {
                    typedText.deleteCharAt(caretPosition);
                }
                break;

            case KeyEvent.VK_DELETE:
                if (caretPosition < typedText.length()) {
                    typedText.deleteCharAt(caretPosition);
                }
                break;

            default:
                typedText.append(e.getKeyChar());
                break;

        }

        // Upper-casing both sides makes the match ignore case; an empty typedText matches the
        // first suggestion.
        final String entryText = typedText.toString().toUpperCase();

        String currentText;
        for (Iterator iter = suggestions.iterator(); iter.hasNext();) {
            currentText = (String) iter.next();
            if (currentText.toUpperCase().startsWith(entryText)) {
                sourceField.setText(currentText);
                final int endIndex = currentText.length();
                final int textLength = sourceField.getText().length();
                sourceField.select(caretPosition, endIndex);
                return;
            }
        }
    }

    @Override
    public final void setVisible(boolean visible) {
        // Shows or hides both this panel and its window. When the preference is on, the fields are
        // cleared on every call, when hiding as well as when showing.
        super.setVisible(visible);
        
        if (SystemPreferences.getInstance().isClearDetailSearchEnabled()) {
            clearFields();
        }
        
        dialog.setVisible(visible);
    }
}
