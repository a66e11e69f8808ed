package solvato;

/**
 * A named item of the file archive tree whose files are those of one year.
 */
public final class DefaultItem extends NamedStringItem {
}
