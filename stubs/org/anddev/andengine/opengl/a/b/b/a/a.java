package org.anddev.andengine.opengl.a.b.b.a;

/**
 * Engine stand-in (no rendering): packs regions into a texture with the given spacing.
 */
public class a {
   private final int spacing;

   public a(int spacing) {
      this.spacing = spacing;
   }
}
