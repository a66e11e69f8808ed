/*
 * Modal dialog that asks how closing the main frame should be handled and whether to remember the
 * answer. The constructor reads every label from the Localizer, presets three grouped radio
 * buttons and a remember box from SystemPreferences, and wires OK, Cancel and Escape. The radio
 * buttons and check box are package fields so that FrameClosingOkListener can read them after OK;
 * it applies the choice and stores it. Cancel, Escape and the window's close button only dispose.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Shows a dialog which asks what to do on main frame closing:<br>
 * <ul>
 * <li>minimize to Dock or System Tray</li>
 * <li>switch to minimode</li>
 * <li>exit application</li>
 * </ul>
 */
public final class FrameClosingDialog extends PackingDialog 
{

    TagRadioButton trayRadio;
    TagRadioButton quitRadio;
    LabeledCheckBox rememberCheckBox;
    TagRadioButton minimodeRadio;

    public FrameClosingDialog(Frame pFrame) 
    {
        super(pFrame);
        
        Localizer translations = Localizer.getInstance();
        String translationId = "general/dialogs/dialog[@id='choice_dialog_on_frame_closing']";
                
        // Translations
        String mTitle = translations.getString(translationId+"/title");
        String mMainMessage = translations.getString(translationId+"/message[@id='main_message']");
        String mOptionQuit = translations.getString(translationId+"/jradiobutton[@id='option_quit']/label");
        String mOptionTray = translations.getString(translationId+"/jradiobutton[@id='option_minimize_to_tray']/label");
        String mOptionMinimode = translations.getString(translationId+"/jradiobutton[@id='option_switch_to_minimode']/label");
        String mRememberChoice = translations.getString(translationId+"/jcheckbox[@id='remember_choice']/label");        
        
        
        setLayout(new BorderLayout());

        // One full-width column. Rows of -2 take their preferred height and rows of 10 are fixed
        // gaps: message, gap, three options, gap, check box. The rows filled below are 0, 2, 3, 4
        // and 6.
        double[][] size = {{-1}, {-2, 10, -2, -2, -2, 10, -2}};
        TableLayout tableLayout = new TableLayout(size);
        JPanel mainPanel = new JPanel(tableLayout);
        mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        AntialiasedLabel lbl = new AntialiasedLabel(mMainMessage);
        mainPanel.add(lbl, "0, 0");


        quitRadio = new TagRadioButton(" " + mOptionQuit);
        quitRadio.setFocusable(true);
        // Quit and tray are preset as opposites from the same preference, so exactly one of them
        // starts selected.
        quitRadio.setSelected(!SystemPreferences.getInstance().isTrayOnFrameClosing());
        if (quitRadio.isSelected())
        {
        	quitRadio.requestFocus();
        }
        mainPanel.add(quitRadio, "0, 2");

        trayRadio = new TagRadioButton(" " + mOptionTray);
        trayRadio.setFocusable(true);
        trayRadio.setSelected(SystemPreferences.getInstance().isTrayOnFrameClosing());
        if (trayRadio.isSelected())
        {
        	trayRadio.requestFocus();
        }
        mainPanel.add(trayRadio, "0, 3");
        
        
        minimodeRadio = new TagRadioButton(" " + mOptionMinimode);
        minimodeRadio.setFocusable(true);
        minimodeRadio.setSelected(SystemPreferences.getInstance().isMinimodeOnFrameClosing());
        if (minimodeRadio.isSelected())
        {
        	minimodeRadio.requestFocus();
        }
        mainPanel.add(minimodeRadio, "0, 4");
        

        // The buttons are selected before grouping, so two may be selected at this point.
        // ButtonGroup.add deselects a selected button when the group already holds one, so the
        // adding order tray, minimode, quit sets the priority. If the tray preference is set, tray
        // wins; otherwise a set minimode preference deselects quit.
        ButtonGroup group = new ButtonGroup();
        group.add(trayRadio);
        group.add(minimodeRadio);
        group.add(quitRadio);

        rememberCheckBox = new LabeledCheckBox(mRememberChoice);
        rememberCheckBox.setFocusable(true);
        // The box is ticked when the preference says not to ask, and FrameClosingOkListener writes
        // back the inverse of the box.
        rememberCheckBox.setSelected(!SystemPreferences.getInstance().
                isAskOnFrameClosing());
        
        
        mainPanel.add(rememberCheckBox, "0, 6");


        add(mainPanel, BorderLayout.CENTER);


        // Buttons
        JPanel doButtonsPanel = new JPanel();

        ShortcutButton btnOK = new ShortcutButton();
        translations.localize(btnOK, "general/jbutton[@id='ok']");
        btnOK.setFocusable(true);
        btnOK.addActionListener(new FrameClosingOkListener(this));
        doButtonsPanel.add(btnOK);

        ShortcutButton btnCancel = new ShortcutButton();
        translations.localize(btnCancel, "general/jbutton[@id='cancel']");
        btnCancel.setFocusable(true);
        btnCancel.addActionListener(new FrameClosingCancelListener(this));
        doButtonsPanel.add(btnCancel);
        add(doButtonsPanel, BorderLayout.SOUTH);

        // Closing with the window button also just disposes, as Cancel does.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        // Set Default Button
        getRootPane().setDefaultButton(btnOK);

        // Bind Escape-Key
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESCAPE");
        // Escape is bound in the root pane's window-wide input map, so it works whichever child
        // has focus; the key ESCAPE links that map entry to this action.
        getRootPane().getActionMap().put("ESCAPE", new EscapeKeyAction(this));

        setTitle(mTitle);

        setResizable(false);
        // pack sizes the dialog to the preferred rows. With resizing off, passing null to
        // setLocationRelativeTo centres it on the screen.
        pack();
        setLocationRelativeTo(null);
        // Because the dialog is modal, a caller's setVisible(true) blocks until OK, Cancel or
        // Escape disposes it.
        setModal(true);
    }   
}
