package solvato;

import java.util.ArrayList;

/**
 * The genre names offered by the tag editor, read from the genres file (XML, root element "genres").
 */
public final class Genre {

	public ArrayList<String> names = new ArrayList<String>();
}
