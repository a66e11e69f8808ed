/*
 * A NamedStringItem subtype that declares no members of its own.
 */
package solvato;

public final class DefaultPlayList extends NamedStringItem {
}
