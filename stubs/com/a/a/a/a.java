package com.a.a.a;

/**
 * Stand-in for the vector library: a 2D vector; a() is its length.
 */
public final class a {
   public final float x;
   public final float y;

   public a(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public final float a() {
      return (float)Math.sqrt(this.x * this.x + this.y * this.y);
   }
}
