package org.anddev.andengine.opengl.a;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Engine stand-in (no rendering): the texture manager, a plain holder of loaded textures.
 */
public final class g {
   private final ArrayList<f> textures = new ArrayList<f>();

   public final void a(f... textures) {
      this.textures.addAll(Arrays.asList(textures));
   }
}
