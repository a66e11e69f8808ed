package solvato;

/**
 * Splits the range, minimum and value into multiple values to gain more precision.
 *
 */
public class PrecisionProgressBar extends ListeningProgressBar
{
    
    /**
     * A scale of 10 means one decimal place; for example, setDecimalValue(2.37) stores 23.
     */
    private int scale = 10;

    public PrecisionProgressBar() {
        super();
    }
    
    /**
     * @see javax.swing.JProgressBar#getPercentComplete()
     */
    public double getPercentComplete()
    {
        return super.getPercentComplete();
    }
    
    /**
     * In contrast to <code>getValue</code>, this method returns a decimal.
     * 
     * @return the current progress as a decimal number
     */
    public final double getDecimalValue()
    {
        double val = getValue();
        val /= scale;
        return val;
    }
    
    /**
     * Returns the progress as an integer number. The integer value is scaled
     * to the required precision and can be transformed back to a decimal number
     * by
     * <blockquote><code>getValue() / Math.pow(10, precision)</code></blockquote>
     * <p>
     * For a decimal number, use <code>getDecimalValue()</code>
     */
    public int getValue()
    {
        return super.getValue();
    }
    
    /**
     * Sets the number of decimal places of the bar.
     * <p>
     * Internally, all decimals are scaled by 10^<code>precision</code> 
     */
    public final void setPrecision( int precision )
    {
        // Set the precision before setMinimum and setMaximum, because bounds already set are not
        // rescaled. Precision 3 gives scale 1000.
        scale = (int)Math.pow( 10.0, precision );
    }
    
    /**
     * Sets the maximum expected value of the progress bar.
     */
    public void setMaximum( int newMaximum )
    {
        // The bound is stored scaled, so setMaximum(100) at scale 10 stores 1000. Values above
        // Integer.MAX_VALUE / scale overflow.
        super.setMaximum( newMaximum * scale );
    }
    
    /**
     * Sets the minimum expected value of the progress bar.
     */
    public void setMinimum( int newMinimum ) {
        super.setMinimum( newMinimum * scale );
    }
    
    
    public void setDecimalValue( double newValue )
    {
        // The cast truncates toward zero; for example, 2.379 at scale 100 stores 237.
        super.setValue( (int)( newValue * scale ) );
    }
}
