package org.anddev.andengine.opengl.a;

/**
 * Engine stand-in (no rendering): a texture, a plain holder of its size.
 */
public abstract class f {
   protected final int width;
   protected final int height;

   protected f(int width, int height) {
      this.width = width;
      this.height = height;
   }
}
