/*
 * Names the program's modules, each declared with a display label such as "FileArchive".
 */
package solvato;

/**
 * Available program modules.
 */
public enum ModuleType {
    GUI("GUI"), MIXER("Mixer"), SOUNDPLAYER("SoundPlayer"),
    SAMPLEPLAYER("SamplePlayer"), MIDI("MIDI"), SPECIAL("Special"),
    FILEARCHIVE("FileArchive"), PLAYLIST("PlayList");

    private ModuleType(String label) {
    }
}
