/*
 * Number format with an explicit sign and exactly one decimal, using '.' as the separator whatever
 * the locale: 2.34 becomes "+2.3" and −0.5 becomes "-0.5".
 */
package solvato;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class SignedOneDecimalFormat
  extends DecimalFormat {
  public SignedOneDecimalFormat()
  {
    super("'+'0.0;'-'0.0");
    DecimalFormatSymbols symbols = getDecimalFormatSymbols();
    symbols.setDecimalSeparator('.');
    setDecimalFormatSymbols(symbols);
  }
}
