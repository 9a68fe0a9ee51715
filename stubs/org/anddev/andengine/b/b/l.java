package org.anddev.andengine.b.b;

import org.anddev.andengine.b.a_2;

/**
 * Engine stand-in: scales from one value to another; l(listener) scales a tile out, 1 to 0 in 0.2
 * seconds.
 */
public class l extends k {
   private final float from;
   private final float to;

   public l(float duration, float from, float to) {
      this(duration, from, to, null);
   }

   public l(b listener) {
      this(0.2F, 1.0F, 0.0F, listener);
   }

   private l(float duration, float from, float to, b listener) {
      super(duration, listener);
      this.from = from;
      this.to = to;
   }

   @Override
   protected final void apply(a_2 item, float progress) {
      item.d(this.from + (this.to - this.from) * progress);
   }

   @Override
   public final k f() {
      return new l(this.duration, this.from, this.to, this.listener);
   }
}
