package org.anddev.andengine.opengl.d;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Engine stand-in: makes fonts of size 32 from font files in the assets under a base path.
 */
public final class b {
   private static String basePath = "";

   private b() {}

   public static void a(String path) {
      basePath = path;
   }

   public static e a(org.anddev.andengine.opengl.a.f texture, Context context, String name) {
      return new e(texture, Typeface.createFromAsset(context.getAssets(), basePath + name), 32.0F);
   }
}
