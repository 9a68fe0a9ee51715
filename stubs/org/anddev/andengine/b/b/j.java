package org.anddev.andengine.b.b;

import org.anddev.andengine.b.a_2;

/**
 * Engine stand-in: waits the given seconds.
 */
public class j extends k {
   public j(float duration) {
      super(duration, null);
   }

   @Override
   protected final void apply(a_2 item, float progress) {
   }

   @Override
   public final k f() {
      return new j(this.duration);
   }
}
