package solvato;

/**
 * A change the synchronisation of the file archive with the hard disk makes; carried out by
 * {@link FileArchiveSyncWorker}.
 */
abstract class SyncAction {
}
