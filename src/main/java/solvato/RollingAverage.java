/*
 * Fixed-size ring buffer of samples that gives a root-mean-square over all of its slots.
 */
package solvato;

public final class RollingAverage {
  public double[] buffer;
  public int index = 0;
  public int size = 10;
  private int sampleCount = 0;
  public double lastValue = -1.0D;

  public RollingAverage(int size)
  {
    this.size = size;
    this.buffer = new double[this.size];
    clear();
  }

  /**
   * Averages the squares over every slot, including slots never written, which hold 0. Example:
   * size 4 with samples 3 and 4 gives sqrt((9 + 16) / 4) = 2.5. With size 0, it returns NaN.
   */
  public final double rms() {
    double sumOfSquares = 0.0D;
    int rms = 0;
    for (double element : this.buffer) {
      double sqrRoot = element * element;
      sumOfSquares += sqrRoot;
      rms++;
    }
    return Math.sqrt(sumOfSquares / rms);
  }

  /**
   * Puts a value into the buffer in place of the oldest one.
   */
  public final void sample(double value) {
    this.buffer[this.index] = value;
    // The write index wraps around: with size 3, it goes 0, 1, 2, 0.
    this.index = (this.index + 1) % this.size;
    if (this.sampleCount < this.size) this.sampleCount++;
    this.lastValue = value;
  }

  /**
   * Zeroes every slot but leaves index, sampleCount and lastValue unchanged.
   */
  public final void clear() {
    for (int i = 0; i < this.size; i++) this.buffer[i] = 0.0D;
  }
}
