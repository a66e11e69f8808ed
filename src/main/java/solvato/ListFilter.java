/*
 * Narrows the library's displayed track order, model.sortedIndices, as the user types a search.
 * Typing a single letter in column 0 swaps in a list built in advance for that letter. Other
 * inserts narrow the current list by each whitespace-separated token, matching title or artist
 * without regard to case. Each inserted result is cached in the typeahead, and deletions reuse a
 * cached result or rebuild from the column's playlist.
 */
package solvato;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;

import solvato.itunes.Track;

public class ListFilter {

    /**
     * Slot i holds an Integer[] of track indices whose title or artist contains letter 'a'+i in
     * either case. Slots stay null if the library had no track list when the index was built.
     */
    public Object []letterMatches;
    public Library model;
    public TypeaheadCache typeahead;
    /**
     * Chooses which playlist refreshFilter resets from; only column 0 allows the one-letter
     * shortcut.
     */
    public int column;

    public ListFilter() { 
    }

    public static void bindEnterKey(JComponent comp, int direction) {
    	InputMap input = comp.getInputMap();
    	ActionMap actions = comp.getActionMap();

    	// A new key object is used on each call, so each call binds plain Enter to a fresh
    	// EnterKeyAction in the component's focused input map.
    	Object key = new Object();
    	KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
    	Action action = new EnterKeyAction(comp, KeyEvent.VK_ENTER);
    	input.put(stroke, key);
    	actions.put(key, action);
    }
    
    public ListFilter(Library modelFilter) {
    	super();
    	letterMatches = new Object[26];
    	model = modelFilter;
    	// The letter index is built only here, so later track changes show up only after another
    	// buildLetterIndex call.
    	buildLetterIndex();
    	typeahead = new TypeaheadCache(this, 20);
    }

    // for each letter a-z, collect the tracks whose title or artist contains it
    public void buildLetterIndex() {
    	int index = 0;
    	Vector alpha = new Vector();
    	ArrayList tracks = model.tracks;
    	if(tracks == null) return;
    	for(int i=0; i<26; i++) {
    		// 97 and 65 are ASCII 'a' and 'A', so i=2 checks 'c' and 'C'.
    		char letter = (char)(97+i);
    		char LETTER = (char)(65+i);
    		for(int n=0; n<tracks.size(); n++) {
    			if(model.playlists.size() > 0) {
    				ArrayList list = ((Playlist) model.playlists.get(0)).getTracks();
    				// When the first playlist has entries, tracks are visited in that playlist's
    				// order.
    				if(list.size() > 0) index = (Integer) list.get(n);
    			}
    			// The else-if chain adds a track at most once per letter, even when several fields
    			// match.
    			if(((Track) tracks.get(index)).title.indexOf(letter) >= 0) {
    				alpha.addElement(new Integer(index));
    			} else if(((Track) tracks.get(index)).title.indexOf(LETTER) >= 0) {
    				alpha.addElement(new Integer(index));
    			} else if(((Track) tracks.get(index)).artist.indexOf(letter) >= 0) {
    				alpha.addElement(new Integer(index));
    			} else if(((Track) tracks.get(index)).artist.indexOf(LETTER) >= 0) {
    				alpha.addElement(new Integer(index));
    			}
    		}
    		Integer[] indices = new Integer[alpha.size()];
    		for(int n=0; n<alpha.size(); n++) {
    			indices[n] = ((Integer)alpha.elementAt(n)).intValue();
    		}
    		letterMatches[i] = indices;
    		alpha.removeAllElements();
    	}
    }

    public void setColumn(int colIndex) {
    	this.column = colIndex;
    	refreshFilter();
    }
    
    public void refreshFilter() {
    	// If no playlist exists at this column index, sortedIndices is left as it is.
    	if( model.playlists.size() > column ) { 
    		ArrayList list = ((Playlist) model.playlists.get(column)).getTracks();
    		model.sortedIndices = (Integer[])list.toArray(new Integer[list.size()]);
    	}
    }

    public void handleTextChange(DocumentEvent event, String search) {
    	if( event.getType() == DocumentEvent.EventType.INSERT ) {
    		if(search.length() == 1) {
    			if(column == 0) {
    				char c = search.toLowerCase().charAt(0);
    				if(c >= 'a' && c <= 'z') {
    					int index = c - 'a';
    					// Example: typing 'B' gives index 1, so the 'b' list replaces the view
    					// without scanning any tracks.
    					model.sortedIndices = (Integer[])letterMatches[index];
    				} else {
    					filterByText(search);
    				}
    			} else {
    				filterByText(search);
    			}
    		} else {
    			// Longer text narrows the already filtered sortedIndices, not the full playlist,
    			// and every token must match. For example, "love song" keeps only tracks
    			// containing both words in title or artist.
    			StringTokenizer st = new StringTokenizer(search);
    			filterByTokens(st);
    		}
    		// The cache key is the whole search text, so a later deletion back to this text can
    		// reuse the result.
    		typeahead.store(search, model.sortedIndices);
    	} else {
    		if(search.length() == 0) {
    			refreshFilter();
    		} else {
    			Object indices = typeahead.lookup(search);
    			if(indices != null) {
    				model.sortedIndices = (Integer[])indices;
    			} else {
    				// With no cached result, the view restarts from the column's playlist order
    				// and every token is applied again.
    				refreshFilter();
    				StringTokenizer st = new StringTokenizer(search);
    				filterByTokens(st);
    			}
    		}
    	}
    }

    public void filterByText(String search) {
    	// The existing order is kept, and no match gives an empty array, not null.
    	Vector vec = new Vector(model.sortedIndices.length);
    	search = search.toLowerCase();
    	for(int i=0; i<model.sortedIndices.length; i++) {
    		int index = model.sortedIndices[i];
    		if((((Track) model.tracks.get(index)).title.toLowerCase().indexOf(search)) >= 0) {
    			vec.addElement(new Integer(index));
    		} else if((((Track) model.tracks.get(index)).artist.toLowerCase().indexOf(search)) >= 0) {
    			vec.addElement(new Integer(index));
    		}
    	}
    	Integer[] indices = new Integer[vec.size()];
    	for(int i=0; i<vec.size(); i++) {
    		indices[i] = ((Integer)vec.elementAt(i)).intValue();
    	}
    	model.sortedIndices = indices;
    }

    public void filterByTokens(StringTokenizer st) {
    	int n = st.countTokens();
    	for(int i=0; i<n; i++) {
    		String token = st.nextToken();
    		filterByText(token);
    	}
    }

}
