package org.anddev.andengine.opengl.a.b.a;

/**
 * Engine stand-in (no rendering): a texture whose regions are placed by hand.
 */
public class b extends org.anddev.andengine.opengl.a.f {
   /**
    * The options are ignored here, unlike AndEngine's textures, which take their filtering and
    * wrapping from them.
    */
   public b(int width, int height, org.anddev.andengine.opengl.a.c_2 options) {
      super(width, height);
   }

   public b(org.anddev.andengine.opengl.a.e.b format, org.anddev.andengine.opengl.a.c_2 options) {
      super(1024, 1024);
   }
}
