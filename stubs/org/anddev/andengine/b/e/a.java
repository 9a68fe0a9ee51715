package org.anddev.andengine.b.e;

/**
 * Engine stand-in (no rendering): a rectangle. b(w) sets its width and e(r, g) its red and green.
 */
public class a extends org.anddev.andengine.b.c.b {
   public a(float x, float y, float width, float height) {
      super(x, y, width, height);
   }

   public final void b(float width) {
      this.width = width;
   }

   public final void e(float red, float green) {
      this.red = red;
      this.green = green;
   }
}
