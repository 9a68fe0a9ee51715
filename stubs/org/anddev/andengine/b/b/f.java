package org.anddev.andengine.b.b;

import org.anddev.andengine.b.a_2;

/**
 * Engine stand-in: moves the entity's position in a straight line.
 */
public class f extends k {
   private final float fromX;
   private final float toX;
   private final float fromY;
   private final float toY;

   public f(float duration, float fromX, float toX, float fromY, float toY, b listener) {
      super(duration, listener);
      this.fromX = fromX;
      this.toX = toX;
      this.fromY = fromY;
      this.toY = toY;
   }

   @Override
   protected final void apply(a_2 item, float progress) {
      item.c(this.fromX + (this.toX - this.fromX) * progress, this.fromY + (this.toY - this.fromY) * progress);
   }

   @Override
   public final k f() {
      return new f(this.duration, this.fromX, this.toX, this.fromY, this.toY, this.listener);
   }
}
