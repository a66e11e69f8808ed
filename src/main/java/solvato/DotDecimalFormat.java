/*
 * DecimalFormat with pattern ".00" whose separator is set to '.', so 3.14159 gives "3.14" and 0.5
 * gives ".50" in any default locale.
 */
package solvato;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class DotDecimalFormat extends DecimalFormat {

    public DotDecimalFormat() {
        super(".00");
        DecimalFormatSymbols unusualSymbols = getDecimalFormatSymbols();
        unusualSymbols.setDecimalSeparator('.');
        setDecimalFormatSymbols(unusualSymbols);
    }
}
