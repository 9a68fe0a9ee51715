package org.anddev.andengine.b.b;

import org.anddev.andengine.b.a_2;

/**
 * Engine stand-in: takes the alpha from one value to another in one second.
 */
public class h extends k {
   private final float from;
   private final float to;

   public h(float from, float to) {
      super(1.0F, null);
      this.from = from;
      this.to = to;
   }

   @Override
   protected final void apply(a_2 item, float progress) {
      item.e(this.from + (this.to - this.from) * progress);
   }

   @Override
   public final k f() {
      return new h(this.from, this.to);
   }
}
