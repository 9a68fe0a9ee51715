package org.anddev.andengine.d.b;

import android.content.Context;

import java.io.IOException;

/**
 * Engine stand-in: loads music from the assets under a base path; a missing file throws.
 */
public final class a {
   private static String basePath = "";

   private a() {}

   public static void a(String path) {
      basePath = path;
   }

   public static c a(b manager, Context context, String name) throws IOException {
      context.getAssets().open(basePath + name).close();
      return new c(manager);
   }
}
