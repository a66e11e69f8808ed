package solvato;

/**
 * The columns of the iTunes track table; the headers are set from the language file before use.
 */
public enum TrackColumn {
	TITLE("Title"),
	ARTIST("Artist"),
	LENGTH("Length"),
	GENRE("Genre");

	public String header;

	private TrackColumn(String header) {
		this.header = header;
	}
}
