/*
 * Runs each queued Runnable on update, from the last index to the first, then empties the list;
 * g() empties it without running anything.
 */
package org.anddev.andengine.f.c.a;

import java.util.ArrayList;

import org.anddev.andengine.f.c.a_2;

public final class a implements a_2 {
   private final ArrayList a = new ArrayList();

   @Override
   public final synchronized void a(float elapsed) {
      ArrayList runnables = this.a;

      for(int i = runnables.size() - 1; i >= 0; --i) {
         ((Runnable)runnables.get(i)).run();
      }

      runnables.clear();
   }

   @Override
   public final void g() {
      this.a.clear();
   }
}
