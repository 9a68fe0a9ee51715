package org.anddev.andengine.c;

import android.util.Log;

/**
 * Engine stand-in: the engine's log.
 */
public final class b_2 {
   private b_2() {}

   public static void a(Throwable throwable) {
      Log.e("AndEngine", String.valueOf(throwable.getMessage()), throwable);
   }

   public static void c(String message) {
      Log.e("AndEngine", message);
   }
}
