/*
 * Splits the volume between the two players by crossfader position and fade mode, then scales each
 * side by its own volume slider. The slider references are read from AppContext when the class
 * loads. The players are the first two from ModelFactory, looked up on the first call and kept in
 * static fields.
 */
package solvato;

import java.util.ArrayList;

public final class GainDistributor {
    private static Player leftChannel;
    private static Player rightChannel;
    private static CrossfaderSlider mixer = AppContext.getInstance().midSection.primaryPanel;
    private static VolumeSlider leftBus = AppContext.getInstance().leftSection.getVolumeSlider();
    private static VolumeSlider rightBus = AppContext.getInstance().rightSection.getVolumeSlider();

    /** The calculated left and right gain */
    private static double[] gains;

    /**
     * Calculate the new gains based on the crossfader position and the
     * selected fade curve and apply them to both players.
     */
    public static void applyBalance() {
        // Half of the crossfader value
        double position = mixer.getCurrentValue() / 2.0;
        // Worked case: a crossfader value of 120 gives position 60 and balanceLeft 40, so linear
        // mode yields gains of 40 and 60.
        FadingState settings = FadingState.getInstance();
        double balanceLeft = 100.0 - position;
        double[] newGains = {100.0, 100.0};

        switch (settings.mode) {
            case 0:
                // Linear fade
                newGains[0] = balanceLeft;
                newGains[1] = 100.0 - balanceLeft;
                break;
            case 1:
            case 2:
            default:
                // 100.0 - balanceLeft equals position; the other modes map it through the fade
                // curve helpers, the left side through FadingLine and the right side through
                // FadingCurvePanel.
                newGains[0] = FadingLine.toFadingPercent(100.0 - balanceLeft);
                newGains[1] = FadingCurvePanel.convertValue(100.0 - balanceLeft);
                break;
        }

        gains = newGains;

        // Calculate new level for left and right
        int newLevelLeft =
                (int) Math.round(leftBus.getCurrentValue() * gains[0] / 100.0);
        int newLevelRight =
                (int) Math.round(rightBus.getCurrentValue() * gains[1] / 100.0);

        // Players are resolved once and then reused on later calls.
        if (leftChannel == null || rightChannel == null) {
            ArrayList players =
                    ModelFactory.getInstance().getPlayers();
            leftChannel = (Player) players.get(0);
            rightChannel = (Player) players.get(1);
        }

        leftChannel.setVolume(newLevelLeft);
        rightChannel.setVolume(newLevelRight);
    }

    /**
     * Both getters return the gains from the most recent applyBalance call.
     */
    public static double getLeftGain() {
        return gains[0];
    }

    public static double getRightGain() {
        return gains[1];
    }
}
