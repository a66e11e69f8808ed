/*
 * A File whose isDirectory always reports true, whatever the path holds.
 */
package solvato;

import java.io.File;

final class DirectoryOnlyFile extends File {
    public DirectoryOnlyFile(final String s) {
        super(s);
    }

    @Override
    public final boolean isDirectory() {
        return true;
    }
}
