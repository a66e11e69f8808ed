/*
 * Number format with an explicit sign and exactly two decimals, using '.' as the separator
 * whatever the locale: 3.1 becomes "+3.10" and −0.25 becomes "-0.25".
 */
package solvato;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class SignedTwoDecimalFormat
  extends DecimalFormat {
  public SignedTwoDecimalFormat()
  {
    super("'+'0.00;'-'0.00");
    DecimalFormatSymbols symbols = getDecimalFormatSymbols();
    symbols.setDecimalSeparator('.');
    setDecimalFormatSymbols(symbols);
  }
}
