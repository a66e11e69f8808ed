/*
 * Single-method callback interface; implementers receive an integer mode value through
 * buttonModeChanged.
 */
package solvato;

public interface ButtonModeListener {
   void buttonModeChanged(int mode);
}
