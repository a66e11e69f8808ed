/*
 * Static helpers that show modal option, confirm and message dialogs and return the clicked button
 * as an int. Most option helpers go through this class's own showOptionDialog, which builds a pane
 * of this class so its 100-character line limit applies, shows and disposes the dialog, then maps
 * the answer to a number or -1. The wrapped helpers instead put the message in an HTML div of
 * fixed pixel width and call JOptionPane directly.
 */
package solvato;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * <p>MessageDialogs provides static convenience methods for displaying dialogs.</p>
 *
 */
public class MessageDialogs extends JOptionPane
{

    /**
     * The option pane UI breaks string messages longer than this count into several lines, so
     * panes built from this class wrap at 100 characters instead of showing one long line.
     */
    public int getMaxCharactersPerLineCount()
    {
        return 100;
    }

    public MessageDialogs()
    {
    }

    private MessageDialogs( Object message, int messageType, int optionType, Icon icon, Object options[], Object initialValue )
    {
        super( message, messageType, optionType, icon, options, initialValue );
    }

    /**
     * Resolves to this class's showOptionDialog, because that static method hides the inherited
     * one. flavor is the option type, such as YES_NO_OPTION.
     */
    public static int showChoice( Container parentComponent, String message, String title, int flavor )
    {
        return showOptionDialog( parentComponent, message, title, flavor, QUESTION_MESSAGE, null, null, null );
    }
    
    /**
     * Builds the pane inline instead of calling showOptionDialog so the dialog can be made always
     * on top before it is shown. The buttons are always yes/no. The result is the clicked button's
     * Integer value, or -1 when the dialog is closed.
     */
    public static int showModalOption( Container parentComponent, String message, String title, int flavor )
    {
        MessageDialogs pane = new MessageDialogs( message, QUESTION_MESSAGE, YES_NO_OPTION, null, null, null );
        pane.setInitialValue( null );
        pane.setComponentOrientation( (parentComponent != null ? parentComponent : getRootFrame()).getComponentOrientation() );
        javax.swing.JDialog dialog = pane.createDialog( parentComponent, title);
        pane.selectInitialValue();
        dialog.setAlwaysOnTop(true);
        dialog.show();
        dialog.dispose();
        Object selectedValue = pane.getValue();
        if ( selectedValue != null && ((selectedValue instanceof Integer)) ){
            return ((Integer)selectedValue).intValue();
        } else {
            return -1;
        }
    }
    
    public static int showOptionWithType(Container parentComponent, String message, String title, int flavor, int messageType)
    {
        return showOptionDialog( parentComponent, message, title, flavor, messageType, null, null, null );
    }

    public static int showTrackedDialog(Container parentComponent, JDialog[] tracker, String message, String title, int flavor, int messageType)
    {
        MessageDialogs pane = new MessageDialogs( message, QUESTION_MESSAGE, YES_NO_OPTION, null, null, null );
        pane.setInitialValue( null );
        pane.setComponentOrientation( (parentComponent != null ? parentComponent : getRootFrame()).getComponentOrientation() );
        javax.swing.JDialog dialog = pane.createDialog( parentComponent, title);
        pane.selectInitialValue();
        // The dialog is stored in tracker[0] before show blocks, so code holding the array can
        // reach the open dialog. tracker needs at least one element.
        tracker[0] = dialog;
        dialog.show();
        dialog.dispose();
        Object selectedValue = pane.getValue();
        if ( selectedValue != null && ((selectedValue instanceof Integer)) ){
            return ((Integer)selectedValue).intValue();
        } else {
            return -1;
        }
    }

    /**
     * Takes its title from the look and feel's OptionPane.messageDialogTitle and shows the default
     * OK button with an information icon.
     */
    public static int showQuestion(Container parentComponent, String message)
    {
        return showOptionDialog(parentComponent, message,
        UIManager.getString("OptionPane.messageDialogTitle"),
        DEFAULT_OPTION,
        INFORMATION_MESSAGE,
        null, null, null);
    }

    /**
     * Pixel width of the HTML div used by the wrapped helpers.
     */
    private static int messageWidth = 500; 
    
    public static int showWrappedOption(Container parentComponent, String message, String title) {
        return showWrappedDialog(messageWidth, parentComponent, message, title, DEFAULT_OPTION, INFORMATION_MESSAGE,
        null, null, null);
    }
        
    public static int showWideOption(Container parentComponent, int width, String message, String title) {
        return showWrappedDialog(360, parentComponent, message, title, DEFAULT_OPTION, INFORMATION_MESSAGE,
        null, null, null);
    }
    
    public static int showConfirmOption(Container parentComponent, String message, String title) {
        return showOptionDialog(parentComponent, message, title, DEFAULT_OPTION, INFORMATION_MESSAGE,
        null, null, null );
    }
    
    public static int showSimpleOption(Container parentComponent, String message, String title, int flavor, int type) {
        return showOptionDialog( parentComponent, message, title, YES_NO_OPTION, ERROR_MESSAGE, null, null, null );
    }

    /**
     * A div with a CSS width makes the HTML renderer break lines at that many pixels; for example,
     * 500 gives a 500-pixel-wide text block. Calls JOptionPane's version directly, so the
     * 100-character limit plays no part.
     */
    private static int showWrappedDialog(int width, Component parentComponent, String message, String title,
    int optionType, int messageType, Icon icon, Object[] options, Object initialValue ) {
        // String.concat throws NullPointerException when message is null.
        return JOptionPane.showOptionDialog(parentComponent, "<html><div style=\"width:" +
        width + "px;\">".concat(message).concat("</div></html>"), title, DEFAULT_OPTION, INFORMATION_MESSAGE, null, null, null );
    }
    
    /**
     * The message is joined with +, so a null message shows as the text null.
     */
    public static void showWrappedMessage(Component parentComponent, Object message,
    String title, int messageType) {
        JOptionPane.showMessageDialog(parentComponent, "<html><div style=\"width:" +
        messageWidth + "px;\">" + message + "</div></html>", title, messageType);
    }
    
    public static int showWrappedConfirm(Component parentComponent, Object message, String title, int optionType) {
        return JOptionPane.showConfirmDialog(parentComponent, "<html><div style=\"width:" +
        messageWidth + "px;\">" + message + "</div></html>", title, optionType);
    }

    /**
     * Works like JOptionPane.showOptionDialog but builds the pane from this class so the
     * overridden line limit applies. It returns -1 when the dialog is closed without a choice;
     * otherwise it returns the button's Integer value when there are no custom options, or the
     * chosen option's index.
     */
    public static int showOptionDialog(Component parentComponent,
                            Object message,
                            String title,
                            int optionType,
                            int messageType,
                            Icon icon,
                            Object options[],
                            Object initialValue) {
	    
        MessageDialogs pane = new MessageDialogs(message, messageType,
                        optionType, icon,
                        options, initialValue);
	    
	    pane.setInitialValue(initialValue);
	    pane.setComponentOrientation((parentComponent == null?
                                               getRootFrame() :
                                               parentComponent).getComponentOrientation());
	    
        // createDialog gives a modal dialog, so show blocks until the user answers, and dispose
        // then releases the window.
        javax.swing.JDialog dialog = pane.createDialog(parentComponent, title);
	    pane.selectInitialValue();
	    
	    dialog.show();
	    dialog.dispose();
	    
	    Object selectedValue = pane.getValue();
	    
	    if(selectedValue == null)
	      return -1;
	    if(options == null) {
	      if(selectedValue instanceof Integer)
		return ((Integer)selectedValue).intValue();
	      return -1;
	    }
	    // Matches the answer with equals. For example, options {"Save", "Discard"} with Discard
	    // clicked returns 1, and an answer that matches none returns -1.
	    for(int counter = 0, maxCounter = options.length;
	    counter < maxCounter; counter++) {
	      if(options[counter].equals(selectedValue))
		return counter;
	    }
	    return -1;
	}
    
    public static int showFrameOption( String message, String title, int flavor ) {
        // Uses the first frame the application created as parent; with no frames, the array access
        // throws ArrayIndexOutOfBoundsException.
        Frame parent = (Frame)JFrame.getFrames()[0];
        return showChoice( parent, message, title, JOptionPane.YES_NO_OPTION );
    }
    public static void showFrameMessage(String message, String title, int flavor ) {
        Frame parent = (Frame)JFrame.getFrames()[0];
        showMessageDialog( parent, message, title, JOptionPane.ERROR_MESSAGE );
    }
}
