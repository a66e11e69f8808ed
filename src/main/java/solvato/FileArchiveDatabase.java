/*
 * Keeps a music archive in a relational database over one JDBC connection: groups of files in a
 * tree, per-file cue points and loop ranges, play-history sessions with their played entries, and
 * key/value system settings. A lazily created singleton loads its SQL texts from an encrypted
 * properties resource, then connectAndInitialize creates or upgrades the schema and
 * prepareStatements compiles the reusable statements. After that, callers read and write rows
 * through the public methods, which map rows to FolderNode, Track2, MixingSession and HistoryEntry
 * objects. Three groups with the fixed ids "0", "1" and "2" are created with the schema, and many
 * methods single them out. The closing flag, set by shutdown, makes several reads return empty
 * results and several writes report success without touching the database.
 */
package solvato;

import java.awt.Component;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Datenbank zum Ablegen der Musikdateien. Es wird eine HSQLDB verwendet.
 */
public final class FileArchiveDatabase {

    /**
     * The one shared instance, created on the first getInstance call; it is public and not final,
     * so other code can read or overwrite it directly.
     */
    public static FileArchiveDatabase instance;

    /**
     * getInstance is synchronized so two threads can't both see null and each build an instance,
     * because each constructor run opens the connection and may create or upgrade the schema.
     */
    @SuppressWarnings("javadoc")
    public static synchronized FileArchiveDatabase getInstance() {
        if (instance == null) {
            instance = new FileArchiveDatabase();
        }
        return instance;
    }

    /**
     * Connection that every statement here is prepared on. Several methods fetch it again from
     * connectionProvider before use, while the cached PreparedStatement fields stay tied to the
     * connection that was current when prepareStatements ran.
     */
    Connection connection;
    private Logger logger;
    private DatabaseConnection connectionProvider;
    private Localizer xmlResources;
    /**
     * In-memory root of the group tree, with the id "root"; the default groups are stored with
     * this id as their parent, and buildGroupTree and addSubgroup attach child nodes to it.
     */
    FolderNode rootGroup;

    /**
     * Cached statements compiled once by prepareStatements (deleteFromPlaylistsStmt lazily) and
     * reused on every call, so each use sets all its parameters again before it executes.
     */
    private PreparedStatement insertGroupStmt;
    private PreparedStatement deleteGroupStmt;
    private PreparedStatement updateGroupStmt;
    private PreparedStatement updatePhSessionStmt;
    private PreparedStatement selectGroupsByParentStmt;
    private PreparedStatement selectUserGroupsByParentStmt;
    private PreparedStatement insertFileStmt;
    private PreparedStatement deleteFileFromGroupStmt;
    private PreparedStatement clearGroupByIdStmt;
    private PreparedStatement updateFileStmt;
    private PreparedStatement selectGroupByIdStmt;
    private PreparedStatement deleteCuePointsStmt;
    private PreparedStatement deleteFilesStmt;
    private PreparedStatement deleteGroupsStmt;
    
    /**
     * SQL texts copied out of sqlProperties in the constructor; they drive table creation,
     * dropping, the FA_SYSTEM version row and the play-history statements.
     */
    private String createPhFileSql;
    private String createPhSessionSql;
    private String createFaGroupSql;
    private String createFaFileSql;
    private String createCuePointSql;
    private String createLoopRangeSql;
    
    /**
     * Filled from the encrypted resource in the constructor; keys such as "INSERT_FA_FILE" or
     * "UPGRADE_" plus a version map to SQL text, and prepareStatements and runUpgradeScript also
     * read keys from it directly.
     */
    public Properties sqlProperties;
    private PreparedStatement deleteCuePointsForFileStmt;
    private PreparedStatement deleteFromPlaylistsStmt;
    private String createFaSystemSql;
    private String createFaFileGroupSql;
    private String createFaFileViewSql;
    private String dropCuePointSql;
    private String getAllPhSessionsSql;
    private String dropFaFileViewSql;
    private String dropFaGroupSql;
    private String insertFaSystemSql;
    private String updateFaSystemSql;
    private String removeFaSystemSql;
    private String dropFaFileGroupSql;
    private String dropFaFileSql;
    private PreparedStatement insertFaFileGroupStmt;
    private String insertGroupSql;
    private String insertPhSessionSql;
    private String insertFaFileSql;
    private String getPhSessionByIdSql;
    private String removeFaGroupsByParentSql;
    private PreparedStatement updateFileHitsStmt;
    private PreparedStatement updateReplayGainStmt;
    private PreparedStatement updateBpmStmt;
    private PreparedStatement deleteFileStmt;
    private String dropPlaylistSql;
    private String dropFaSystemSql;
    private String dropPhSessionSql;
    private String dropPhFileSql;
    private PreparedStatement deleteFileGroupsStmt;
    private PreparedStatement deleteFilesFromGroupStmt;
    private PreparedStatement checkConsistencyStmt;
    private PreparedStatement resetHitsStmt;
    private PreparedStatement deleteFileFromAllGroupsStmt;
    private PreparedStatement deleteLoopRangesStmt;
    private PreparedStatement insertHistoryFileStmt;
    private PreparedStatement insertHistorySessionStmt;
    private String getFilesForSessionSql;
    private String getFilesForSessionOrderedSql;
    private String clearPhFileSql;
    private String clearPhSessionSql;
    private String removePhSessionByIdSql;
    private PreparedStatement getAllHistorySessionsStmt;
    private PreparedStatement getAllFilesForSessionStmt;
    private PreparedStatement clearPhFileStmt;
    private PreparedStatement clearPhSessionStmt;
    private PreparedStatement getPhSessionByIdStmt;
    private PreparedStatement getPhFilesSortedStmt;
    private PreparedStatement deletePhSessionStmt;
    private PreparedStatement deletePhFilesBySessionStmt;
    private PreparedStatement selectAllPlayHistoryFilesStmt;
    private PreparedStatement selectFileBySrcStmt;
    private String removeFilesWithoutGroupSql;
    
    /**
     * Set to true while the database is shutting down; writes are skipped then.
     */
    boolean closing = false;

    HashMap groupMap;

    ObjectTreeNode treeRoot;
    /**
     * searchNode and unsortedNode are set by buildGroupTree when it meets the groups with ids "1"
     * and "0".
     */
    ObjectTreeNode searchNode;
    ObjectTreeNode unsortedNode;

    /**
     * The order of the steps matters: the SQL texts must be loaded before connectAndInitialize,
     * because table creation, the upgrade lookup and prepareStatements all read them.
     */
    private FileArchiveDatabase() {
        logger = Logger.getLogger(this.getClass().getName());
        this.connectionProvider = DatabaseConnection.getInstance();
        this.xmlResources = Localizer.getInstance();
        getRootGroup();
        sqlProperties = new Properties();
        // The resource stream is handed to CryptoStore, which decrypts it into sqlProperties.
        try {
            InputStream sqlPropFile = this.getClass().getResourceAsStream("/res/system/filearchive_db_sql.xml");
            try {
                CryptoStore.getInstance().loadEncryptedProperties(sqlProperties, sqlPropFile);
            } catch (Exception e) {
                // Any failure while loading the SQL texts shows a fatal dialog and ends the
                // process, since no later step can run without them.
                logger.log(Level.WARNING, "Couldn't read filearchive because of a fatal system error (#001)", e);
                MessageDialogs.showConfirmOption(SplashScreen.getInstance(),
                        "Couldn't read filearchive because of a fatal system error (#001). Please contact our support",
                        "Fatal Error");
                System.exit(0);
            }
            // The stream is closed only when the resource lookup returned one.
            if (sqlPropFile != null) {
                sqlPropFile.close();
            }
            // Each field below holds one SQL text looked up by its key; a key absent from the
            // resource leaves its field null.
            removeFilesWithoutGroupSql = sqlProperties.getProperty("REMOVE_FILES_WITHOUT_GROUP");
            dropPlaylistSql = sqlProperties.getProperty("DROP_PLAYLIST");
            dropFaSystemSql = sqlProperties.getProperty("DROP_FA_SYSTEM");

            createFaSystemSql = sqlProperties.getProperty("CREATE_FA_SYSTEM");
            createFaGroupSql = sqlProperties.getProperty("CREATE_FA_GROUP");
            createCuePointSql = sqlProperties.getProperty("CREATE_FA_CUEPOINT");
            createLoopRangeSql = sqlProperties.getProperty("CREATE_FA_LOOP_RANGE");
            createFaFileSql = sqlProperties.getProperty("CREATE_FA_FILE");
            createFaFileGroupSql = sqlProperties.getProperty("CREATE_FA_FILE_GROUP");
            createFaFileViewSql = sqlProperties.getProperty("CREATE_FA_FILE_VIEW");
            sqlProperties.getProperty("TRIGGER_REMOVE_FA_FILE");
            sqlProperties.getProperty("TRIGGER_REMOVE_FA_GROUP");
            dropCuePointSql = sqlProperties.getProperty("DROP_FA_CUE_POINT");
            dropFaFileSql = sqlProperties.getProperty("DROP_FA_FILE");
            dropFaFileGroupSql = sqlProperties.getProperty("DROP_FA_FILE_GROUP");
            dropFaFileViewSql = sqlProperties.getProperty("DROP_FA_FILE_VIEW");
            dropFaGroupSql = sqlProperties.getProperty("DROP_FA_GROUP");
            insertGroupSql = sqlProperties.getProperty("INSERT_FA_GROUP");
            insertFaSystemSql = sqlProperties.getProperty("INSERT_FA_SYSTEM_FA_VERSION");
            updateFaSystemSql = sqlProperties.getProperty("UPDATE_FA_SYSTEM");
            removeFaSystemSql = sqlProperties.getProperty("REMOVE_FA_SYSTEM");
            dropPhSessionSql = sqlProperties.getProperty("DROP_PH_SESSION");
            dropPhFileSql = sqlProperties.getProperty("DROP_PH_FILE");
            createPhSessionSql = sqlProperties.getProperty("CREATE_PH_SESSION");
            createPhFileSql = sqlProperties.getProperty("CREATE_PH_FILE");
            insertPhSessionSql = sqlProperties.getProperty("INSERT_PH_SESSION");
            insertFaFileSql = sqlProperties.getProperty("INSERT_PH_FILE");
            getAllPhSessionsSql = sqlProperties.getProperty("GET_ALL_PH_SESSIONS");
            getFilesForSessionSql = sqlProperties.getProperty("GET_ALL_PH_FILES_FOR_SESSION");

            clearPhFileSql = sqlProperties.getProperty("CLEAR_PH_FILE");
            clearPhSessionSql = sqlProperties.getProperty("CLEAR_PH_SESSION");
            getPhSessionByIdSql = sqlProperties.getProperty("GET_PH_SESSION_BY_ID");
            getFilesForSessionOrderedSql = sqlProperties.getProperty("GET_ALL_PH_FILES_FOR_SESSION_ORDER_BY_DATE_ASC");

            removePhSessionByIdSql = sqlProperties.getProperty("REMOVE_PH_SESSION_BY_ID");
            removeFaGroupsByParentSql = sqlProperties.getProperty("REMOVE_FA_GROUPS_BY_PARENT_GROUP_ID");
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
        }

        // Creates or upgrades the schema as needed and prepares all cached statements before the
        // database is used.
        this.connectAndInitialize();

        // SET SCRIPTFORMAT BINARY is an HSQLDB setting for the format of the database script file;
        // a failure here is only logged and the instance is still usable.
        String sql = " SET SCRIPTFORMAT BINARY";
        connection = connectionProvider.getConnection();
        Statement statement = null;
        try {
            statement = connection.createStatement();
            statement.executeUpdate(sql);
            statement.close();
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

    /**
     * Creates the root group.
     *
     * @return the root <code>Playlist playlist</code>
     */
    public FolderNode getRootGroup() {
        // Builds the root node once and returns that same node on later calls. The constructor
        // calls this first, so rootGroup is set before addDefaultGroups reads its id.
        if (rootGroup == null) {
            rootGroup = new FolderNode("root");
            rootGroup.setId("root");
            rootGroup.setParent(null);
        }
        return rootGroup;
    }

    /**
     * Connect to database. If it isn't initialized do that. Also load database
     * structure if it is missing.
     *
     * @return <code>true</code> if a connection was available, <code>false</code> otherwise
     */
    public boolean connectAndInitialize() {
        // The return value is true only when a connection was obtained and switching it to
        // auto-commit did not throw; the schema checks below run in either case.
        boolean newDatabase = false;
        connection = connectionProvider.getConnection();
        try {
            if (connection != null) {
                connection.setAutoCommit(true);
                newDatabase = true;
            }

        } catch (SQLException e1) {
            logger.log(Level.WARNING, "", e1);
        }
        // tablesExist returns true when at least one probe query fails, that is, when some table
        // is missing. Missing tables with a stored version other than the current one lead to an
        // upgrade; missing tables without one lead to createTables. When all four tables answer,
        // an upgrade runs only if an older version is stored, and nothing else changes. Example:
        // on an empty database FA_SYSTEM can't be read, readFaVersion gives null, and createTables
        // builds everything.
        boolean tablesExist = tablesExist();
        String oldVersion;
        if (tablesExist) {
            if ((oldVersion = getUpgradableVersion()) != null) {
                upgradeFrom(oldVersion);
            } else {
                createTables();
            }
        } else if ((oldVersion = getUpgradableVersion()) != null) {
            upgradeFrom(oldVersion);
        }
        // Runs last so that every cached statement is compiled against the schema as it stands
        // after creation or upgrade.
        this.prepareStatements();
        return newDatabase;
    }

    /**
     * Probes the four core tables with SELECT *. It returns true as soon as one probe throws, and
     * false when all four run. It also returns false, after a warning, when no Statement could be
     * created.
     */
    private boolean tablesExist() {
        Statement statement = null;
        boolean newDatabase = false;
        try {
            statement = connection.createStatement();
        } catch (Exception ex) {
            logger.log(Level.WARNING, "DB Error", ex);
        }
        if (statement != null) {
            try {
                statement.execute("SELECT * FROM FA_GROUP");
                statement.execute("SELECT * FROM FA_FILE");
                statement.execute("SELECT * FROM FA_CUE_POINT");
                statement.execute("SELECT * FROM FA_LOOP_RANGE");
            } catch (SQLException sqlex) {
                // Reaching this catch means at least one table is missing, so true is returned.
                logger.info("There are some tables missing...Maybe it's the first use of database.");
                newDatabase = true;
            } finally {
                if (statement != null) {
                    try {
                        statement.close();
                    } catch (SQLException e2) {
                        logger.log(Level.WARNING, "", e2);
                    }
                }
            }
        } else {
            logger.warning("DB error!");
        }
        return newDatabase;
    }

    /**
     * Drops the old tables, creates all tables and adds the default groups.
     */
    private boolean createTables() {
        // result is combined with &= through every step, so one failing step makes the whole
        // return false while the later steps still run. Because it starts with the result of
        // dropOldTables, which reflects only the PH_FILE drop, that drop's outcome also decides
        // whether the version row is written below.
        boolean result = dropOldTables();
        try {
            result &= this.executeDdl(createFaSystemSql);
            // The version row is written only while result is still true.
            if (result) {
                logger.info("DB-Table FA_SYSTEM created.");
                storeFaVersion();
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "DB-Table FA_SYSTEM couldn't be created!", ex);
            result = false;
        }

        try {
            result &= executeDdl(createFaGroupSql);
            if (result) {
                logger.info("DB-Table fa_group created.");
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "DB-Table fa_group couldn't be created!", ex);
            result = false;
        }

        try {
            result &= executeDdl(createFaFileSql);
            // For the tables from here on, the success message is logged whether or not earlier
            // steps failed; only the PH tables check result first.
            logger.info("DB-Table fa_file created.");
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "DB-Table fa_file couldn't be created!", ex);
            result = false;
        }
        try {
            result &= executeDdl(createFaFileGroupSql);
            logger.info("DB-Table fa_file_group created.");
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "DB-Table fa_file_group couldn't be created!", ex);
            result = false;
        }
        try {
            result &= executeDdl(createFaFileViewSql);
            logger.info("DB-View FA_FILE_VIEW created.");
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "DB-View FA_FILE_VIEW couldn't be created!", ex);
            result = false;
        }
        try {
            result &= executeDdl(createCuePointSql);
            logger.info("DB-Table fa_cue_point created.");
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "DB-Table fa_cue_point couldn't be created!", ex);
            result = false;
        }
        try {
            result &= executeDdl(createLoopRangeSql);
            logger.info("DB-Table fa_loop_range created.");
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "DB-Table fa_loop_range couldn't be created!", ex);
            result = false;
        }
        try {
            result &= executeDdl(createPhSessionSql);
            if (result) {
                logger.info("DB-Table PH_SESSION created.");
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "DB-Table PH_SESSION couldn't be created!", ex);
            result = false;
        }
        try {
            result &= executeDdl(createPhFileSql);
            if (result) {
                logger.info("DB-Table PH_FILE created.");
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "DB-Table PH_FILE couldn't be created!", ex);
            result = false;
        }
        // prepareStatements must run before addDefaultGroups, which executes the cached
        // insertGroupStmt.
        this.prepareStatements();
        // The default groups are inserted only after every table has been created.
        addDefaultGroups();
        return result;
    }

    private boolean dropOldTables() {
        // Drops every archive and play-history table and the file view; each failed drop is only
        // logged, and the return value is that of the last one, the PH_FILE drop, alone.
        boolean result = false;
        try {
            dropTable(dropFaSystemSql);
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Db-Table FAC_SYSTEM could not be removed.", ex);
        }
        try {
            dropTable(dropPlaylistSql);
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Db-Table PLAYLIST could not be removed.", ex);
        }
        try {
            this.dropTable(dropCuePointSql);
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Db-Table fa_cue_point could not be removed.", ex);
        }

        try {
            // The file view and the FA_FILE_GROUP link table are dropped before the FA_FILE and
            // FA_GROUP tables they are built on.
            dropTable(dropFaFileViewSql);
            logger.info("DB-View FA_FILE_VIEW removed.");
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "DB-View FA_FILE_VIEW could not be removed.", ex);
        }
        try {
            dropTable(dropFaFileGroupSql);
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "DB-Table FA_FILE_GROUP could not be removed.", ex);
        }
        try {
            dropTable(dropFaFileSql);
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Db-Table fa_file could not be removed.", ex);
        }

        try {
            dropTable(dropFaGroupSql);
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Db-Table fa_group could not be removed.", e);
        }
        try {
            this.dropTable(dropPhSessionSql);
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Db-Table PH_SESSION could not be removed.", ex);
        }
        try {
            result = this.dropTable(dropPhFileSql);
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Db-Table PH_FILE could not be removed.", ex);
        }

        return result;
    }

    /**
     * Synchronized wrapper over executeDdl; an SQLException reaches the caller, which logs it and
     * carries on with the next drop.
     */
    private synchronized boolean dropTable(String sql) throws SQLException {
        return executeDdl(sql);
    }

    /**
     *
     * @return <code>true</code> on success
     */
    private boolean storeFaVersion() {
        // Inserts the key "fa_version" with the current version literal, binding the key as
        // parameter 1 and the value as parameter 2 of insertFaSystemSql. It returns true only if a
        // row was inserted. getUpgradableVersion and upgradeFrom use the same literal, so all of
        // them must change together.
        boolean result = false;
        PreparedStatement pstmt;
        try {
            pstmt = connection.prepareStatement(insertFaSystemSql);
            pstmt.setString(1, "fa_version");
            pstmt.setString(2, "2.3.9");
            int ret = pstmt.executeUpdate();
            if (ret > 0) {
                result = true;
            } else {
                logger.warning("Couldn't store fa-version 2.3.9 in table FA_SYSTEM");
            }
            pstmt.close();
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        }

        return result;
    }

    /**
     * Runs one DDL or update text. It returns false only when executeUpdate reports -1; a JDBC
     * update count of 0, which DDL statements return, counts as success. An SQLException reaches
     * the caller, whose catch decides how to go on.
     */
    private synchronized boolean executeDdl(String sql) throws SQLException {
        boolean ret = true;
        Statement statement = null;
        statement = connection.createStatement();
        if (statement.executeUpdate(sql) == -1) {
            ret = false;
            logger.warning("db error : " + sql);
        }
        statement.close();
        return ret;
    }

    /**
     * Inserts the three fixed groups under the root: "1" for search results, "2" for played songs
     * and "0" for unsorted files. Each row binds id, name, parent id, foreground colour and a null
     * icon path. Other methods rely on these ids: getSearchGroup, buildGroupTree,
     * deleteGroupsStmt, which keeps them, getSubgroups, which hides "2", and searchFiles, which
     * nests its results under "1".
     */
    private boolean addDefaultGroups() {
        boolean success;
        try {
            this.connection = this.connectionProvider.getConnection();
            // The same cached statement is reused for all three rows, so its parameters are
            // cleared and set again before each insert.
            insertGroupStmt.clearParameters();
            insertGroupStmt.setString(1, "1");
            insertGroupStmt.setString(2, FolderNode.searchResultsName);
            insertGroupStmt.setString(3, rootGroup.getId());
            insertGroupStmt.setString(4, ColorLookup.formatColor(SkinManager.specialGroupsForeground, false));
            insertGroupStmt.setString(5, null);
            if (insertGroupStmt.executeUpdate() != -1) {
                logger.info("Add group 'Search' to root");
            } else {
                logger.warning("Couldn't add group 'Search' to root");
            }

            insertGroupStmt.clearParameters();
            insertGroupStmt.setString(1, "2");
            insertGroupStmt.setString(2, FolderNode.playedSongsName);
            insertGroupStmt.setString(3, rootGroup.getId());
            insertGroupStmt.setString(4, ColorLookup.formatColor(SkinManager.specialGroupsForeground, false));
            insertGroupStmt.setString(5, null);
            if (insertGroupStmt.executeUpdate() != -1) {
                logger.info("Add group 'Play history' to root");
            } else {
                logger.warning("Couldn't add group 'Play history' to root");
            }
            insertGroupStmt.clearParameters();
            insertGroupStmt.setString(1, "0");
            insertGroupStmt.setString(2, FolderNode.unsortedName);
            insertGroupStmt.setString(3, rootGroup.getId());
            insertGroupStmt.setString(4, ColorLookup.formatColor(SkinManager.specialGroupsForeground, false));
            insertGroupStmt.setString(5, null);
            if (insertGroupStmt.executeUpdate() != -1) {
                // Only the outcome of the 'Unsorted' insert decides the return value; the first
                // two inserts only log.
                success = true;
                logger.info("Add group 'Unsorted' to root");
            } else {
                success = false;
                logger.warning("Couldn't add group 'Unsorted' to root");
            }
            connection.commit();
        } catch (SQLException e1) {
            // Any SQLException from the three inserts or the commit makes the whole method return
            // false.
            success = false;
            logger.log(Level.WARNING, "Couldn't add group 'Unsorted' or 'Search' to root", e1);
        }
        return success;
    }

    private String getUpgradableVersion() {
        // Returns the stored version only when one exists and differs from the current literal. It
        // returns null both when no version can be read and when the stored one is current.
        // Example: a stored value "X" gives "X", and upgradeFrom then runs the script under the
        // key "UPGRADE_X".
        String oldVersion = readFaVersion();
        if (oldVersion == null) {
            //no fa_version key available
            return null;
        }
        if (!oldVersion.equals("2.3.9")) {
            return oldVersion;
        }
        return null;
    }

    private String readFaVersion() {
        // Reads the fa_version value from FA_SYSTEM. A failing query, for instance when the table
        // does not exist yet, is logged at INFO level and yields null, like an absent row.
        String ret = null;
        String sql = "SELECT value FROM FA_SYSTEM WHERE key='fa_version'";
        Statement stmt = null;
        ResultSet res = null;
        this.connection = this.connectionProvider.getConnection();
        try {
            stmt = connection.createStatement();
            res = stmt.executeQuery(sql);
            if (res.next()) {
                ret = res.getString("value");
            }
        } catch (SQLException ex) {
            logger.log(Level.INFO, "", ex);
            ret = null;
        } finally {
            try {
                if (res != null) {
                    res.close();
                }
            } catch (SQLException e1) {
                logger.log(Level.WARNING, "", e1);
            }
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e2) {
                logger.log(Level.WARNING, "", e2);
            }
        }
        return ret;
    }

    private void upgradeFrom(String oldVersion) {
        // The dialog texts come from the localizer by XPath-like keys.
        String dbUpdateTitle = xmlResources.getString("general/dialogs/jdialog[@id='db_update']/title");
        String dbUpdateMessage = xmlResources.getString("general/dialogs/jdialog[@id='db_update']/message");

        int retVal = MessageDialogs.showWrappedConfirm((Component) EventUtil.getActiveFrame(),
                (Object) dbUpdateMessage, dbUpdateTitle, 0);

        // Any dialog answer other than 0 quits through the splash screen and leaves the schema
        // untouched.
        if (retVal != 0) {
            SplashScreen.getInstance().quit();
            return;
        }
        logger.info("Old FileArchive verson " + oldVersion
                + ". Upgrade FileArchive to " + "2.3.9");

        // A failed upgrade shows an error dialog, opens the debug dialog when System.err is an
        // ErrorLogStream, and ends the process, because the schema may now be only partly
        // converted.
        boolean success = runUpgradeScript(oldVersion);
        if (!success) {
            String title = xmlResources.getString("errors/jdialog[@id='db_update_error']/title");
            String message = xmlResources.getString("errors/jdialog[@id='db_update_error']/message");
            MessageDialogs.showMessageDialog(SplashScreen.getInstance(),
                    message, title,
                    0);
            PrintStream errStream = System.err;
            if (errStream instanceof ErrorLogStream) {
                ((ErrorLogStream) errStream).showDebugDialog();
            }
            System.exit(0);
            return;
        }

        logger.info("FileArchive successfully upgraded from "
                + oldVersion + " to " + "2.3.9");
    }

    private boolean runUpgradeScript(String oldVersion) {
        int nrErrors = 0;
        // The upgrade script for a version is stored under "UPGRADE_" plus that version; with no
        // such key the upgrade fails at once.
        String property = sqlProperties.getProperty("UPGRADE_" + oldVersion);
        if (property == null) {
            logger.warning("No upgrade script found for version " + oldVersion);
            return false;
        }
        // Placeholders are filled with the same values that addDefaultGroups uses for the
        // played-songs group: id "2", parent "root", the played-songs name and the special-group
        // colour. These are regex replacements, so the patterns escape their braces.
        String upgradeScripts = property.replaceAll("\\{fa_group_id\\}", "2");
        upgradeScripts = upgradeScripts.replaceAll("\\{fa_group_parent_id\\}", "root");
        upgradeScripts = upgradeScripts.replaceAll("\\{fa_group_played_songs\\}", FolderNode.playedSongsName);
        upgradeScripts = upgradeScripts.replaceAll("\\{fa_group_fgcolor\\}", ColorLookup.formatColor(SkinManager.specialGroupsForeground, false));

        // Statements are separated by semicolons, so a semicolon inside an SQL string literal
        // would split that statement in two. Java's split drops trailing empty pieces, so a final
        // semicolon adds nothing.
        String[] sqlParts = upgradeScripts.split(";");
        Statement statement = null;
        Savepoint savepoint = null;
        try {
            // The savepoint is taken before the first statement, and any error counted below rolls
            // the work back to it in the finally block. Nested calls take their own savepoint
            // under the same name.
            savepoint = connection.setSavepoint("sp1");
            statement = connection.createStatement();
            for (String sql : sqlParts) {
                // Empty pieces, such as the one between two adjacent semicolons, are skipped.
                if (sql.length() <= 0) {
                    continue;
                }
                sql = sql.trim();
                // A piece of the form "executeUpgrade=X" runs the script stored under "UPGRADE_X"
                // first, recursively; a failed nested script counts as one error here.
                if (sql.startsWith("executeUpgrade")) {
                    // the rest after '=' names the version whose upgrade script runs next
                    if (!runUpgradeScript(sql.substring(sql.indexOf("=") + 1))) {
                        nrErrors++;
                    }
                } else {
                    // A -1 update count counts as an error and the loop goes on. An SQLException
                    // ends the loop and is counted once in the catch below.
                    int ret = statement.executeUpdate(sql);
                    if (ret == -1) {
                        nrErrors++;
                        logger.warning("db error : " + sql);
                    }
                }
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
            nrErrors++;
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e2) {
                logger.log(Level.WARNING, "", e2);
            }
            // Rolls back only when something failed and a savepoint was actually set; the method
            // returns true only with zero errors.
            if (nrErrors > 0 && savepoint != null) {
                try {
                    connection.rollback(savepoint);
                } catch (SQLException e3) {
                    logger.log(Level.WARNING, "", e3);
                }
            }
        }
        return nrErrors == 0;
    }

    private boolean prepareStatements() {
        // Compiles every cached statement on the current connection. The first SQLException stops
        // the sequence, so that field and every later one keep their previous value (null on the
        // first run), and the method returns false. Many texts come from sqlProperties, and others
        // are literal SQL.
        boolean success = false;
        try {
            deleteCuePointsStmt = connection.prepareStatement("DELETE FROM FA_CUE_POINT");
            deleteLoopRangesStmt = connection.prepareStatement("DELETE FROM FA_LOOP_RANGE");
            deleteFilesStmt = connection.prepareStatement("DELETE FROM FA_FILE");
            deleteFileGroupsStmt = connection.prepareStatement("DELETE FROM FA_FILE_GROUP");
            // Keeps the three default groups '0', '1' and '2' when all groups are cleared.
            deleteGroupsStmt = connection.prepareStatement("DELETE FROM FA_GROUP WHERE id NOT IN ('0','1','2')");
            connection.prepareStatement("DELETE FROM fa_group");
            connection.prepareStatement("DELETE FROM fa_file");
            deleteFileFromGroupStmt = connection.prepareStatement(sqlProperties.getProperty("DELETE_FA_FILE_FROM_GROUP"));
            deleteFileStmt = connection.prepareStatement(sqlProperties.getProperty("DELETE_FA_FILE"));
            deleteFilesFromGroupStmt = connection.prepareStatement(sqlProperties.getProperty("DELETE_FA_FILES_FROM_GROUP"));
            deleteGroupStmt = connection.prepareStatement("DELETE FROM FA_GROUP WHERE id=?");
            deleteFileFromAllGroupsStmt = connection.prepareStatement(sqlProperties.getProperty("DELETE_FA_FILE_FROM_ALL_GROUPS"));
            selectGroupByIdStmt = connection.prepareStatement("SELECT * FROM fa_group WHERE id=?");
            selectGroupsByParentStmt = connection.prepareStatement(sqlProperties.getProperty("SELECT_GROUP_BY_PARENT_ID"));
            selectUserGroupsByParentStmt = connection.prepareStatement(sqlProperties.getProperty("SELECT_USER_GROUP_BY_PARENT_ID"));
            insertGroupStmt = connection.prepareStatement(insertGroupSql);
            insertFileStmt = connection.prepareStatement(sqlProperties.getProperty("INSERT_FA_FILE"));
            insertFaFileGroupStmt = connection.prepareStatement(sqlProperties.getProperty("INSERT_FA_FILE_GROUP"));
            clearGroupByIdStmt = connection.prepareStatement(sqlProperties.getProperty("CLEAR_FA_GROUP_BY_ID"));
            updateGroupStmt = connection.prepareStatement(sqlProperties.getProperty("UPDATE_FA_GROUP"));
            updateFileStmt = connection.prepareStatement(sqlProperties.getProperty("UPDATE_FA_FILE"));
            connection.prepareStatement("DELETE FROM FA_CUE_POINT WHERE fa_file_id=?");
            connection.prepareStatement("DELETE FROM FA_LOOP_RANGE WHERE fa_file_id=?");
            connection.prepareStatement(sqlProperties.getProperty("SELECT_FILES_BY_GROUP_ID_LIMIT"));
            selectFileBySrcStmt = connection.prepareStatement(sqlProperties.getProperty("SELECT_FA_FILE_BY_SRC_WITHOUT_GROUP"));
            connection.prepareStatement(sqlProperties.getProperty("SELECT_FA_FILE_BY_SRC"));
            connection.prepareStatement(sqlProperties.getProperty("SELECT_FILE_BY_ID"));
            deleteCuePointsForFileStmt = connection.prepareStatement("DELETE FROM FA_CUE_POINT WHERE fa_file_id=?");
            connection.prepareStatement("DELETE FROM FA_LOOP_RANGE WHERE fa_file_id=?");
            updateFileHitsStmt = connection.prepareStatement(sqlProperties.getProperty("UPDATE_FA_FILE_HITS_AND_LENGTH"));
            updateReplayGainStmt = connection.prepareStatement(sqlProperties.getProperty("UPDATE_FA_FILE_REPLAYGAIN"));
            updateBpmStmt = connection.prepareStatement(sqlProperties.getProperty("UPDATE_FA_FILE_BPM"));
            connection.prepareStatement("SELECT COUNT(fa_file_id) FROM FA_FILE_GROUP WHERE fa_file_id=? AND fa_group_ID !=?");
            checkConsistencyStmt = connection.prepareStatement(sqlProperties.getProperty("CHECK_CONSISTENCY"));
            resetHitsStmt = connection.prepareStatement(sqlProperties.getProperty("RESET_HITS"));
            insertHistoryFileStmt = connection.prepareStatement(insertFaFileSql);

            // The play-history reads are forward-only and read-only, while the clear and delete
            // statements are prepared with updatable concurrency.
            getAllHistorySessionsStmt = connection.prepareStatement(getAllPhSessionsSql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            getAllFilesForSessionStmt = connection.prepareStatement(getFilesForSessionSql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            getPhFilesSortedStmt = connection.prepareStatement(getFilesForSessionOrderedSql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            clearPhSessionStmt = connection.prepareStatement(clearPhSessionSql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
            clearPhFileStmt = connection.prepareStatement(clearPhFileSql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
            getPhSessionByIdStmt = connection.prepareStatement(getPhSessionByIdSql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            deletePhSessionStmt = connection.prepareStatement(removePhSessionByIdSql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
            updatePhSessionStmt = connection.prepareStatement(sqlProperties.getProperty("UPDATE_PH_SESSION"));
            selectAllPlayHistoryFilesStmt = connection.prepareStatement(sqlProperties.getProperty("SELECT_ALL_FA_FILES_FROM_PLAYHISTORY"));
            deletePhFilesBySessionStmt = connection.prepareStatement(sqlProperties.getProperty("REMOVE_PH_FILES_BY_PH_SESSION_ID"));
            connection.prepareStatement(removeFaGroupsByParentSql);
            success = true;
        } catch (SQLException ex) {
            ex.printStackTrace();
            logger.log(Level.WARNING, "", ex);
        }
        return success;
    }

    /**
     * @return the search group
     */
    public FolderNode getSearchGroup() {
        // Looks first among the in-memory children of the root, which exist once buildGroupTree or
        // addSubgroup has attached them. Otherwise it loads group "1" from the database, which
        // gives a new node that is not attached to the tree.
        FolderNode searchGroup = null;
        for (FolderNode g : (Iterable<FolderNode>) rootGroup) {
            if (g.getId().equals("1")) {
                searchGroup = g;
                break;
            }
        }

        if (searchGroup == null) {
            searchGroup = this.getGroupById("1");
        }
        return searchGroup;
    }

    /**
     * Get group by id.
     *
     * @param id of the group to return
     * @return the group with id = <code>id</code>, null in case of a database error.
     */
    public FolderNode getGroupById(String id) {
        // null, the literal string "null" and the empty string all count as no id and give null
        // without a query.
        FolderNode g = null;
        if (id == null || id.equals("null") || id.equals("")) {
            return null;
        }
        ResultSet result;
        try {
            selectGroupByIdStmt.setString(1, id);
            result = selectGroupByIdStmt.executeQuery();
            if (result.next()) {
                // Passing null as the parent makes groupFromRowWithParent load the parent through
                // getGroupById, which repeats this for its own parent. The whole ancestor chain is
                // therefore loaded, and it ends at an id that matches no row or that counts as no
                // id.
                g = groupFromRowWithParent(result, null);
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        }
        return g;
    }

    /**
     * Copies the columns of one group row but keeps only the parent id, without loading the
     * parent, so getAllGroups needs just one query. It returns null if a column can't be read.
     */
    private FolderNode groupFromRow(ResultSet result) {
        FolderNode g = new FolderNode();
        try {
            g.setId(result.getString("id"));
            g.setName(result.getString("name"));
            g.setParentId(result.getString("parent_id"));
            String color = result.getString("fgcolor");
            g.setColorFromString(color);
            String path = result.getString("path");
            g.setIconName(path);
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
            g = null;
        }
        return g;
    }

    /**
     * A given parent is attached as it is; with null, the parent is loaded from parent_id through
     * getGroupById. It returns null if a column can't be read.
     */
    private FolderNode groupFromRowWithParent(ResultSet result, FolderNode parent) {
        FolderNode g = new FolderNode();
        try {
            g.setId(result.getString("id"));
            g.setName(result.getString("name"));
            if (parent == null) {
                g.setParent(this.getGroupById(result.getString("parent_id")));
            } else {
                g.setParent(parent);
            }
            String color = result.getString("fgcolor");
            g.setColorFromString(color);
            String path = result.getString("path");
            g.setIconName(path);
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
            g = null;
        }
        return g;
    }

    /**
     * Add a cue point to a file in db.
     *
     * @param file of the cuepoint
     * @param cueInfo 1 to 8
     * @param pos in ms
     * @return true if everything went well
     */
    public boolean saveCuePoint(Track2 file, int cueInfo, long pos) {
        // Updates or inserts, decided by whether a row with this cue number and file id exists.
        // The cue number doubles as the row id within one file. Example: saving cue 3 at 12000 ms
        // inserts a row; saving cue 3 again at 15000 ms updates its cuetime.
        boolean success = false;
        try {
            PreparedStatement pstmt = this.connection.prepareStatement("SELECT id FROM fa_cue_point WHERE  id=? AND fa_file_id=?");
            pstmt.setInt(1, cueInfo);
            pstmt.setString(2, file.getId());
            ResultSet rs = pstmt.executeQuery();
            if (rs.next()) {
                success = this.updateCuePoint(file, cueInfo, pos);
            } else {
                success = this.insertCuePoint(file, cueInfo, pos);
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Couldn't add cue point for file " + file, ex);
            success = false;
        }
        return success;
    }

    /**
     * Success is anything but a -1 update count, so an update that matched no row also counts as
     * success.
     */
    private boolean updateCuePoint(Track2 file, int cueInfo, long pos) {
        boolean success = false;
        PreparedStatement pstmt;
        try {
            pstmt = connection.prepareStatement("UPDATE fa_cue_point SET cuetime=? WHERE  id=? AND fa_file_id=?");
            pstmt.setLong(1, pos);
            pstmt.setInt(2, cueInfo);
            pstmt.setString(3, file.getId());
            int res = pstmt.executeUpdate();
            if (res != -1) {
                success = true;
                logger.info("Cue Point " + cueInfo + "/" + pos + " modified for file " + file.getFile());
            } else {
                success = false;
                logger.warning("Couldn't modify cue point " + cueInfo + "/" + pos + " for file " + file);
            }
        } catch (SQLException ex) {
            success = false;
            logger.log(Level.WARNING, "Couldn't modify cue point " + cueInfo + "/" + pos + " for file " + file, ex);
        }
        return success;
    }

    /**
     * Inserts the row (cue number, time in ms, file id); success unless -1 is reported or an
     * SQLException occurs.
     */
    private boolean insertCuePoint(Track2 file, int cueInfo, long pos) {
        boolean success = false;
        PreparedStatement pstmt;
        try {
            pstmt = connection.prepareStatement("INSERT INTO fa_cue_point (id,cuetime,fa_file_id) VALUES (?,?,?)");
            pstmt.setInt(1, cueInfo);
            pstmt.setLong(2, pos);
            pstmt.setString(3, file.getId());
            int res = pstmt.executeUpdate();
            if (res != -1) {
                success = true;
                logger.info("Cue Point " + cueInfo + "/" + pos + " added to DB for file " + file.getFile());
            } else {
                success = false;
                logger.warning("Couldn't add cue point " + cueInfo + "/" + pos + " for file " + file);
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Couldn't add cue point " + cueInfo + "/" + pos + " for file " + file, ex);
            success = false;
        }
        return success;
    }

    /**
     * Inserts a file into a group, if the file isn't already in the group.
     *
     * @param group to insert the file to
     * @param file to insert,
     * @return <code>true</code> if the file was inserted to the group
     * <code>group</code>.
     */
    public boolean insertFileInGroup(FolderNode group, Track2 file) {
        // Returns true at once when the link exists already, without touching FA_FILE.
        if (isFileInGroup(file, group)) {
            return true;
        }
        boolean success = false;

        // Step one inserts the FA_FILE row with 17 parameters, whose order must match
        // INSERT_FA_FILE. A failure here is only logged, and the link below is still attempted, so
        // a file whose row already exists still gets linked.
        try {
            insertFileStmt.setString(1, file.getId());
            insertFileStmt.setString(2, file.getPath());
            insertFileStmt.setString(3, file.getArtist());
            insertFileStmt.setString(4, file.getTitle());
            insertFileStmt.setDouble(5, file.getBpm());
            insertFileStmt.setString(6, file.getAlbum());
            insertFileStmt.setString(7, file.getVersion());
            insertFileStmt.setString(8, file.getYear());
            insertFileStmt.setString(9, file.getGenre());
            insertFileStmt.setString(10, file.getComment());
            insertFileStmt.setLong(11, file.getLength());
            insertFileStmt.setInt(12, file.getRating());
            insertFileStmt.setInt(13, file.getPlayCount());
            insertFileStmt.setDouble(14, file.getReplayGain());
            insertFileStmt.setInt(15, file.getTrackNumber());
            insertFileStmt.setInt(16, file.getBitrate());
            insertFileStmt.setInt(17, file.getTrackTotal());
            int retVal = insertFileStmt.executeUpdate();
            if (retVal != -1) {
                logger.finer("file " + file.getFile() + " inserted in DB.");
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Couldn't insert file " + file, ex);
        }

        // Step two links the file to the group; only this step decides the return value.
        try {
            this.insertFaFileGroupStmt.setString(1, file.getId());
            this.insertFaFileGroupStmt.setString(2, group.getId());
            int retVal = insertFaFileGroupStmt.executeUpdate();
            if (retVal != -1) {
                success = true;
                logger.finer("File " + file + " inserted to table FA_FILE_GROUP");
            } else {
                success = false;
            }
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Couldn't add file " + file + " to table FA_FILE_GROUP", e);
            success = false;
        }

        return success;
    }

    /**
     * True when a FA_FILE_GROUP row links this file id to this group id. Any SQLException gives
     * false, so callers then try the insert.
     */
    public boolean isFileInGroup(Track2 file, FolderNode group) {
        String sql = "SELECT fa_file_id FROM FA_FILE_GROUP WHERE fa_file_id=? AND fa_group_id=?";
        try {
            PreparedStatement pstmt = connection.prepareStatement(sql);
            pstmt.setString(1, file.getId());
            pstmt.setString(2, group.getId());
            ResultSet res = pstmt.executeQuery();
            if (res.next()) {
                return true;
            } else {
                return false;
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        }
        return false;
    }

    /**
     * Add a history session to the database.
     *
     * @param session to add
     * @return <code>true</code> if the session was added to the history database,
     * <code>false</code> some error occured.
     */
    public boolean saveHistorySession(MixingSession session) {
        // Prepares a fresh statement on every call and closes it in the finally block. It binds
        // id, name and timestamp, commits on success and rolls back after an SQLException.
        boolean success = false;

        try {
            this.connection = this.connectionProvider.getConnection();
            this.insertHistorySessionStmt = connection.prepareStatement(insertPhSessionSql);
            insertHistorySessionStmt.setString(1, session.getId());
            insertHistorySessionStmt.setString(2, session.getName2());
            insertHistorySessionStmt.setTimestamp(3, session.getTimestamp());
            int retVal = insertHistorySessionStmt.executeUpdate();
            if (retVal != -1) {
                success = true;
                logger.info("addHistorySession " + session.getName2());
            } else {
                success = false;
                logger.warning("Couldn't addHistorySession " + session);
            }
            this.connection.commit();
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Couldn't addHistorySession " + session, e);
            success = false;
            try {
                this.connection.rollback();
            } catch (SQLException e1) {
                logger.log(Level.WARNING, "", e);
            }
        } finally {
            try {
                if (this.insertHistorySessionStmt != null) {
                    this.insertHistorySessionStmt.close();
                }
            } catch (SQLException e2) {
                logger.log(Level.WARNING, "", e2);
            }
        }
        return success;
    }

    /**
     * Add a loop range to a file in db.
     *
     * @param file of the loop range
     * @param in position of the loop start in ms
     * @param out position of the loop end in ms
     * @return true if everything went well
     */
    public boolean saveLoopRange(Track2 file, int id, long in, long out) {
        // Updates or inserts by (loop id, file id), the same pattern as saveCuePoint. Example:
        // loop 1 saved as 1000–5000 ms and then as 2000–6000 ms first inserts and then updates the
        // same row.
        boolean success = false;
        try {
            PreparedStatement pstmt = this.connection.prepareStatement("SELECT id FROM FA_LOOP_RANGE WHERE  id=? AND fa_file_id=?");
            pstmt.setInt(1, id);
            pstmt.setString(2, file.getId());
            ResultSet rs = pstmt.executeQuery();
            if (rs.next()) {
                success = this.updateLoopRange(file, id, in, out);
            } else {
                success = this.insertLoopRange(file, id, in, out);
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Couldn't add loop range for file " + file, ex);
            success = false;
        }
        return success;
    }

    /**
     * Sets both bounds of an existing row; an update count other than -1 counts as success.
     */
    private boolean updateLoopRange(Track2 file, int id, long in, long out) {
        boolean success = false;
        PreparedStatement pstmt;
        try {
            pstmt = connection.prepareStatement("UPDATE FA_LOOP_RANGE SET loop_in=?, loop_out=? WHERE id=? AND fa_file_id=?");
            pstmt.setLong(1, in);
            pstmt.setLong(2, out);
            pstmt.setInt(3, id);
            pstmt.setString(4, file.getId());
            int res = pstmt.executeUpdate();
            if (res != -1) {
                success = true;
                logger.info("Loop-Range: IN-OUT=" + in + "-" + out + " modified for file " + file.getFile());
            } else {
                success = false;
                logger.warning("Couldn't modify loop range " + id + "/" + in + "-" + out + " for file " + file);
            }
        } catch (SQLException ex) {
            success = false;
            logger.warning("Couldn't modify loop range " + id + "/" + in + "-" + out + " for file " + file);
        }
        return success;
    }

    /**
     * Inserts (id, in, out, file id); success unless -1 is reported or an SQLException occurs.
     */
    private boolean insertLoopRange(Track2 file, int id, long in, long out) {
        boolean success;
        PreparedStatement pstmt;
        try {
            pstmt = connection.prepareStatement("INSERT INTO FA_LOOP_RANGE (id,loop_in,loop_out,fa_file_id) VALUES (?,?,?,?)");
            pstmt.setInt(1, id);
            pstmt.setLong(2, in);
            pstmt.setLong(3, out);
            pstmt.setString(4, file.getId());
            int res = pstmt.executeUpdate();
            if (res != -1) {
                success = true;
                logger.info("Loop Range " + id + " added to DB for file " + file.getFile());
            } else {
                success = false;
                logger.warning("Couldn't add loop range " + id + " for file " + file);
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Couldn't add loop range " + id + " for file " + file, ex);
            success = false;
        }
        return success;
    }

    /**
     * Add a file to the history database.
     *
     * @param sessionId identifying the history session
     * @param historyEntry the entry to add.
     * @return <code>true</code> on success, <code>false</code> otherwise.
     */
    public boolean addFileToHistory(String sessionId, HistoryEntry historyEntry) {

        // While shutting down the method reports success without writing, so callers don't treat
        // the skipped write as an error.
        if (this.isShuttingDown()) {
            return true;
        }

        // An entry without a song, or a missing entry or session id, is refused with false before
        // anything is written.
        if (historyEntry == null || historyEntry.song == null || sessionId == null) {
            return false;
        }

        // The entry's session id is set before the insert, so the in-memory entry matches the
        // stored row even if the insert fails.
        historyEntry.sessionId = sessionId;

        boolean success = false;
        try {
            this.connection = this.connectionProvider.getConnection();
            // Parameters are entry id, session id, song id and timestamp. The statement is
            // prepared fresh and closed in the finally block, and the field keeps the closed
            // statement afterwards.
            this.insertHistoryFileStmt = connection.prepareStatement(insertFaFileSql);
            insertHistoryFileStmt.setString(1, historyEntry.id);
            insertHistoryFileStmt.setString(2, historyEntry.sessionId);
            insertHistoryFileStmt.setString(3, historyEntry.song.getId());
            insertHistoryFileStmt.setTimestamp(4, historyEntry.timestamp);
            if (insertHistoryFileStmt.executeUpdate() != -1) {
                success = true;
                logger.info("add file to history " + historyEntry.song.getId());
            } else {
                success = false;
                logger.warning("Couldn't add file to history  " + historyEntry);
            }
            this.connection.commit();
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Couldn't add file to history " + historyEntry, e);
            success = false;
            try {
                this.connection.rollback();
            } catch (SQLException e1) {
                logger.log(Level.WARNING, "", e);
            }
        } finally {
            try {
                if (this.insertHistoryFileStmt != null) {
                    this.insertHistoryFileStmt.close();
                }
            } catch (SQLException e2) {
                logger.log(Level.WARNING, "", e2);
            }
        }
        return success;

    }

    /**
     * Make sure that only the files that are in the database really exist.
     *
     * Returns number of files that were removed because they didn't exist any
     * more or an error value. < 0, if some error occured.
     */
    public int checkConsistency() {
        int nDeleted = 0;
        try {
            ResultSet rs = checkConsistencyStmt.executeQuery();
            while (rs.next()) {
                String id = rs.getString("id");
                String src = rs.getString("src");
                File f = new File(src);
                if (src.indexOf("cd://") == 0) {
                    continue;
                }
                if (!f.exists()) {
                    Track2 file = new Track2();
                    file.setId(id);
                    file.setPath(src);
                    if (deleteFile(file)) {
                        nDeleted++;
                    }
                }
            }
        } catch (SQLException e1) {
            logger.log(Level.WARNING, "FA consistency check failed", e1);
            return -1;
        }
        return nDeleted;
    }

    /**
     * Deletes in order: cue points, then the links in every group, then playlist entries, then the
     * FA_FILE row. If the cue points can't be deleted, nothing else happens and false is returned.
     * If the links can't be removed, the file row stays. The result of the playlist step does not
     * count.
     */
    public boolean deleteFile(Track2 f) {
        boolean result = true;
        // Deletes file from DB and deletes also its entry in
        // the group-archive
        result &= deleteCuePointsForFile(f);
        if (!result) {
            logger.warning("Couldn't delete file " + f + " because of errors while deleting cuepoints for file.");
            return false;
        }
        try {
            deleteFileFromAllGroupsStmt.setString(1, f.getId());
            int ret = deleteFileFromAllGroupsStmt.executeUpdate();
            if (ret != -1) {
                result &= true;
                logger.info("File " + f.getName2() + " deleted from all groups (Table: FA_FILE_GROUP");
            } else {
                result = false;
            }
            if (!result) {
                return false;
            }

            removeFileFromPlaylists(f);

            deleteFileStmt.setString(1, f.getId());
            ret = deleteFileStmt.executeUpdate();
            if (ret != -1) {
                result &= true;
                logger.info("File " + f.getName2() + " deleted from table FA_FILE.");
            } else {
                result = false;
            }
        } catch (SQLException e) {
            logger.log(Level.WARNING, "File " + f.getName2() + " couldn't be removed from table FA_FILE.", e);
        }
        return result;
    }

    /**
     * True once the delete ran without an SQLException, even if the file had no cue points.
     */
    private boolean deleteCuePointsForFile(Track2 file) {
        boolean result = false;
        try {
            deleteCuePointsForFileStmt.setString(1, file.getId());
            deleteCuePointsForFileStmt.executeUpdate();
            result = true;
        } catch (SQLException e) {
            result = false;
            logger.log(Level.WARNING, "", e);
        }
        return result;
    }

    /**
     * The statement is prepared on the first call and kept for later calls. It returns true when
     * the delete ran, even if no playlist held the file.
     */
    private boolean removeFileFromPlaylists(Track2 file) {
        boolean deleted = false;
        try {
            if (deleteFromPlaylistsStmt == null) {
                deleteFromPlaylistsStmt = connection.prepareStatement(sqlProperties.getProperty("DELETE_FA_FILE_FROM_PLAYLISTS"));
            }
            deleteFromPlaylistsStmt.setString(1, file.getId());
            int ret = deleteFromPlaylistsStmt.executeUpdate();
            if (ret != -1) {
                deleted = true;
                logger.info("File " + file.getName2() + " deleted from Playlists.");
            }
        } catch (SQLException e) {
            logger.log(Level.WARNING, "File " + file.getName2() + " couldn't be removed from Playlists.", e);
        }
        return deleted;
    }

    public boolean clearAllTables() {
        // Clears play history first, then loop ranges, cue points, links and files, and last all
        // groups but '0', '1' and '2'. A failing step is only logged; the return value reflects
        // the final group delete alone.
        boolean success = false;
        this.clearPhSessionRows();
        this.clearPhFileRows();
        try {
            this.deleteLoopRangesStmt.executeUpdate();
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Couldn't clear table fa_loop_range.", e);
        }
        try {
            this.deleteCuePointsStmt.executeUpdate();
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Couldn't clear table fa_cue_point.", e);
        }
        try {
            this.deleteFileGroupsStmt.executeUpdate();
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Couldn't clear table fa_file.", e);
        }
        try {
            this.deleteFilesStmt.executeUpdate();
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Couldn't clear table fa_file.", e);
        }

        try {
            int ret = this.deleteGroupsStmt.executeUpdate();
            if (ret != -1) {
                success = true;
            } else {
                success = false;
            }
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Couldn't clear table fa_group.", e);
            success = false;
        }
        return success;
    }

    /**
     * True when the update count is zero or more. Unlike clearPhSessionTable, it neither commits
     * nor rolls back.
     */
    private boolean clearPhSessionRows() {
        boolean success = false;
        try {
            success = true & (this.clearPhSessionStmt.executeUpdate() >= 0);
        } catch (SQLException e) {
            logger.log(Level.WARNING, "", e);
            success = false;
        }
        return success;
    }

    /**
     * Same as clearPhSessionRows for the PH_FILE table, with no commit or rollback.
     */
    private boolean clearPhFileRows() {
        boolean success = false;
        try {
            success = true & (this.clearPhFileStmt.executeUpdate() >= 0);
        } catch (SQLException e) {
            logger.log(Level.WARNING, "", e);
            success = false;
        }
        return success;
    }

    /**
     * Get list of all subgroups of group.
     *
     * @param group who's subgroups should be returned
     * @return List with subgroups
     */
    public ArrayList getSubgroups(FolderNode group) {
        // Every row gets the given group as its parent, so no parent lookups run. The group with
        // id "2", which addDefaultGroups creates for played songs, is left out. Errors give
        // whatever was collected up to that point.
        ResultSet result = null;
        ArrayList vector = new ArrayList();
        try {
            selectUserGroupsByParentStmt.setString(1, group.getId());
            result = selectUserGroupsByParentStmt.executeQuery();

            while (result.next()) {
                FolderNode g = groupFromRowWithParent(result, group);
                if (!g.getId().equals("2")) {
                    vector.add(g);
                }
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }

        return vector;
    }

    /**
     * Delete a group. Do not delete files.
     *
     * @param group to delete
     * @return true, if group was deleted. Otherwise false.
     */
    public boolean removeGroup(FolderNode group) {
        // Removes the subgroups first, depth-first, from the last index down. Each recursive call
        // ends with removeFromParent, which takes that child out of this group, so counting down
        // keeps the remaining indexes valid. Example: children at 2, 1 and 0 are removed in that
        // order. The return value is overwritten at each step and ends up reflecting the delete of
        // this group's own row.
        boolean pstmt = false;
        // Delete all subgroups first.
        for (int i = group.size() - 1; i >= 0; i--) {
            pstmt = removeGroup((FolderNode) group
                    .getChild(i));
        }
        try {
            // The group's file links are cleared before its row is deleted.
            this.clearGroup(group);
            deleteGroupStmt.setString(1, group.getId());
            if (this.deleteGroupStmt.executeUpdate() != -1) {
                pstmt = true;
                String parentName = null;
                if (group.getParent() != null) {
                    parentName = group.getParent().getName2();
                }
                logger.info("Remove subgroup" + group.getName2() + " from group " + parentName);
            } else {
                pstmt = false;
            }
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Group " + group.getName2() + " couldn't be removed from db.", e);
        }
        // Remove us from parent group.
        group.removeFromParent();
        return pstmt;
    }

    /**
     * Remove all files from a group.
     *
     * @param group to clear
     */
    public boolean clearGroup(FolderNode group) {
        // Returns false when clearGroupByIdStmt was never prepared or the statement throws;
        // otherwise true unless -1 is reported.
        boolean result = false;
        try {
            if (this.clearGroupByIdStmt != null) {
                this.clearGroupByIdStmt.setString(1, group.getId());
                if (this.clearGroupByIdStmt.executeUpdate() != -1) {
                    result = true;
                    logger.info("Group <" + group.getName2() + "> successfully removed.");
                }
            }
        } catch (SQLException e) {
            result = false;
            logger.log(Level.WARNING, "Couldn't clear group: " + group.getName2(), e);
        }
        return result;
    }

    /**
     *
     * @return <code>true</code> if the table was successfully cleared.
     */
    public boolean clearPhFileTable() {
        // Clears PH_FILE and commits; a -1 count or an SQLException rolls back and gives false.
        boolean success = false;
        try {
            int ret;
            try {
                ret = this.clearPhFileStmt.executeUpdate();
                if (ret != -1) {
                    success = true;
                    connection.commit();
                } else {
                    success = false;
                    connection.rollback();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "Couldn't clear table PH_FILE.", e);
                success = false;
                try {
                    connection.rollback();
                } catch (SQLException e1) {
                    logger.log(Level.WARNING, "", e);
                }
            }

        } finally {
        }
        return success;
    }

    /**
     *
     * @return <code>true</code> if the table was successfully cleared.
     */
    public boolean clearPhSessionTable() {

        // Clears PH_SESSION with the same commit and rollback handling as clearPhFileTable.
        boolean success = false;
        try {
            int ret;
            try {
                ret = this.clearPhSessionStmt.executeUpdate();
                if (ret != -1) {
                    success = true;
                    connection.commit();
                } else {
                    success = false;
                    connection.rollback();
                }
            } catch (SQLException e1) {
                logger.log(Level.WARNING, "Couldn't clear table PH_SESSION.", e1);
                success = false;
                try {
                    connection.rollback();
                } catch (SQLException e2) {
                    logger.log(Level.WARNING, "", e1);
                }
            }

        } finally {
        }
        return success;
    }

    /**
     * Calling shutdown again while closing is set does nothing.
     */
    public void shutdown() {

        if (this.isShuttingDown()) {
            return;
        }
        // The flag is set before the shutdown command, so history writes and hit updates are
        // skipped and several reads return empty results from this point on.
        this.closing = true;
        // SHUTDOWN COMPACT is an HSQLDB command that closes the database after rewriting its files
        // in compacted form.
        String sql = "SHUTDOWN COMPACT";
        this.connection = this.connectionProvider.getConnection();
        Statement stmt = null;
        try {
            stmt = this.connection.createStatement();
            stmt.executeUpdate(sql);
        } catch (SQLException e) {
            logger.log(Level.WARNING, "", e);
            // On failure the flag is cleared again, so the database stays usable and shutdown can
            // be tried once more.
            this.closing = false; //reset
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e1) {
                logger.log(Level.WARNING, "", e1);
            }
        }
    }

    /**
     * Returns the closing flag, which shutdown sets.
     */
    private boolean isShuttingDown() {
        if (closing) {
            return true;
        }
        return false;
    }

    /**
     * groups maps a parent id to an ArrayList of FolderNodes. Each child is added both to the
     * FolderNode model under parentGroup and, as a new ObjectTreeNode, under parent, and then its
     * own children are attached recursively. Example: {"root": [g0, g1], "1": [g1a]} started at
     * the root puts g0 and g1 under the root and g1a under g1. Groups whose parent chain never
     * reaches the starting group are not placed.
     */
    void buildGroupTree(HashMap groups, ObjectTreeNode parent, FolderNode parentGroup) {

        ArrayList vector = (ArrayList) groups.get(parentGroup.getId());
        if (vector == null) {
            return;
        }
        Iterator iterator = vector.iterator();
        while (iterator.hasNext()) {
            FolderNode group = (FolderNode) iterator.next();
            ObjectTreeNode node = new ObjectTreeNode(group);
            parentGroup.add(group);
            parent.add(node);
            // Remembers the tree nodes of the fixed search ("1") and unsorted ("0") groups.
            if (group.getId().equals("1")) {
                searchNode = node;
            } else if (group.getId().equals("0")) {
                unsortedNode = node;
            }

            buildGroupTree(groups, node, group);
        }
    }

    public ArrayList getAllHistorySessions() {
        // Returns an empty list when the statement was never prepared; on an SQLException it
        // returns the sessions read so far and rolls back.
        ArrayList vector = new ArrayList(20);
        ResultSet result = null;
        try {
            this.connection = this.connectionProvider.getConnection();
            if (this.getAllHistorySessionsStmt != null) {
                result = getAllHistorySessionsStmt.executeQuery();
                while (result.next()) {
                    MixingSession session = this.historySessionFromRow(result);
                    if (session != null) {
                        vector.add(session);
                    }
                }
                this.connection.commit();
            }
        } catch (SQLException e1) {
            logger.log(Level.WARNING, "Couldn't getAllHistorySessions ", e1);
            try {
                this.connection.rollback();
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e1);
            }
        } finally {
            try {
                if (result != null) {
                    result.close();
                }

            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }

        }
        return vector;
    }

    private MixingSession historySessionFromRow(ResultSet result) {

        // Maps id, name, date and fgcolor. When a column can't be read, the partly filled session
        // is still returned.
        MixingSession session = new MixingSession();
        try {
            session.setId(result.getString("id"));
            session.setName(result.getString("name"));
            session.setTimestamp(result.getTimestamp("date"));
            session.setColorFromString(result.getString("fgcolor"));
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        }
        return session;
    }

    public ArrayList getAllPlayHistoryFiles() {
        // Runs SELECT_ALL_FA_FILES_FROM_PLAYHISTORY and maps each row through fileFromRow; rows
        // that fail to map are skipped.
        Track2 file;
        ResultSet result = null;
        ArrayList vector = new ArrayList();
        try {
            result = this.selectAllPlayHistoryFilesStmt.executeQuery();
            while (result.next()) {
                file = fileFromRow(result, null);
                if (file != null) {
                    vector.add(file);
                }
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return vector;
    }

    public Track2 fileFromRow(ResultSet result, FolderNode parent) {
        // Maps one archive row to a Track2 and returns null if a required column can't be read.
        // SQL NULL in the integer columns reads as 0 through JDBC's getInt.
        Track2 file = new Track2();
        try {
            file.setId(result.getString("id"));

            file.setArtist(result.getString("artist"));
            file.setTitle(result.getString("title"));
            file.setBpm((result.getDouble("bpm")));
            file.setPath(result.getString("src"));
            file.setAlbum(result.getString("album"));
            file.setVersion(result.getString("version"));
            file.setYear(result.getString("year"));
            file.setGenre(result.getString("genre"));
            file.setComment(result.getString("comment"));
            file.setLength(result.getLong("length"));
            try {
                // group_id exists only in some result sets, such as the file view. Reading an
                // absent column throws an SQLException, which is ignored here, so the same mapper
                // also serves plain FA_FILE rows. A given parent is used as it is.
                if (parent == null) {
                    String str = result.getString("group_id");
                    if (str != null) {
                        file.setParent(this.getGroupById(str));
                    }
                } else {
                    file.setParent(parent);
                }

            } catch (SQLException e) {
                //ignore
            }
            file.setRating(result.getInt("rating"));
            file.setPlayCount(result.getInt("hits"));

            // getObject tells SQL NULL apart from 0.0, so a NULL replay gain leaves the Track2
            // default untouched.
            Object replayGain = result.getObject("replaygain");
            if (replayGain != null) {
                file.setReplayGain(((Double) replayGain).doubleValue());
            }

            file.setTrackNumber(result.getInt("track"));
            file.setBitrate(result.getInt("bitrate"));
            file.setTrackTotal(result.getInt("trackstotal"));
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
            file = null;
        }

        return file;
    }

    /**
     * Returns all files of the archive, optionally sorted, with their cue points
     * and loop ranges loaded.
     *
     * @param sortBy column to sort by, <code>null</code> for no sorting
     * @param sortDir sort direction, <code>ASC</code> if <code>null</code>
     * @return list of Song objects
     */
    public ArrayList getAllFilesOrdered(boolean loadExtraData, boolean setTagValues,
            String sortBy, String sortDir) {

        // sortBy and sortDir are appended to the SQL text as they are, and sortDir defaults to ASC
        // only when a sort column is given. Example: "artist" with a null direction gives "SELECT
        // * FROM FA_FILE ORDER BY artist ASC". Every file gets its loop ranges and cue points
        // loaded, whatever the two boolean flags say.
        ResultSet result = null;
        Statement st = null;
        Track2 file;

        if (sortDir == null) {
            sortDir = "ASC";
        }

        ArrayList groupFiles = new ArrayList();
        // While shutting down, an empty list is returned without a query.
        if (isShuttingDown()) {
            return groupFiles;
        }
        String sql = "SELECT * FROM FA_FILE";

        if (sortBy != null) {
            sql += " ORDER BY " + sortBy + " " + sortDir;
        }
        try {
            st = connection.createStatement();
            result = st.executeQuery(sql);
            while (result.next()) {
                file = fileFromRow(result, null);
                if (file != null) {
                    loadLoopRanges(file);
                    loadCuePoints(file);
                }
                if (file != null) {
                    groupFiles.add(file);
                }
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
            try {
                if (st != null) {
                    st.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return groupFiles;
    }

    /**
     *
     * @param loadExtraData <code>true</code> use heavy weight loading of
     * files including loading cue points of all files.
     * @param pathsOnly if <code>true</code> return file instances only including
     * the src-field.
     * @return a list of Song objects
     */
    public ArrayList getAllFiles(boolean loadExtraData, boolean pathsOnly) {

        // With pathsOnly set, only src is selected, so fileFromRow can't be used; each Track2 is
        // built from its path, and rows whose constructor throws are skipped. Loop ranges and cue
        // points are loaded only when loadExtraData is true. During shutdown the list is empty.
        ArrayList groupFiles = new ArrayList();
        ResultSet result = null;
        Statement st = null;
        Track2 file;
        if (isShuttingDown()) {
            return groupFiles;
        }
        String sql = "SELECT * FROM fa_file";
        if (pathsOnly) {
            sql = "SELECT src FROM fa_file";
        }
        try {
            st = connection.createStatement();
            result = st.executeQuery(sql);
            while (result.next()) {
                if (pathsOnly) {
                    try {
                        file = new Track2(result.getString("src"));
                    } catch (Exception ex) {
                        file = null;
                    }
                } else {
                    file = fileFromRow(result, null);
                }

                if (loadExtraData && file != null) {
                    loadLoopRanges(file);
                    loadCuePoints(file);
                }

                if (file != null) {
                    groupFiles.add(file);
                }
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
            try {
                if (st != null) {
                    st.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return groupFiles;
    }

    /**
     * Loades the cue points of a file.
     *
     * @param file for which the cue points should get loaded
     * @return always <code>false</code>
     */
    public boolean loadCuePoints(Track2 file) {

        // Empties the file's cue point map first, so the result holds exactly the rows stored for
        // this file id. The return value is false whether or not loading worked.
        file.getCuePoints().clear();
        try {
            String sql = "SELECT fa_cue_point.id, fa_cue_point.cuetime FROM fa_file JOIN fa_cue_point ON fa_file.id = fa_cue_point.fa_file_id WHERE fa_file.id=?";

            PreparedStatement pstmt = connection.prepareStatement(sql);
            pstmt.setString(1, file.getId());
            ResultSet res = pstmt.executeQuery();
            while (res.next()) {
                file.putCuePoint(res.getInt("id"), res.getLong("cuetime"));
            }
            res.close();
            pstmt.close();
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        }
        return false;
    }

    private boolean loadLoopRanges(Track2 file) {

        // Adds each stored loop range of the file through putLoopPoint. The result set and
        // statement are closed after the loop and again in the finally block; closing a closed
        // JDBC resource has no effect.
        ResultSet res = null;
        PreparedStatement pstmt = null;
        file.getCuePoints().clear();
        try {
            String sql = "SELECT FA_LOOP_RANGE.id, FA_LOOP_RANGE.loop_in, FA_LOOP_RANGE.loop_out FROM fa_file JOIN FA_LOOP_RANGE ON fa_file.id = FA_LOOP_RANGE.fa_file_id WHERE fa_file.id=?";

            pstmt = connection.prepareStatement(sql);
            pstmt.setString(1, file.getId());
            res = pstmt.executeQuery();
            while (res.next()) {
                file.putLoopPoint(res.getInt("id"), res.getInt("loop_in"), res.getInt("loop_out"));
            }
            res.close();
            pstmt.close();
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            try {
                if (res != null) {
                    res.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
            try {
                if (pstmt != null) {
                    pstmt.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return false;
    }

    /**
     * Get all groups from database.
     *
     * @return <code>java.util.ArrayList</code> containing FileArchiveGroups
     */
    public ArrayList getAllGroups() {

        // Rows are mapped with groupFromRow, so groups keep only their parent ids, which a caller
        // can use to assemble the tree. During shutdown the list is empty.
        FolderNode group;
        ResultSet result = null;
        Statement st = null;
        ArrayList groupFiles = new ArrayList();
        if (isShuttingDown()) {
            return groupFiles;
        }
        String sql = "SELECT * FROM fa_group";
        try {
            st = connection.createStatement();
            result = st.executeQuery(sql);

            while (result.next()) {
                group = groupFromRow(result);
                groupFiles.add(group);
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
            try {
                if (st != null) {
                    st.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return groupFiles;
    }

    /**
     * Get file by src path.
     *
     * @param src path of the file
     * @return the file, <code>null</code> if not found or on error
     */
    public Track2 getFileBySrc(String src) {
        // Uses SELECT_FA_FILE_BY_SRC_WITHOUT_GROUP and maps only the first matching row; it gives
        // null when none matches or the query fails.
        ResultSet result;

        Track2 file = null;
        try {
            selectFileBySrcStmt.setString(1, src);
            result = selectFileBySrcStmt.executeQuery();
            if (result.next()) {
                file = fileFromRow(result, null);
            }
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Couldn't get file by src: " + src, e);
            file = null;
        }
        return file;
    }

    /**
     * Count the files in a group.
     *
     * @param group to get count for
     * @param cascade If <code>true</code>, only count files in subgroups of
     * <code>group</code>.
     * @return nr of files in <code>group</code>, -1 if there was an error.
     */
    public int countFilesInGroup(FolderNode group, boolean cascade) {

        // Returns 0 during shutdown and -1 on an error. With cascade, only links of the direct
        // children count, not the group itself nor deeper levels. Example: A holds 1 file, its
        // child B holds 3 and B's child C holds 2; cascade gives 3 and non-cascade gives 1. A file
        // linked to two children counts twice.
        int ret = -1;
        String sql = null;
        PreparedStatement statement = null;
        ResultSet result = null;

        if (isShuttingDown()) {
            return 0;
        }

        if (cascade) {
            sql = "SELECT COUNT(fa_file_id) AS c FROM FA_FILE_GROUP WHERE fa_group_id IN (SELECT id FROM FA_GROUP WHERE parent_id=?)";
        } else {
            sql = "SELECT COUNT(fa_file_id) AS c FROM FA_FILE_GROUP WHERE fa_group_id=?";
        }
        try {
            statement = connection.prepareStatement(sql);
            statement.setString(1, group.getId());
            result = statement.executeQuery();
            if (result.next()) {
                ret = result.getInt("c");
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e) {
            }
        }
        return ret;
    }

    /**
     * Exact match on genre; each file also gets its cue points. During shutdown the list is empty.
     */
    public ArrayList getFilesByGenre(String genre) {
        Track2 file;
        PreparedStatement statement = null;
        ResultSet result = null;
        ArrayList groupFiles = new ArrayList();
        try {
            if (isShuttingDown()) {
                return groupFiles;
            }
            String sql = "SELECT * FROM FA_FILE WHERE genre=?";
            statement = connection.prepareStatement(sql);
            statement.setString(1, genre);

            result = statement.executeQuery();

            while (result.next()) {
                file = fileFromRow(result, null);
                this.loadCuePoints(file);
                groupFiles.add(file);
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return groupFiles;
    }

    /**
     * Exact match on artist; each file also gets its cue points. During shutdown the list is
     * empty.
     */
    public ArrayList getFilesByArtist(String artist) {
        Track2 file;
        PreparedStatement statement = null;
        ResultSet result = null;
        ArrayList groupFiles = new ArrayList();
        try {
            if (isShuttingDown()) {
                return groupFiles;
            }
            String sql = "SELECT * FROM FA_FILE WHERE artist=?";
            statement = connection.prepareStatement(sql);
            statement.setString(1, artist);
            result = statement.executeQuery();
            while (result.next()) {
                file = fileFromRow(result, null);
                this.loadCuePoints(file);
                groupFiles.add(file);
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return groupFiles;
    }

    /**
     * Exact match on the year string; each file also gets its cue points. During shutdown the list
     * is empty.
     */
    public ArrayList getFilesByYear(String year) {
        Track2 file;
        PreparedStatement statement = null;
        ResultSet result = null;
        ArrayList groupFiles = new ArrayList();
        try {
            if (isShuttingDown()) {
                return groupFiles;
            }
            String sql = "SELECT * FROM FA_FILE WHERE year=?";
            statement = connection.prepareStatement(sql);
            statement.setString(1, year);
            result = statement.executeQuery();
            while (result.next()) {
                file = fileFromRow(result, null);
                this.loadCuePoints(file);
                groupFiles.add(file);
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return groupFiles;
    }

    /**
     * Returns the value of a key.
     *
     * @param key to get value for
     * @return Value of <code>key</code> if such a key exists, else
     * <code>null</code>
     */
    public String getSystemValue(String key) {

        // Gives null for an absent key, for a stored NULL value and for a failing query alike;
        // hasSystemKey tells an absent key apart from a NULL value.
        ResultSet result = null;
        PreparedStatement statement = null;
        String ret = null;
        String sql = "SELECT value FROM FA_SYSTEM WHERE key=?";
        this.connection = this.connectionProvider.getConnection();
        try {
            statement = connection.prepareStatement(sql);
            statement.setString(1, key);
            result = statement.executeQuery();
            if (result.next()) {
                ret = result.getString("value");
            }
        } catch (SQLException ex) {
            logger.log(Level.INFO, "", ex);
            ret = null;
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return ret;
    }

    /**
     * Gets a history session by its id.
     *
     * @param id string identifying the session.
     * @return valid <code>MixingSession</code> instance, or <code>null</code> if
     * not found or in case of an error.
     */
    public MixingSession getHistorySessionById(String id) {
        // Maps only the first matching row through historySessionFromRow; it gives null if none
        // matches or the query fails.
        MixingSession session = null;
        ResultSet result = null;
        try {
            this.getPhSessionByIdStmt.setString(1, id);
            result = getPhSessionByIdStmt.executeQuery();
            if (result.next()) {
                session = this.historySessionFromRow(result);
            }
        } catch (SQLException e) {
            logger.log(Level.WARNING, "", e);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (SQLException e1) {
                logger.log(Level.WARNING, "", e1);
            }
        }
        return session;

    }

    /**
     * Gets an ArrayList with all files of a history session.
     *
     * @param sessionId string identifying the session.
     * @param sortByDate <code>true</code> to order the files by date.
     * @return list of HistoryEntry instances.
     */
    public ArrayList getHistoryFiles(String sessionId, boolean sortByDate) {

        // Returns an empty list during shutdown. Otherwise it picks the date-ordered or the plain
        // prepared statement; both take the session id as their only parameter.
        if (closing) {
            return new ArrayList();
        }
        PreparedStatement statement = null;
        ResultSet result = null;
        ArrayList groupFiles = new ArrayList();
        statement = this.getAllFilesForSessionStmt;
        if (sortByDate) {
            statement = getPhFilesSortedStmt;
        }
        try {
            statement.clearParameters();
            statement.setString(1, sessionId);
            result = statement.executeQuery();
            while (result.next()) {
                HistoryEntry hEntry = this.historyFileFromRow(result);
                if (hEntry != null) {
                    groupFiles.add(hEntry);
                }

            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return groupFiles;
    }

    /**
     * Rows come from a join that holds the archive file columns plus the ph_file_* columns. The
     * file part is mapped by fileFromRow, and a failure reading the history columns leaves those
     * fields unset.
     */
    private HistoryEntry historyFileFromRow(ResultSet result) {
        Track2 file = this.fileFromRow(result, null);
        HistoryEntry entry = new HistoryEntry(file);
        try {
            entry.id = result.getString("ph_file_id");
            entry.timestamp = result.getTimestamp("ph_file_date");
            entry.sessionId = result.getString("ph_file_ph_session_id");
        } catch (SQLException e) {
            logger.log(Level.WARNING, "", e);
        }
        return entry;
    }

    /**
     * All groups that are a child of the provided group.
     *
     * @return ArrayList <code>FileArchiveGroup</code>s
     */
    public ArrayList getChildGroups(String groupId) {
        // Unlike getSubgroups, this keeps the group with id "2" and loads each parent from the
        // database. During shutdown the list is empty.
        ResultSet result;
        ArrayList groups = new ArrayList(4);

        if (isShuttingDown()) {
            return groups;
        }
        FolderNode group;
        try {
            selectUserGroupsByParentStmt.setString(1, groupId);
            result = selectUserGroupsByParentStmt.executeQuery();
            while (result.next()) {
                group = groupFromRowWithParent(result, null);
                groups.add(group);
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        }
        return groups;
    }

    /**
     * Find all files in group.
     *
     * @param group to get the files from
     * @param sortBy fields to sort by
     * @param order asc or desc
     * @return ArrayList of FileArchiveFiles
     */
    public ArrayList searchFilesInGroup(FolderNode group, String sortBy, String order) {
        // The WHERE clause on fa_group_id keeps only rows joined to a link of this group. The
        // group id is placed in quotes inside the SQL text, and sortBy and order are appended as
        // given. During shutdown the list is empty.
        ResultSet result = null;
        ArrayList groupFiles = new ArrayList();
        String sql = "SELECT * FROM FA_FILE AS t1 LEFT JOIN FA_FILE_GROUP AS t2 ON t1.id = t2.fa_file_id WHERE fa_group_id=";
        Statement statement = null;
        Track2 file;
        try {
            if (isShuttingDown()) {
                return groupFiles;
            }
            sql += "'" + group.getId() + "'";
            if (sortBy != null) {
                sql += " ORDER BY " + sortBy;
                if (order != null) {
                    sql += " " + order;
                }
            }
            statement = connection.createStatement();
            result = statement.executeQuery(sql);
            while (result.next()) {
                file = fileFromRow(result, group);
                this.loadCuePoints(file);
                groupFiles.add(file);
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }

        }
        return groupFiles;
    }

    /**
     * Check, if a group has no files.
     *
     * @param group to check
     * @param cascade Seach for files in subgroups of <code>group</code>.
     * @return true if group contains no files, false otherwise
     */
    public boolean isGroupEmpty(FolderNode group, boolean cascade) {
        // "SELECT LIMIT 0 1" is the HSQLDB form for skipping 0 rows and returning at most 1. With
        // cascade, the group itself and its direct children are checked, so one link anywhere
        // there makes it non-empty. A failing query gives false, meaning not empty.
        boolean empty = false;
        String sql = null;
        PreparedStatement pstmt = null;
        ResultSet result = null;
        if (cascade) {
            sql = "SELECT LIMIT 0 1 fa_file_id FROM FA_FILE_GROUP WHERE fa_group_id=? OR fa_group_id IN (SELECT id FROM FA_GROUP WHERE parent_id=?)";
        } else {
            sql = "SELECT LIMIT 0 1 fa_file_id FROM FA_FILE_GROUP WHERE fa_group_id=?";
        }
        try {
            pstmt = connection.prepareStatement(sql);
            pstmt.setString(1, group.getId());
            if (cascade) {
                pstmt.setString(2, group.getId());
            }
            result = pstmt.executeQuery();
            empty = !result.next();
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
            try {
                if (pstmt != null) {
                    pstmt.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return empty;
    }

    /**
     * Remove a file from a group.
     *
     * @param group to remove the file from
     * @param file to remove
     * @return <code>true</code> on success or if an argument is <code>null</code>
     */
    public boolean removeFileFromGroup(FolderNode group, Track2 file) {
        // Null arguments are treated as nothing to do and reported as success.
        if (file == null || group == null) {
            return true;
        }
        try {
            deleteFileFromGroupStmt.clearParameters();
            deleteFileFromGroupStmt.setString(1, file.getId());
            deleteFileFromGroupStmt.setString(2, group.getId());
            int ret = deleteFileFromGroupStmt.executeUpdate();
            // Zero deleted rows, for a file that was not in the group, count as failure.
            if (ret <= 0) {
                logger.warning("Couldn't remove file");
                return false;
            }
            logger.info("Successfully removed file from group <" + group + ">");
            return true;
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Couldn't remove file from group <" + group + ">");
            return false;
        }
    }

    /**
     * Put a file into a new group. Works only, if file is already in DB! Adds
     * only connection to new group.
     *
     * @param group new group
     * @param file file which should be copied
     * @return true if the file was added to group, false otherwise
     */
    public boolean linkFileToGroup(FolderNode group, Track2 file) {

        // Returns true at once when the link exists already; otherwise success requires exactly
        // one inserted row.
        if (isFileInGroup(file, group)) {
            return true;
        }

        boolean success = false;
        try {
            this.insertFaFileGroupStmt.setString(1, file.getId());
            this.insertFaFileGroupStmt.setString(2, group.getId());
            int retVal = this.insertFaFileGroupStmt.executeUpdate();
            if (retVal == 1) {
                success = true;
                logger.finer("File " + file + " inserted to table FA_FILE_GROUP");
            } else {
                success = false;
            }
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Couldn't add file " + file + " to table FA_FILE_GROUP", e);
            success = false;
        }
        return success;
    }

    /**
     * Get all groups of a parent group.
     *
     * @param groupId identifying the group who's children should be returned.
     * @return array containing <code>Playlist</code> instances.
     */
    public ArrayList getGroupsByParentId(String groupId) {
        // Uses SELECT_GROUP_BY_PARENT_ID and loads each group's parent from the database through
        // getGroupById.
        ArrayList groups = new ArrayList(4);
        ResultSet result;
        try {
            selectGroupsByParentStmt.setString(1, groupId);
            result = selectGroupsByParentStmt.executeQuery();
            while (result.next()) {
                FolderNode g = groupFromRowWithParent(result, null);
                groups.add(g);
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        }
        return groups;
    }

    /**
     * Removes an fa_system key.
     *
     * @param key
     * @return <code>true</code> on success.
     */
    public boolean removeSystemKey(String key) {
        // A key whose value reads as null is taken as already removed and reported as success
        // without a delete.
        String value = getSystemValue(key);
        if (value == null) {
            //already deleted
            return true;
        }
        PreparedStatement pstmt = null;
        boolean retVal = false;
        try {
            pstmt = connection.prepareStatement(removeFaSystemSql);
            pstmt.setString(1, key);
            int ret = pstmt.executeUpdate();
            // Success requires at least one deleted row.
            if (ret > 0) {
                retVal = true;
            } else {
                logger.warning("Couldn't remove fa_system key... ret = " + ret);
                retVal = false;
            }
            connection.commit();
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
            retVal = false;
        } finally {
            try {
                if (pstmt != null) {
                    pstmt.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return retVal;
    }

    /**
     * Remove a list of files from a group.
     *
     * @param group to remove the files from
     * @param files files to remove
     * @return <code>true</code> on success, <code>false</code> otherwise.
     */
    public boolean removeFilesFromGroup(FolderNode group, Track2[] files) {

        // An empty or null file array, or a null group, is refused with false.
        if (files == null || files.length == 0 || group == null) {
            return false;
        }

        String groupId = group.getId();
        // Builds a quoted, comma-separated id list; files with ids a and b give "'a','b'", and the
        // group id is bound as the one parameter.
        StringBuffer filesList = new StringBuffer(files.length);
        Track2 song;
        int i = 0;
        for (Track2 file : files) {
            song = file;
            filesList.append("'");
            filesList.append(song.getId());
            filesList.append("'");
            if (i + 1 < files.length) {
                filesList.append(",");
            }
            i++;
        }
        String sql = "DELETE FROM FA_FILE_GROUP WHERE fa_group_id=? AND fa_file_id IN (" + filesList + ")";
        try {
            deleteFilesFromGroupStmt = this.connection.prepareStatement(sql);
            deleteFilesFromGroupStmt.setString(1, groupId);
            int ret = deleteFilesFromGroupStmt.executeUpdate();
            // The number of deleted rows must equal the array length. A file not linked to the
            // group, or an id given twice, gives false, while the deletions already made stay.
            if (ret != files.length) {
                logger.warning("Couldn't remove all files. removes files: " + ret);
                return false;
            } else {
                logger.info("Successfully removed all " + ret + " files from group <" + group + ">");
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Couldn't remove files from group <" + group + ">");
            return false;
        }
        return true;
    }

    public boolean removeHistorySession(String sessionId) {

        // The session's PH_FILE rows are deleted before its PH_SESSION row.
        boolean success = true;
        try {
            this.deletePhFilesBySessionStmt.clearParameters();
            deletePhFilesBySessionStmt.setString(1, sessionId);
            if (this.deletePhFilesBySessionStmt.executeUpdate() != -1) {
                success = success & true;
            } else {
                success = false;
            }
        } catch (SQLException e1) {
            logger.log(Level.WARNING, "Couldn't delete files from PH_Session " + sessionId, e1);
        }
        try {
            this.deletePhSessionStmt.clearParameters();
            this.deletePhSessionStmt.setString(1, sessionId);
            if (this.deletePhSessionStmt.executeUpdate() != -1) {
                success = success & true;
            } else {
                success = false;
            }
        } catch (SQLException e1) {
            logger.log(Level.WARNING, "PH-Session " + sessionId + " couldn't be removed from table PH_SESSION.", e1);
        }
        return success;
    }

    /**
     * Replace all occurences of <code>old</code> in filepath fields with
     * <code>new</code>. Escaping will not be executed!
     *
     * @param old string to replace
     * @param nnew string to replace with.
     * @return <code>true</code> on success, <code>false</code> otherwise
     */
    public boolean replaceFilePath(String old, String nnew) {
        // Example: old "C:/Music" and new "D:/Music" turn the src "C:/Music/a.mp3" into
        // "D:/Music/a.mp3". The result is true only when at least one row changed.
        String sql = String.format("UPDATE FA_FILE SET src= REPLACE(src,'%s','%s');", old, nnew);
        boolean success = false;
        Statement statement = null;
        try {
            statement = this.connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            int ret = statement.executeUpdate(sql);
            if (ret > 0) {
                success = true;
            }
        } catch (SQLException e) {
            logger.log(Level.WARNING, "", e);
            success = false;
        } finally {

            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e1) {
                logger.log(Level.WARNING, "", e1);
            }
        }
        return success;
    }

    /**
     * Replace all occurences of <code>old</code> in group path fields with
     * <code>new</code>. Escaping will not be executed!
     *
     * @param old string to replace
     * @param nnew string to replace with.
     * @return <code>true</code> on success, <code>false</code> otherwise
     */
    public boolean replaceGroupPath(String old, String nnew) {
        // Same replacement as replaceFilePath, applied to the icon path column of FA_GROUP; it is
        // true only when at least one row changed.
        String sql = "UPDATE FA_GROUP SET path = REPLACE(path,'" + old + "','" + nnew + "')";
        boolean success = false;
        Statement statement = null;
        try {
            statement = this.connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            int ret = statement.executeUpdate(sql);
            if (ret > 0) {
                success = true;
            }
        } catch (SQLException e) {
            logger.log(Level.WARNING, "", e);
            success = false;
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e1) {
                logger.log(Level.WARNING, "", e1);
            }
        }
        return success;
    }

    /**
     * Reset the hits col of all files.
     *
     * @return <code>true</code> on success
     */
    public boolean resetHits() {
        // Runs RESET_HITS once; any update count other than -1 is success.
        try {
            int ret = resetHitsStmt.executeUpdate();
            if (ret != -1) {
                logger.info("Column Hits in FileArchive successfully reseted.");
                return true;
            }
            logger.warning("Couldn't reset column Hits in FileArchive");
            return false;
        } catch (SQLException e) {
            logger.log(Level.WARNING, "Couldn't reset column Hits in FileArchive", e);
            return false;
        }
    }

    /**
     * True when a row for the key exists, even with a NULL value, for which getSystemValue gives
     * null.
     */
    public boolean hasSystemKey(String key) {
        PreparedStatement pstmt = null;
        ResultSet res = null;
        boolean ret = false;
        try {
            pstmt = connection.prepareStatement("SELECT value FROM FA_SYSTEM WHERE key=?");
            pstmt.setString(1, key);
            res = pstmt.executeQuery();
            ret = res.next();
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
            ret = false;
        } finally {
            try {
                if (res != null) {
                    res.close();
                }
            } catch (SQLException e1) {
                logger.log(Level.WARNING, "", e1);
            }

            try {
                if (pstmt != null) {
                    pstmt.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return ret;
    }

    /**
     * Store a system value.
     *
     * @param key of to store
     * @param value associated with the key
     * @return <code>true</code> on success
     */
    boolean updateSystemValue(String key, String value) {
        // Binds key, value and key again, in the order UPDATE_FA_SYSTEM expects. An absent key
        // updates no row and gives false, so new keys need storeSystemKey.
        boolean success = false;

        PreparedStatement pstmt = null;
        try {
            pstmt = connection.prepareStatement(updateFaSystemSql);
            pstmt.setString(1, key);
            pstmt.setString(2, value);
            pstmt.setString(3, key);
            int ret = pstmt.executeUpdate();

            if (ret <= 0) {
                success = false;
                logger.warning("Couldn't store fa_system value...");
            } else {
                success = true;
            }
            connection.commit();
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
            success = false;
        } finally {
            try {
                if (pstmt != null) {
                    pstmt.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return success;
    }

    /**
     * Store a system value.
     *
     * @param key of to store
     * @param value associated with the key
     * @return <code>true</code> on success
     */
    boolean storeSystemKey(String key, String value) {
        // Inserts a new key/value row and commits; success needs at least one inserted row.
        boolean success = false;

        PreparedStatement pstmt = null;
        try {
            pstmt = connection.prepareStatement(insertFaSystemSql);
            pstmt.setString(1, key);
            pstmt.setString(2, value);
            int ret = pstmt.executeUpdate();
            if (ret <= 0) {
                success = false;
                logger.warning("Couldn't store fa_system key " + key);
            } else {
                success = true;
            }
            connection.commit();
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
            success = false;
        } finally {
            try {
                if (pstmt != null) {
                    pstmt.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return success;
    }

    /**
     * Searches for files matching the given tag values in DB. If found, they are
     * linked to a new subgroup of the search group.
     *
     * @param di
     * @param orSearch
     * @return the new search result group, <code>null</code> if nothing was
     * searched for or nothing was found
     */
    public FolderNode searchFiles(TagValues di, boolean orSearch) {
        // Builds one SQL query from the tag values, creates a new group under the search group
        // "1", links every matching file to it and returns it. When nothing matches, the group is
        // deleted again and null is returned.
        FolderNode searchGroup;
        // The query excludes rows whose group id starts with "1.", the prefix this method gives to
        // its own result groups, so files reached only through earlier search results are not
        // found again.
        StringBuffer query = new StringBuffer("SELECT DISTINCT(*) FROM FA_FILE_VIEW WHERE group_id NOT LIKE '1.%' AND (");
        StringBuffer title = new StringBuffer();
        int count = 0;
        String[] columns = new String[]{"artist", "title", "version", "comment", "album", "src", "genre"};

        String operator = " AND ";
        String likeClause;
        String searchString;
        if (orSearch) {
            operator = " OR ";
        }

        // Full-text search tests all seven columns joined by OR. Example: "ab" gives "artist LIKE
        // '%ab%' OR title LIKE '%ab%' … OR genre LIKE '%ab%');". A term in double quotes, such as
        // "\"ab\"", gives LIKE 'ab', an exact match without wildcards. count ends at 7.
        if (di.fullText != null && di.fullText.length() > 0) {
            // do full text search if there is something in title field     
            logger.info("Do full text search");
            searchString = di.fullText;
            title.append(searchString);
            for (int i = 0; i < columns.length; i++) {
                query.append(columns[i]);
                if (searchString.length() > 1//this has 2 do with exact search characters " " at begin and end.
                        && searchString.startsWith("\"") && searchString.endsWith("\"")) {
                    String help = searchString.substring(1);
                    help = help.substring(0, help.length() - 1);
                    likeClause = " LIKE '" + help.replaceAll("'", "''") + "'";
                } else {
                    // Single quotes are doubled, as SQL literals need; O'Neil becomes O''Neil.
                    likeClause = " LIKE '%" + searchString.replaceAll("'", "''") + "%" + "'";
                }
                query.append(likeClause);
                if (i + 1 < columns.length) {
                    query.append(" OR ");
                }
                count++;
            }
            query.append(");");
        } else {

            // Each non-empty text field adds "column LIKE '%value%'" followed by the operator, and
            // its value to the group title.
            if (appendLikeClause(query, "artist", di.artist, operator)) {
                title.append(di.artist + " ");
                count++;
            }

            if (appendLikeClause(query, "title", di.title, operator)) {
                title.append(di.title + " ");
                count++;
            }

            if (appendLikeClause(query, "album", di.album, operator)) {
                title.append(di.album + " ");
                count++;
            }

            // Year, BPM and rating bounds are added to the title here and to the query further
            // below.
            if (di.yearFrom != null) {
                title.append(di.yearFrom + " ");
                count++;
            }

            if (di.yearTo != null) {
                title.append(di.yearTo + " ");
                count++;
            }

            if (appendLikeClause(query, "genre", di.genre, operator)) {
                title.append(di.genre + " ");
                count++;
            }

            if (appendLikeClause(query, "comment", di.comment, operator)) {
                title.append(di.comment + " ");
                count++;
            }

            if (di.bpmFrom != null) {
                title.append(di.bpmFrom + " ");
                count++;
            }

            if (di.bpmTo != null) {
                title.append(di.bpmTo + " ");
                count++;
            }

            if (di.ratingFrom != null) {
                title.append(di.ratingFrom + " ");
                count++;
            }

            if (di.ratingTo != null) {
                title.append(di.ratingTo + " ");
                count++;
            }

            // The year filter uses yearFrom and yearTo. Rows with year 0 are excluded as unset.
            // Example: from 1990 with no upper bound and AND gives " year!=0 AND year >= 1990 AND
            // ".
            Integer minTrackNr = di.yearFrom;
            Integer maxTrackNr = di.yearTo;

            if (minTrackNr != null && maxTrackNr == null) {
                count++;
                query.append(" year!=0 AND year >= " + minTrackNr + operator);
            } else if (minTrackNr == null && maxTrackNr != null) {
                count++;
                query.append(" year !=0 AND year <= " + maxTrackNr + operator);
            } else if (minTrackNr != null && maxTrackNr != null) {
                count++;
                query.append(" (year !=0 AND year >= " + minTrackNr + " AND year <= " + maxTrackNr + ")" + operator);
            }

            // BPM bounds follow the same pattern, with 0 read as unset.
            Double minBpm = di.bpmFrom;
            Double maxBpm = di.bpmTo;

            if (minBpm != null && maxBpm == null) {
                count++;
                query.append(" bpm!=0 AND bpm >= " + minBpm + operator);
            } else if (minBpm == null && maxBpm != null) {
                count++;
                query.append(" bpm !=0 AND bpm <= " + maxBpm + operator);
            } else if (minBpm != null && maxBpm != null) {
                count++;
                query.append(" (bpm !=0 AND bpm >= " + minBpm + " AND bpm <= " + maxBpm + ")" + operator);
            }

            // Rating bounds follow the same pattern, with 0 read as unset.
            Integer minRating = di.ratingFrom;
            Integer maxRating = di.ratingTo;

            if (minRating != null && maxRating == null) {
                count++;
                query.append(" rating!=0 AND rating >= " + minRating + operator);
            } else if (minRating == null && maxRating != null) {
                count++;
                query.append(" rating !=0 AND rating <= " + maxRating + operator);
            } else if (minRating != null && maxRating != null) {
                count++;
                query.append(" (rating !=0 AND rating >= " + minRating + " AND rating <= " + maxRating + ")" + operator);
            }
            // The filename is matched against the src column.
            if (appendLikeClause(query, "src", di.filename, operator)) {
                title.append(di.filename + " ");
                count++;
            }

            // Every clause ends with the operator, so the last one is cut off. Example: "artist
            // LIKE '%a%' AND " becomes "artist LIKE '%a%'".
            if (count > 0) {
                // remove the trailing operator
                int operatorIndex = query.lastIndexOf(operator);
                query.delete(operatorIndex, operatorIndex + operator.length());
            }
            query.append(");");
        } // end else if title == null || title == 0

        // Without any criterion, no group is created and null is returned.
        if (count <= 0) {
            return null;
        }

        // Without any title text, the localized search label is used as the group name.
        if (title.length() == 0) {
            title.append(Localizer.getInstance().getString("filearchive/search/label"));
        }

        searchGroup = new FolderNode(title.toString());
        // The result group's id gets the "1." prefix, and the group is stored under the search
        // group and attached to it in memory before the query runs.
        searchGroup.setId("1." + searchGroup.getId());

        this.addSubgroup(this.getSearchGroup(), searchGroup);

        ResultSet res = null;
        boolean groupEmpty = true; // group is empty, if there are no files	
        Statement statement = null;
        try {
            statement = this.connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            res = statement.executeQuery(query.toString());
            // Each hit is linked to the result group; linkFileToGroup skips files already linked.
            while (res.next()) {
                this.linkFileToGroup(searchGroup, fileFromRow(res, searchGroup));
                groupEmpty = false;
            }
            // A search with no hits deletes its group again. After an SQLException, the group is
            // kept and returned.
            if (groupEmpty) {
                this.removeGroup(searchGroup);
                searchGroup = null; // set return param to null
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Search-Query: " + query, ex);
        } finally {
            try {
                if (res != null) {
                    res.close();
                }
            } catch (SQLException e1) {
                logger.log(Level.WARNING, "", e1);
            }
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return searchGroup;
    }

    /**
     * Appends "column LIKE '%value%'" plus the operator and returns true. For a null or empty
     * value it appends nothing and returns false. Single quotes are doubled: O'Neil gives
     * '%O''Neil%'.
     */
    private static boolean appendLikeClause(StringBuffer query,
            String columnName, String value, String operator) {
        if (value != null && value.length() > 0) {
            query.append(columnName);
            query.append(" LIKE '");
            query.append("%");
            query.append(value.replaceAll("'", "''"));
            query.append("%");
            query.append("'");
            query.append(operator);
            return true;
        }
        return false;
    }

    /**
     * Add a group.
     *
     * @param parent group, where the <code>group</code> will be added
     * @param group which to add as new subgroup of <code>parent</code>
     */
    public boolean addSubgroup(FolderNode parent, FolderNode group) {

        // Prepares a fresh insert statement into the shared insertGroupStmt field and closes it in
        // the finally block. It binds group id, name, parent id, the parent's colour and the
        // group's icon name. Only after a successful insert is the group attached to the parent in
        // memory; it then commits, and rolls back after an SQLException.
        boolean success = false;
        try {
            this.connection = this.connectionProvider.getConnection();
            insertGroupStmt = connection.prepareStatement(insertGroupSql);
            insertGroupStmt.setString(1, group.getId());
            insertGroupStmt.setString(2, group.getName2());
            insertGroupStmt.setString(3, parent.getId());
            insertGroupStmt.setString(4, parent.getColorString());
            insertGroupStmt.setString(5, group.getIconName());
            if (insertGroupStmt.executeUpdate() != -1) {
                success = true;
                parent.addChild((TreeItem) group);
                logger.info("Add subgroup '" + group.getName2() + "' to group '" + parent.getName2() + "'");
            } else {
                success = false;
                logger.warning("Couldn't insert group = " + group.getName2() + " to db");
            }
            connection.commit();
        } catch (SQLException e1) {
            logger.log(Level.WARNING, "Couldn't insert fileArchiveGroup", e1);
            success = false;
            try {
                this.connection.rollback();
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e1);
            }
        } finally {
            try {
                if (insertGroupStmt != null) {
                    insertGroupStmt.close();
                }
            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return success;
    }

    /**
     * Store new number of hits of a file in db. Don't increase hits in instance.
     *
     * @param file to update to db
     * @return <code>true</code> on success
     */
    public boolean updateHits(Track2 file) {

        // don't write to disc while we close
        if (isShuttingDown()) {
            // The existing check returns success without writing while the database is closing.
            return true;
        }

        // Writes play count and length together, keyed by file id; any update count other than -1
        // is success.
        try {
            updateFileHitsStmt.clearParameters();
            updateFileHitsStmt.setInt(1, file.getPlayCount());
            updateFileHitsStmt.setLong(2, file.getLength());
            updateFileHitsStmt.setString(3, file.getId());
            if (updateFileHitsStmt.executeUpdate() != -1) {
                logger.info("File hits and length successfully updated. File: " + file + " - Hits: " + file.getPlayCount() + " Length: " + file.getLength());
                return true;
            }
            logger.warning("Couln't update file hits of file " + file + " - Hits: " + file.getPlayCount() + " Length: " + file.getLength());
            return false;
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Couln't update file hits of file " + file + " - Hits: " + file.getPlayCount() + " Length: " + file.getLength(), ex);
            return false;
        }
    }

    /**
     * Binds the file id first and again as parameter 18, and the 16 tag columns between them, in
     * the order UPDATE_FA_FILE expects. It returns false for -1 or an SQLException.
     */
    public boolean updateFile(Track2 file) {
        boolean success = false;
        try {
            updateFileStmt.setString(1, file.getId());
            updateFileStmt.setString(2, file.getPath());
            updateFileStmt.setString(3, file.getArtist());
            updateFileStmt.setString(4, file.getTitle());
            updateFileStmt.setDouble(5, file.getBpm());
            updateFileStmt.setString(6, file.getAlbum());
            updateFileStmt.setString(7, file.getVersion());
            updateFileStmt.setString(8, file.getYear());
            updateFileStmt.setString(9, file.getGenre());
            updateFileStmt.setString(10, file.getComment());
            updateFileStmt.setLong(11, file.getLength());
            updateFileStmt.setInt(12, file.getRating());
            updateFileStmt.setInt(13, file.getPlayCount());
            updateFileStmt.setDouble(14, file.getReplayGain());
            updateFileStmt.setInt(15, file.getTrackNumber());
            updateFileStmt.setInt(16, file.getBitrate());
            updateFileStmt.setInt(17, file.getTrackTotal());
            updateFileStmt.setString(18, file.getId());
            int ret = updateFileStmt.executeUpdate();
            if (ret != -1) {
                success = true;
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Couldn't update file: ", ex);
        }
        return success;
    }

    /**
     * Store new bpm of a file in db. Don't edit bpm in instance.
     *
     * @param file to update to db
     * @return <code>true</code> on success
     */
    public boolean updateBpm(Track2 file) {

        // Writes only the BPM column, keyed by file id; any count other than -1 is success.
        try {
            updateBpmStmt.setDouble(1, file.getBpm());
            updateBpmStmt.setString(2, file.getId());
            if (updateBpmStmt.executeUpdate() != -1) {
                logger.fine("File-BPM successfully updated. File: " + file + " - BPM: " + file.getBpm());
                return true;
            }
            logger.warning("Couln't update BPM of file " + file + " - BPM: " + file.getBpm());
            return false;
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Couln't update BPM of file " + file + " - BPM: " + file.getBpm(), ex);
            return false;
        }
    }

    /**
     * Store new replay-gain of a file in db. Don't edit RG in instance.
     *
     * @param file to update to db
     * @return <code>true</code> on success
     */
    public boolean updateReplayGain(Track2 file) {

        // Writes only the replay-gain column, keyed by file id; any count other than -1 is
        // success.
        try {
            updateReplayGainStmt.setDouble(1, file.getReplayGain());
            updateReplayGainStmt.setString(2, file.getId());
            if (updateReplayGainStmt.executeUpdate() != -1) {
                logger.fine("File-ReplayGain successfully updated. File: "
                        + file + " - ReplayGain: " + file.getReplayGain());
                return true;
            }
            logger.warning("Couln't update replaygain of file "
                    + file + " - replaygain: " + file.getReplayGain());
            return false;
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Couln't update replaygain of file "
                    + file + " - replaygain: " + file.getReplayGain(), ex);
            return false;
        }
    }

    /**
     * Update Node in database.
     *
     * @return <code>true</code> on success
     */
    public boolean updateGroup(FolderNode group) {
        // A null group is treated as nothing to do and reported as success.
        if (group == null) {
            return true;
        }
        boolean success = false;
        try {
            // Binds id, name, parent id (null when absent), colour, icon name and the id again for
            // the WHERE clause of UPDATE_FA_GROUP.
            updateGroupStmt.setString(1, group.getId());
            updateGroupStmt.setString(2, group.getName2());
            if (group.getParentId() != null) {
                updateGroupStmt.setString(3, group.getParentId());
            } else {
                updateGroupStmt.setString(3, null);
            }
            updateGroupStmt.setString(4, group.getColorString());
            updateGroupStmt.setString(5, group.getIconName());
            updateGroupStmt.setString(6, group.getId());
            int ret = updateGroupStmt.executeUpdate();
            if (ret != -1) {
                success = true;
                logger.info("Group " + group.getName2() + " updated to db.");
            } else {
                success = false;
                logger.warning("Couldn't update group = " + group.getName2() + " in db");
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        }
        return success;
    }

    /**
     * Update history-session in database.
     *
     * @return <code>true</code> on success
     */
    public boolean updateHistorySession(MixingSession session) {
        // A null session is treated as nothing to do and reported as success. Otherwise it binds
        // id, name, timestamp, colour and the id again for the WHERE clause.
        if (session == null) {
            return true;
        }
        boolean success = false;
        try {
            updatePhSessionStmt.setString(1, session.getId());
            updatePhSessionStmt.setString(2, session.getName2());
            updatePhSessionStmt.setTimestamp(3, session.getTimestamp());
            updatePhSessionStmt.setString(4, session.getColorString());
            updatePhSessionStmt.setString(5, session.getId());
            int ret = updatePhSessionStmt.executeUpdate();
            if (ret != -1) {
                success = true;
                logger.info("PH-Session " + session.getName2() + " updated to db.");
            } else {
                success = false;
                logger.warning("Couldn't update PH-Session = " + session.getName2() + " in db");
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "", ex);
        }
        return success;
    }

    /**
     * Delete files from database, that are not in a group.
     *
     * @return number of files removed, negativ value if there was an error
     */
    public int removeFilesWithoutGroup() {
        // Runs REMOVE_FILES_WITHOUT_GROUP and returns the number of deleted rows, or -1 after an
        // SQLException.
        int nrOfRows = -1;
        Statement statement = null;
        try {
            statement = this.connection.createStatement();
            nrOfRows = statement.executeUpdate(removeFilesWithoutGroupSql);
            if (nrOfRows >= 0) {
                logger.info("Removed " + nrOfRows + " files without group.");
            } else {
                logger.warning("Failed removing files without group from DB");
            }
        } catch (SQLException sqlex) {
            logger.log(Level.WARNING, "Failed removing files without group from DB", sqlex);
        }
        return nrOfRows;
    }

    /**
     * Count the fa-groups.
     *
     * @return <code>-1</code> on error, else nr of groups.
     */
    public int countGroups() {
        // Counts every group row, the three default groups included; it gives -1 if the count
        // can't be read.
        int numberOfGroups = -1;
        Statement statement = null;
        ResultSet res = null;
        String sql = "SELECT COUNT(id) FROM fa_group";
        try {
            statement = this.connection.createStatement();
            res = statement.executeQuery(sql);
            if (res.next()) {
                numberOfGroups = res.getInt(1);
            }
        } catch (SQLException sqlex) {
            logger.log(Level.WARNING, "Couldn't read count of fa_groups", sqlex);
        } finally {
            try {
                if (res != null) {
                    res.close();
                }
            } catch (SQLException e1) {
                logger.log(Level.WARNING, "", e1);
            }
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e1) {
                logger.log(Level.WARNING, "", e1);
            }
        }
        return numberOfGroups;
    }

    /**
     * Count all files in fa_file table.
     *
     * @return <code>-1</code> in case of a database error, else nr of files
     */
    public int countAllFiles() {
        // Counts every FA_FILE row, linked or not; it gives -1 after a database error.
        int nFiles = -1;
        Statement statement = null;
        ResultSet result = null;
        String sql = "SELECT COUNT(id) FROM FA_FILE";
        try {
            statement = connection.createStatement();
            result = statement.executeQuery(sql);
            if (result.next()) {
                nFiles = result.getInt(1);
            }
        } catch (SQLException ex) {
            logger.log(Level.WARNING, "Couldn't read nr of files", ex);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }

            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
            try {
                if (statement != null) {
                    statement.close();
                }

            } catch (SQLException e) {
                logger.log(Level.WARNING, "", e);
            }
        }
        return nFiles;
    }

}
