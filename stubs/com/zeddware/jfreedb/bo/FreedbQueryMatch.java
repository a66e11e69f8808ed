/*
 * Stand-in for jfreedb's com.zeddware.jfreedb.bo.FreedbQueryMatch (jfreedb is not served by any
 * registry): one disc found by a CDDB query.
 */
package com.zeddware.jfreedb.bo;

/**
 * A disc found by a query: category, disc id and title ("Artist / Title").
 */
public class FreedbQueryMatch {

	private final String category;
	private final String discId;
	private final String title;

	public FreedbQueryMatch(String category, String discId, String title) {
		this.category = category;
		this.discId = discId;
		this.title = title;
	}

	public String getCategory() {
		return category;
	}

	public String getDiscId() {
		return discId;
	}

	public String toString() {
		return category + " " + discId + " " + title;
	}
}
