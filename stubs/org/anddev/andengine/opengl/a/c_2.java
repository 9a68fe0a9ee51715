package org.anddev.andengine.opengl.a;

/**
 * Engine stand-in (no rendering): texture options; a without and b with smoothing.
 */
public final class c_2 {
   public static final c_2 a = new c_2(false);
   public static final c_2 b = new c_2(true);
   private final boolean smooth;

   private c_2(boolean smooth) {
      this.smooth = smooth;
   }
}
