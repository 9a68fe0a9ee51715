package org.anddev.andengine.opengl.a.b.b.a;

/**
 * Engine stand-in: thrown when the regions do not fit the texture.
 */
public class d extends Exception {
   public d(String message) {
      super(message);
   }
}
