package solvato;

final class ReloopLevelAction extends OverridableAction {

    ReloopLevelAction(ReloopController reloopController) {
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        TransportHolder transportHolder = TransportHolder.getInstance();
        transportHolder.transportControl.levelControl.setValue(midiStroke.getData2());
    }

}
