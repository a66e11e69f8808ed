package solvato;

/**
 * The criteria of a file archive search: the texts looked for and the ranges of year, BPM and rating.
 * A criterion that is <code>null</code> (or an empty text) is not used; a full text search looks in all
 * text columns and ignores the rest.
 */
public final class TagValues {

	public String fullText;
	public String artist;
	public String title;
	public String album;
	public String comment;
	public String genre;
	public String filename;

	public Integer yearFrom;
	public Integer yearTo;

	public Double bpmFrom;
	public Double bpmTo;

	public Integer ratingFrom;
	public Integer ratingTo;
}
