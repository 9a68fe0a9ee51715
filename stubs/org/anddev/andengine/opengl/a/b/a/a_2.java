package org.anddev.andengine.opengl.a.b.a;

/**
 * Engine stand-in (no rendering): a texture that places its regions itself when built.
 */
public class a_2 extends org.anddev.andengine.opengl.a.f {
   public a_2(int width, int height) {
      super(width, height);
   }

   /**
    * The body is empty, so every region stays where the factory placed it, at 0, 0; AndEngine
    * packs the regions with the builder and throws when they do not fit.
    */
   public final void a(org.anddev.andengine.opengl.a.b.b.a.a builder) throws org.anddev.andengine.opengl.a.b.b.a.d {
   }
}
