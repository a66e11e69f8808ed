/*
 * Simple elapsed-time counter that uses either System.currentTimeMillis or System.nanoTime. You
 * call start, then stop, and then read the elapsed value or the formatted text.
 */
package solvato;

public final class Stopwatch {
   private long startTime;
   private long endTime;
   /**
    * This flag picks the clock. Both start and stop must use the same clock for the difference to
    * make sense.
    */
   private boolean useNanos = false;

   public Stopwatch() {
   }

   // any use of this constructor switches to nanosecond timing
   public Stopwatch(boolean nanos) {
      this.useNanos = true;
   }

   public final void start() {
      if(this.useNanos) {
         this.startTime = System.nanoTime();
      } else {
         this.startTime = System.currentTimeMillis();
      }
   }

   public final void startWithLabel(String label) {
      System.out.println(label);
      this.start();
   }

   public final void stopWithLabel(String label) {
      this.stop();
      // The duration is printed after stop, so it covers the time from the last start until this
      // call.
      System.out.println(label + " - Duration: " + this.elapsedText());
   }

   /**
    * The return value is in nanoseconds in nano mode and in milliseconds otherwise.
    */
   public final long stop() {
      if(this.useNanos) {
         this.endTime = System.nanoTime();
      } else {
         this.endTime = System.currentTimeMillis();
      }

      return this.elapsed();
   }

   public final String elapsedText() {
      // In nano mode the value is shown in whole milliseconds by integer division. For example,
      // 2,500,000 ns is shown as "[2 ms]".
      return this.useNanos?"[" + String.valueOf(this.elapsed() / 1000000L) + " ms]":"[" + String.valueOf(this.elapsed()) + " ms]";
   }

   /**
    * The difference is meaningful only after start and then stop. Before stop, endTime is still 0
    * or left from an earlier run.
    */
   private long elapsed() {
      return this.endTime - this.startTime;
   }
}
