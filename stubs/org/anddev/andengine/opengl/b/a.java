package org.anddev.andengine.opengl.b;

/**
 * Engine stand-in (no rendering): a vertex buffer for a sprite of the size a(w, h) sets.
 */
public class a {
   private final int usage;
   private float width;
   private float height;

   public a(int usage) {
      this.usage = usage;
   }

   public final void a(float width, float height) {
      this.width = width;
      this.height = height;
   }
}
