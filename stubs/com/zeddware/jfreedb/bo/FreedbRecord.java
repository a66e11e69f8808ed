/*
 * Stand-in for jfreedb's com.zeddware.jfreedb.bo.FreedbRecord (jfreedb is not served by any
 * registry): a disc entry of a freedb (CDDB) server, read from its xmcd text.
 */
package com.zeddware.jfreedb.bo;

import java.util.ArrayList;
import java.util.List;

/**
 * A disc entry (xmcd format): title, year, genre, track titles and the header comments.
 */
public class FreedbRecord {

	private String discTitle = "";
	private String year = "";
	private String genre = "";
	private String submittedVia = "";
	private int revision;
	private long discLength;
	private String[] trackTitles = new String[0];

	/**
	 * Reads an entry from the lines of its xmcd text. Keys that stand on several lines are joined.
	 */
	public static FreedbRecord parse(List<String> lines) {
		FreedbRecord record = new FreedbRecord();
		StringBuilder title = new StringBuilder();
		StringBuilder year = new StringBuilder();
		StringBuilder genre = new StringBuilder();
		List<StringBuilder> tracks = new ArrayList<StringBuilder>();
		for (String line : lines) {
			if (line.startsWith("#")) {
				String comment = line.substring(1).trim();
				if (comment.startsWith("Disc length:")) {
					record.discLength = parseLeadingNumber(comment.substring("Disc length:".length()));
				} else if (comment.startsWith("Revision:")) {
					record.revision = (int) parseLeadingNumber(comment.substring("Revision:".length()));
				} else if (comment.startsWith("Submitted via:")) {
					record.submittedVia = comment.substring("Submitted via:".length()).trim();
				}
				continue;
			}
			int eq = line.indexOf('=');
			if (eq < 0) {
				continue;
			}
			String key = line.substring(0, eq);
			String value = unescape(line.substring(eq + 1));
			if (key.equals("DTITLE")) {
				title.append(value);
			} else if (key.equals("DYEAR")) {
				year.append(value);
			} else if (key.equals("DGENRE")) {
				genre.append(value);
			} else if (key.startsWith("TTITLE")) {
				try {
					int n = Integer.parseInt(key.substring("TTITLE".length()));
					while (tracks.size() <= n) {
						tracks.add(new StringBuilder());
					}
					tracks.get(n).append(value);
				} catch (NumberFormatException e) {
					// not a track title key
				}
			}
		}
		record.discTitle = title.toString();
		record.year = year.toString();
		record.genre = genre.toString();
		record.trackTitles = new String[tracks.size()];
		for (int i = 0; i < tracks.size(); i++) {
			record.trackTitles[i] = tracks.get(i).toString();
		}
		return record;
	}

	private static long parseLeadingNumber(String s) {
		s = s.trim();
		int end = 0;
		while (end < s.length() && Character.isDigit(s.charAt(end))) {
			end++;
		}
		return end == 0 ? 0 : Long.parseLong(s.substring(0, end));
	}

	/** Undoes the xmcd escapes \n, \t and \\. */
	private static String unescape(String s) {
		if (s.indexOf('\\') < 0) {
			return s;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' && i + 1 < s.length()) {
				char next = s.charAt(++i);
				sb.append(next == 'n' ? '\n' : next == 't' ? '\t' : next);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** "Artist / Title". */
	public String getDiscTitle() {
		return discTitle;
	}

	public String getYear() {
		return year;
	}

	public String getGenre() {
		return genre;
	}

	public String getSubmittedVia() {
		return submittedVia;
	}

	public int getRevision() {
		return revision;
	}

	/** Disc length in seconds. */
	public long getDiscLength() {
		return discLength;
	}

	public String[] getTrackTitles() {
		return trackTitles;
	}
}
