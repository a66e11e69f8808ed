/*
 * Empty interface that ActionKeys implements; it declares no methods.
 */
package solvato;

public interface Action2 {

}
