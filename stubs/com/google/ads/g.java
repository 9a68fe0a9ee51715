package com.google.ads;

/**
 * Ad service stand-in: an ad size; a is the banner.
 */
public final class g {
   public static final g a = new g(320, 50);
   private final int width;
   private final int height;

   private g(int width, int height) {
      this.width = width;
      this.height = height;
   }
}
