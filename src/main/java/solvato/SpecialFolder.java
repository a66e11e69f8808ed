/*
 * Named folder constants, each holding an integer id in the public folderId field.
 */
package solvato;

public enum SpecialFolder {
	CSIDL_APPDATA("  Application Data", 0x001A),
	CSIDL_CDBURN_AREA("CD Burning",0x003B),
	CSIDL_PROGRAM_FILES("Program Files", 0x0026),
	CSIDL_MYMUSIC("My Music", 0x000D),
	CSIDL_MYPICTURES("My Pictures", 0x0027);

	
	SpecialFolder(String n, int id) {
		folderId = id;
	}
	

	public int folderId;
}
