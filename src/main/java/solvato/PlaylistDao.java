/*
 * Stores each deck's playlist in the playlist table, keyed by player id, and turns its rows back
 * into Track objects. The constructor makes sure the table exists and then prepares shared
 * statements on one connection; reconnect re-prepares them when the connection changes. A Track's
 * gain field carries its playlist position: addEntry writes it into position_index and readEntry
 * reads it back. File data for each entry comes from the joined FA_FILE row through
 * FileArchiveDatabase, which also loads the entry's cue points.
 */
package solvato;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PlaylistDao {

	
	/**
	 * Deck whose rows this instance reads and writes; it stays 0 when only the no-argument
	 * constructor runs.
	 */
	private int playerId;

	private Logger log = Logger.getLogger(this.getClass().getName());
	
	private DatabaseConnection connectionProvider = null;
	
	/**
	 * All prepared statements are bound to this connection. hasFile swaps in a new one when it
	 * finds it closed, but the other statements are re-created only by reconnect.
	 */
	private Connection connection = null;
	
	private PreparedStatement selectStatement = null;

	private PreparedStatement countStatement = null;
	
	private PreparedStatement insertStatement = null;
	
	private PreparedStatement existsStatement = null;
	
	private PreparedStatement lookupStatement = null;
	
	private PreparedStatement deleteStatement = null;
	
	private PreparedStatement clearStatement = null;
	
	private FileArchiveDatabase library = null;

	
	
	public PlaylistDao() {
		this.connectionProvider = DatabaseConnection.getInstance();
		this.connection = this.connectionProvider.getConnection();
		
		Statement stmt = null;
		try {
			stmt = this.connection.createStatement();
		} catch (Exception e) {
			this.log.warning("DB error!");
			this.log.warning(e.getLocalizedMessage());
			e.printStackTrace();
		}

		if (stmt != null) {
			// Probes the table with a query. Any SQLException is taken to mean the table is
			// missing, so it is created before statements that refer to it are prepared.
			try {
				stmt.execute("SELECT * FROM playlist");
			} catch (SQLException e) {
				this.log.info("No table playlist available!");
				this.createTable();
			}
		} else {
			this.log.warning("DB error!");
		}
		
		// Must follow the table check, since preparing statements against a missing table would
		// fail.
		this.prepareStatements();
		this.library = FileArchiveDatabase.getInstance();
	}
	
	/**
	 * Fetches the provider's current connection and re-prepares every statement on it; it does not
	 * check for or create the table again.
	 */
	public final void reconnect() {
		this.connectionProvider = DatabaseConnection.getInstance();
		this.connection = this.connectionProvider.getConnection();
		this.prepareStatements();
	}
	
	/**
	 * @param model
	 */
	public PlaylistDao(PlaylistModel model) {
		// Shared setup runs first. The player id can be set afterwards because each statement
		// takes it as a parameter at call time.
		this();
		
		this.playerId = model.getPlayerId();
	}

	public final float getMaxPosition() {
		float pos = -1;
		
		try {
			String sql = "SELECT MAX(position_index) FROM playlist WHERE player_id=?";
			
			// Prepared anew on every call instead of being kept with the other statements.
			PreparedStatement maxPositionStatement = this.connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			maxPositionStatement.setInt(1, this.playerId);
			ResultSet rs = maxPositionStatement.executeQuery();
			// MAX over no rows yields SQL NULL, which getInt reads as 0, so an empty playlist
			// gives 0. The value -1 is returned only when the query fails.
			if (rs.next()) {
				pos = rs.getInt(1);
			}
		} catch (SQLException e) {
			this.log.log(Level.WARNING, "", e);
		}
		
		return pos;
	}
	
	/**
	 * @param resultSet
	 * @return
	 */
	private Track readEntry(ResultSet resultSet) {
		// Builds a Track for this deck from a joined playlist and FA_FILE row, then puts
		// position_index into its gain field, mirroring what addEntry writes.
		Track playlistEntry = new Track(this.playerId);
		
		playlistEntry.copyFrom(this.library.fileFromRow(resultSet, null));
		
		try {
			playlistEntry.setGain(resultSet.getFloat("position_index"));
		} catch (SQLException e) {
			this.log.log(Level.WARNING, "", e);
		}
		
		return playlistEntry;
	}

	/**
	 * @param playlistEntry
	 */
	public final boolean addEntry(Track playlistEntry) {
		boolean success = false;
		
		try {
			this.insertStatement.setString(1, playlistEntry.getId());
			this.insertStatement.setFloat(2, playlistEntry.getGain());
			this.insertStatement.setInt(3, this.playerId);
			// executeUpdate returns a row count, so any completed insert counts as success. A
			// duplicate file, player and position breaks the primary key and ends in the catch,
			// returning false.
			if (this.insertStatement.executeUpdate() != -1) {
				success = true;
			
				this.log.finer("File: " + playlistEntry.getFile() + " successful added in Player " + 
						this.playerId + " to position " + playlistEntry.getGain());
			} else {
				this.log.warning("Failed to add file: " + playlistEntry.getFile() + " to player " + this.playerId);
			}
		} catch (SQLException e) {
			this.log.info("Couldn't insert file: " + playlistEntry.getId() + " - " + playlistEntry.getPath());
		}
		
		return success;
	}

	public final boolean clear() {
		boolean success = false;
		
		try {
			this.clearStatement.setInt(1, this.playerId);
			// Success only means the statement ran; clearing an already empty playlist still
			// returns true.
			success = this.clearStatement.executeUpdate() != -1;
		} catch (SQLException e) {
			this.log.log(Level.WARNING, "Couldn't clear playlist.", e);
		}
		
		return success;
	}

	/**
	 * @param audio
	 * @return
	 */
	public final boolean containsEntry(Track audio) {
		boolean exists = false;
		try {
			// Matches file id, player and position, so the same file at a different position does
			// not count as contained.
			this.existsStatement.setString(1, audio.getId());
			this.existsStatement.setInt(2, this.playerId);
			this.existsStatement.setFloat(3, audio.getGain());
			ResultSet set;
			if ((set = this.existsStatement.executeQuery()).next()) {
				exists = true;
			}
		} catch (SQLException ex) {
			this.log.log(Level.WARNING, "", ex);
		}

		return exists;
	}

	/**
	 * @param file
	 * @return
	 */
	public final boolean hasFile(Track2 file) {
		boolean hasFile = false;
		
		try {
			// Reopens through the provider if the connection was closed. The lookup is then
			// prepared anew and closed again on every call.
			if (this.connection.isClosed()) {
				this.connection = this.connectionProvider.getConnection();
			}
			
			if (this.lookupStatement != null) {    			 
				this.lookupStatement.close();
			}

			this.lookupStatement = this.connection.prepareStatement("SELECT fa_file_id FROM playlist WHERE fa_file_id=? AND player_id=?");

			this.lookupStatement.setString(1, file.getId());
			this.lookupStatement.setInt(2, this.playerId);
			ResultSet resultSet = this.lookupStatement.executeQuery();
			if (resultSet.next()) {//first record available? --> there is already such a file
				hasFile = true;    			
			}
			
			resultSet.close();
			this.lookupStatement.close();
			
		} catch (SQLException e) {
			this.log.log(Level.WARNING, "", e);
		}
		
		return hasFile;
	}

	/**
	 * Creates the empty playlist table.
	 */
	private boolean createTable() {
		boolean success = false;
		
		try {
			Statement stmt = this.connection.createStatement();
			
			String sql = "";
			sql += "CREATE TABLE playlist (";
			sql += "fa_file_id VARCHAR(32) NOT NULL,";				// file id
			sql += "position_index FLOAT NOT NULL,";				// position index
			sql += "player_id INTEGER NOT NULL,";
			// The key includes position_index, so one file may appear in the same deck's playlist
			// several times at different positions.
			sql += "PRIMARY KEY (fa_file_id, player_id, position_index),";
			sql += "FOREIGN KEY (fa_file_id) REFERENCES FA_FILE (id));";
			
			if (stmt.executeUpdate(sql) != -1) { 
				this.log.info("Create blank playlist: successful");
				success = true;
			}
		} catch (SQLException e) {
			this.log.log(Level.WARNING, "Couldn't create blank playlist", e);
		}
		
		return success;
	}
	
	private void prepareStatements() {
		try {
			// The join to FA_FILE gives readEntry the file columns, and ascending position_index
			// returns rows in playlist order.
			this.selectStatement = this.connection.prepareStatement("SELECT * FROM playlist p JOIN FA_FILE f ON p.fa_file_id=f.id WHERE player_id=? ORDER BY position_index ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			
			this.countStatement = this.connection.prepareStatement("SELECT COUNT(fa_file_id) FROM playlist WHERE player_id=?");

			this.insertStatement = this.connection.prepareStatement("INSERT INTO playlist (fa_file_id,position_index,player_id) VALUES(?,?,?)");
			this.connection.prepareStatement("DELETE FROM playlist WHERE fa_file_id=? AND player_id=? AND position_index=?");
			this.deleteStatement = this.connection.prepareStatement("DELETE FROM playlist WHERE fa_file_id=? AND player_id=?");
			// Its SQL comes from the archive's sqlProperties under CLEAR_PLAYLIST; clear binds the
			// player id as its first parameter.
			this.clearStatement = this.connection.prepareStatement(FileArchiveDatabase.getInstance().sqlProperties.getProperty("CLEAR_PLAYLIST"));
			
			this.connection.prepareStatement("UPDATE playlist SET fa_file_id=?, position_index=?, player_id=? WHERE fa_file_id=? AND player_id=? AND position_index=?");
			this.existsStatement = this.connection.prepareStatement("SELECT fa_file_id FROM playlist WHERE fa_file_id=? AND player_id=? AND position_index=?");
		} catch (SQLException e) {
			this.log.log(Level.WARNING, "", e);
		}
	}
	
	/**
	 * @return
	 */
	public final ArrayList loadEntries() {
		ArrayList fileList = new ArrayList();
		
		try {
			this.selectStatement.setInt(1, this.playerId);
			
			//Obtain a result set containing all of the files
			ResultSet resultSet = this.selectStatement.executeQuery();
			
			//Loop through the result set and obtain the track data for each file 
			while (resultSet.next()) {
				Track file = this.readEntry(resultSet);
				this.library.loadCuePoints(file);
				fileList.add(file);
			}
		} catch (SQLException e) {
			// On a query error, the entries read so far are returned, so callers get an empty or
			// partial list and never null.
			this.log.log(Level.WARNING, "", e);
		}
		
		return fileList;
	}
	
	
	/**
	 * @return
	 */
	public final int countEntries() {
		int fileCount = -1;
		
		try {
			this.countStatement.setInt(1, this.playerId);
			//Obtain a result set containing the file count
			ResultSet resultSet = this.countStatement.executeQuery();
			
			while (resultSet.next()) {
				// COUNT yields exactly one row, so -1 remains only when the query throws.
				fileCount = resultSet.getInt(1);
			}
		} catch (SQLException e) {
			this.log.log(Level.WARNING, "Couldn't get file count.", e);
			fileCount = -1;
		}
		
		return fileCount;
	}

	/**
	 * @param audio
	 */
	public final boolean removeFile(Track2 audio) {
		boolean success = false;
		
		try {
			// Deletes by file and player without a position, so every occurrence of the file in
			// this deck's playlist is removed.
			this.deleteStatement.setString(1, audio.getId());
			this.deleteStatement.setInt(2, this.playerId);
			success = this.deleteStatement.executeUpdate() != -1;
		} catch (SQLException e) {
			this.log.log(Level.WARNING, "Couldn't remove file from playlist: " + audio.getId(), e);
		}
		
		return success;
	}

}
