package solvato;

import java.io.File;
import java.util.ArrayList;

public abstract class PlaylistModel extends ObservableModel {

	abstract public boolean removeTracks(ArrayList list);

	abstract public boolean addAudioFiles(File file, boolean recursive);

	abstract public boolean addTrack(Track track);

	abstract public boolean clearTracks();

	abstract public boolean clearDatabase();

	abstract public boolean containsTrack(Track track);

	abstract public boolean containsItem(Track2 playlistItem);

	abstract public ArrayList getTracks();

	abstract public int getSize();

	abstract public int getPlayerId();

	abstract public void reconnect();

	abstract public void removeTrack(Track track);

	abstract public boolean removeItem(Track2 playlistItem);

	abstract public void saveFile(File playListFile);

	abstract public void insertTrack(Track track, int position);

	abstract public void insertTracks(ArrayList list, int position);

	abstract public boolean moveTrack(int from, int to);

	abstract public void saveToDatabase();

	abstract public void shuffle();

}
