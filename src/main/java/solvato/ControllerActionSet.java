package solvato;

import javax.sound.midi.Receiver;

/**
 * Console action set that passes channel 1 to ConsoleActionMapper, whatever channel the caller
 * asks for.
 */
public final class ControllerActionSet extends ConsoleActionMapper {

    public ControllerActionSet(Receiver receiver, int midiChannel) {
        // the channel argument is ignored, channel 1 is always used
        super(receiver, 1);
    }

    /**
     * Registers every default console action in one fixed pass. Nothing here is conditional, so
     * every instance gets the full set. The class and this method are final, so no subclass can
     * change it.
     */
    @Override
    protected final void createDefaultActions() {

            _play();
            _stop();
            _cue();

            _trackForward();
            _trackBackward();

            _loadSelectedFile();

            _searchForward();
            _searchBackward();
            _search();

            _pitchBendUp();
            _pitchBendDown();
            _pitch();
            _pitchFine();

            _fade();
            _frameSearching();

            _eq();

            _threeButtons();
            actionVolume();
            _crossfader();

            _monitorSwitch();

            _jogwheel();

            // mute buttons
            _mute();

            // key for focus playlist file list
            _setPlaylistFocus();

            // console mode
            _changeConsoleMode();

            // control Tool panel switch panel
            _changeToolSwitchPanel();

            // pitch mode
            _changePitchMode();

            // open and close Tree open and close branch
            _openAndCloseTree();
            // search forward to open tree branch
            _searchForwardAndOpenTree();
            // search backward to close tree branch
            _searchBackwardAndCloseTree();

            // load selected playlist file to deck
            _loadSelectedPlaylistFile();

            // search forward to add file to playlist
            _searchForwardAndAddToPlaylist();
            // search backward to add file to playlist
            _searchBackwardAndAddToPlaylist();

            // add archive file to playlist
            _addFileArchiveFileToPlaylist();

            // sync bpm
            _syncBPM();
        }
}
