package org.anddev.andengine.opengl.d;

import java.util.ArrayList;

/**
 * Engine stand-in (no rendering): the font manager, a plain holder of loaded fonts.
 */
public final class c {
   private final ArrayList<e> fonts = new ArrayList<e>();

   public final void a(e font) {
      this.fonts.add(font);
   }
}
