/*
 * Places and measures engine entities by their centre and turns a vector into an angle, all as
 * static helpers over the entity's c, d, e, l and m members.
 */
package org.veldarix.BaseClasses;

import java.util.Random;

/**
 * Places entities by their centre and measures from it.
 */
public final class LayoutUtils {
   /**
    * One generator shared by every caller of the class, so sequences from different callers
    * interleave.
    */
   public static final Random random = new Random();
   public static final String separator = "\n";

   private LayoutUtils() {}

   /**
    * Moves the entity so that its unscaled centre is at x, y.
    */
   public static void setCenter(org.anddev.andengine.b.a_2 entity, float x, float y) {
      // Example: with d() 100 and e() 50, a centre of (240, 360) passes (190, 335) to c.
      entity.c(x - entity.d() * 0.5F, y - entity.e() * 0.5F);
   }

   public static float getCenterX(org.anddev.andengine.b.a_2 entity) {
      return entity.l() + entity.d() * 0.5F;
   }

   public static float getCenterY(org.anddev.andengine.b.a_2 entity) {
      return entity.m() + entity.e() * 0.5F;
   }

   /**
    * A local coordinate measured from the middle of the given extent.
    */
   public static float centerOffsetX(float local, float extent) {
      return local - extent * 0.5F;
   }

   public static float centerOffsetY(float local, float extent) {
      return local - extent * 0.5F;
   }

   /**
    * The vector's direction in degrees, counter-clockwise from the x axis.
    */
   public static float getAngle(com.a.a.a.a vector) {
      // Math.atan2 keeps the sign of y, so results run from -180 to 180: (0, -1) gives -90 and
      // (-1, 0) gives 180.
      return (float)Math.toDegrees(Math.atan2(vector.y, vector.x));
   }
}
