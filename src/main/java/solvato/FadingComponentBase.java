package solvato;

import javax.swing.JComponent;

/**
 * Base component of the fading curve display.
 */
public class FadingComponentBase extends JComponent {
}
