package org.anddev.andengine.d.a;

import android.content.Context;

import java.io.IOException;

/**
 * Engine stand-in: loads sounds from the assets under a base path; a missing file throws.
 */
public final class c {
   private static String basePath = "";

   private c() {}

   public static void a(String path) {
      basePath = path;
   }

   public static b a(a manager, Context context, String name) throws IOException {
      context.getAssets().open(basePath + name).close();
      return new b(manager);
   }
}
