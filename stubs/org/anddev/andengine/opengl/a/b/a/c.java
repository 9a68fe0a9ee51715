package org.anddev.andengine.opengl.a.b.a;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Engine stand-in: makes texture regions from PNG files in the assets under a base path, sized as
 * each PNG's header says. A missing file throws.
 */
public final class c {
   private static String basePath = "";

   private c() {}

   public static void a(String path) {
      basePath = path;
   }

   public static org.anddev.andengine.opengl.a.d.b a(b texture, Context context, String name, int x, int y) {
      int[] size = size(context, name);
      return new org.anddev.andengine.opengl.a.d.b(texture, basePath + name, x, y, size[0], size[1]);
   }

   public static org.anddev.andengine.opengl.a.d.b a(a_2 texture, Context context, String name) {
      int[] size = size(context, name);
      return new org.anddev.andengine.opengl.a.d.b(texture, basePath + name, 0, 0, size[0], size[1]);
   }

   public static org.anddev.andengine.opengl.a.d.c a(a_2 texture, Context context, String name, int columns) {
      int[] size = size(context, name);
      return new org.anddev.andengine.opengl.a.d.c(texture, basePath + name, 0, 0, size[0], size[1], columns);
   }

   /**
    * Only PNG headers give the right size here, whereas AndEngine decodes any image format the
    * platform supports.
    */
   private static int[] size(Context context, String name) {
      try(DataInputStream in = new DataInputStream(context.getAssets().open(basePath + name))) {
         // 8 bytes of signature, then the IHDR chunk's length and type, then width and height.
         in.skipBytes(16);
         return new int[]{in.readInt(), in.readInt()};
      } catch(IOException e) {
         throw new IllegalArgumentException("Missing texture: " + basePath + name, e);
      }
   }
}
