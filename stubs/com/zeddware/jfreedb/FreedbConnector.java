/*
 * Stand-in for jfreedb's com.zeddware.jfreedb.FreedbConnector (jfreedb is not served by any registry):
 * the CDDB query and read exchange over the CDDB HTTP protocol (GET http://<host>/~cddb/cddb.cgi,
 * protocol level 6, UTF-8) against the host given at construction.
 */
package com.zeddware.jfreedb;

import com.zeddware.jfreedb.bo.FreedbQueryMatch;
import com.zeddware.jfreedb.bo.FreedbRecord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * A client of a freedb (CDDB) server.
 */
public class FreedbConnector {

	private static final Logger logger = Logger.getLogger(FreedbConnector.class.getName());

	private static final String CGI_PATH = "/~cddb/cddb.cgi";
	private static final int PROTOCOL_LEVEL = 6;
	private static final int TIMEOUT_MILLIS = 15000;

	private final String user;
	private final String host;
	private final String clientName;
	private final String clientVersion;
	private boolean connected;

	/**
	 * @param user user name sent in the handshake
	 * @param host the server's host name, also sent in the handshake
	 * @param clientName name of the client program sent in the handshake
	 * @param clientVersion version of the client program sent in the handshake
	 */
	public FreedbConnector(String user, String host, String clientName, String clientVersion) {
		this.user = user;
		this.host = host;
		this.clientName = clientName;
		this.clientVersion = clientVersion;
	}

	/**
	 * Opens the session. Over HTTP every command carries its own handshake, so nothing is sent here.
	 */
	public boolean connect() throws FreedbException {
		connected = true;
		return true;
	}

	/**
	 * Ends the session.
	 */
	public void disconnect() throws FreedbException {
		connected = false;
	}

	/**
	 * Looks a disc up.
	 *
	 * @param discId the CDDB disc id (8 hex digits)
	 * @param trackCount number of tracks
	 * @param offsets frame offset of each track
	 * @param discLength length of the disc in seconds
	 * @return the matching discs, or null if the server knows none
	 */
	public List<FreedbQueryMatch> query(String discId, int trackCount, int[] offsets, int discLength) throws FreedbException {
		StringBuilder cmd = new StringBuilder("cddb query ").append(discId).append(' ').append(trackCount);
		for (int i = 0; i < trackCount; i++) {
			cmd.append(' ').append(offsets[i]);
		}
		cmd.append(' ').append(discLength);

		List<String> response = send(cmd.toString());
		String status = response.get(0);
		int code = statusCode(status);
		List<FreedbQueryMatch> matches = new ArrayList<FreedbQueryMatch>();
		if (code == 200) {
			// exact match: "200 categ discid dtitle"
			matches.add(parseMatch(status.substring(4)));
		} else if (code == 210 || code == 211) {
			// exact or close matches, one per line
			for (String line : response.subList(1, response.size())) {
				matches.add(parseMatch(line));
			}
		} else if (code == 202) {
			return null;
		} else {
			throw new FreedbException("Query failed: " + status);
		}
		return matches;
	}

	/**
	 * Reads a disc entry.
	 *
	 * @param category the category the entry is filed under
	 * @param discId the disc id
	 */
	public FreedbRecord read(String category, String discId) throws FreedbException {
		List<String> response = send("cddb read " + category + " " + discId);
		String status = response.get(0);
		if (statusCode(status) != 210) {
			throw new FreedbException("Read failed: " + status);
		}
		return FreedbRecord.parse(response.subList(1, response.size()));
	}

	private static FreedbQueryMatch parseMatch(String line) throws FreedbException {
		String[] parts = line.trim().split(" ", 3);
		if (parts.length < 2) {
			throw new FreedbException("Malformed match: " + line);
		}
		return new FreedbQueryMatch(parts[0], parts[1], parts.length > 2 ? parts[2] : "");
	}

	private static int statusCode(String status) throws FreedbException {
		try {
			return Integer.parseInt(status.substring(0, 3));
		} catch (RuntimeException e) {
			throw new FreedbException("Malformed server answer: " + status, e);
		}
	}

	/**
	 * Sends a command and returns the answer's lines: the status line, then the lines of a list or
	 * entry up to (not including) the terminating ".".
	 */
	private List<String> send(String command) throws FreedbException {
		if (!connected) {
			throw new FreedbException("Not connected");
		}
		URL url;
		try {
			url = new URL("http://" + host + CGI_PATH + "?cmd=" + encode(command) + "&hello="
					+ encode(user + " " + host + " " + clientName + " " + clientVersion) + "&proto=" + PROTOCOL_LEVEL);
		} catch (IOException e) {
			throw new FreedbException("Invalid server address: " + host, e);
		}
		logger.fine("freedb request: " + url);
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new FreedbException("HTTP error " + connection.getResponseCode() + " from " + host);
			}
			List<String> lines = new ArrayList<String>();
			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			try {
				String line = in.readLine();
				if (line == null) {
					throw new FreedbException("Empty answer from " + host);
				}
				lines.add(line);
				// status codes x1x announce a list that ends with a line "."
				if (line.length() > 1 && line.charAt(1) == '1') {
					while ((line = in.readLine()) != null && !line.equals(".")) {
						lines.add(line);
					}
				}
			} finally {
				in.close();
			}
			return lines;
		} catch (IOException e) {
			throw new FreedbException("Can't reach " + host, e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
