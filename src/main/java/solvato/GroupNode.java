package solvato;

/**
 * Represents a group of songs.
 */
public final class GroupNode extends NamedStringItem {

}
