package org.anddev.andengine.opengl.d;

import android.graphics.Typeface;

/**
 * Engine stand-in (no rendering): a font of one typeface and size.
 */
public class e {
   private final org.anddev.andengine.opengl.a.f texture;
   private final Typeface typeface;
   private final float size;

   public e(org.anddev.andengine.opengl.a.f texture, Typeface typeface, float size) {
      this.texture = texture;
      this.typeface = typeface;
      this.size = size;
   }

   public final float getSize() {
      return this.size;
   }
}
