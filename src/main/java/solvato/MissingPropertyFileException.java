/*
 * Prints its stack trace followed by a request to specify the property file.
 */
package solvato;

public final class MissingPropertyFileException extends Exception {

    @Override
    public final void printStackTrace() {
        super.printStackTrace();

        System.out.println("Please specify the property file.");
    }
}
