package org.anddev.andengine.c;

/**
 * Engine stand-in: rotates points, stored as x, y pairs, about a centre; a turns by the angle in
 * degrees and b turns back by it.
 */
public final class d {
   private d() {}

   public static float[] a(float[] points, float angle, float centerX, float centerY) {
      double radians = Math.toRadians(angle);
      float cos = (float)Math.cos(radians);
      float sin = (float)Math.sin(radians);
      for(int i = 0; i + 1 < points.length; i += 2) {
         float dx = points[i] - centerX;
         float dy = points[i + 1] - centerY;
         points[i] = centerX + dx * cos - dy * sin;
         points[i + 1] = centerY + dx * sin + dy * cos;
      }
      return points;
   }

   public static float[] b(float[] points, float angle, float centerX, float centerY) {
      return a(points, -angle, centerX, centerY);
   }
}
