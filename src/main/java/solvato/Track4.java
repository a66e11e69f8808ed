/*
 * Subclass of Track2 with no members of its own; the CD track table and its comparators cast their
 * rows to this type.
 */
package solvato;

public final class Track4 extends Track2
{
}
