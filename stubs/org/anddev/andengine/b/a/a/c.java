package org.anddev.andengine.b.a.a;

/**
 * Engine stand-in (no rendering): a background showing one sprite.
 */
public class c extends b {
   private final org.anddev.andengine.b.f.a sprite;

   public c(org.anddev.andengine.b.f.a sprite) {
      this.sprite = sprite;
   }
}
