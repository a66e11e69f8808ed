/*
 * Mutable holder for a widget's id, location, size, text and background colour. toString gives a
 * summary for logging.
 */
package solvato;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

public class WidgetDescriptor {
   public Point location;
   public Dimension size;
   public String text = null;
   public Color backgroundColor = null;
   public String id;

   /**
    * location and size are still null after either constructor, so toString prints "null" for them
    * until they are assigned or reset is called.
    */
   public WidgetDescriptor(String id) {
      new Dimension(-1, -1);
      new Dimension(-1, -1);
      new Insets(10, 10, 10, 10);
      this.id = id;
   }

   public WidgetDescriptor() {
      new Dimension(-1, -1);
      new Dimension(-1, -1);
      new Insets(10, 10, 10, 10);
   }

   @Override
   public String toString() {
      return "ID: " + this.id + " Location:" + this.location + " - Size: " + this.size;
   }

   /**
    * Reset sets location to the origin, size to zero, and clears text and colour. The id is kept.
    */
   public void reset() {
      this.location = new Point(0, 0);
      this.size = new Dimension(0, 0);
      this.text = null;
      this.backgroundColor = null;
      new Insets(10, 10, 10, 10);
   }
}
