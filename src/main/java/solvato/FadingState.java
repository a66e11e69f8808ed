/*
 * Single shared holder of the fading mode and the endpoints of the left and right lines; the
 * defaults are the X-mode diagonals. Fields are read and written directly, without locking.
 */
package solvato;

public final class FadingState {

    int leftStartX = 0;
    int leftStartY = 0;
    int leftEndX = 100;
    int leftEndY = 50;
    int rightStartX = 100;
    int rightStartY = 0;
    int rightEndX = 0;
    int rightEndY = 50;

    private static FadingState instance;
    int mode = 0;

    public static synchronized FadingState getInstance() {
        if (instance == null) {
            instance = new FadingState();
        }
        return instance;
    }

    private FadingState() {}

}
