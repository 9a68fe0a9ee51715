package org.anddev.andengine.e.a;

/**
 * Engine stand-in: a touch event; e() is the action (0 down, 1 up, 2 move), b() and c() the
 * position, a(x, y) sets it and b(dx, dy) moves it.
 */
public final class a_2 {
   private final int action;
   private float x;
   private float y;

   public a_2(int action, float x, float y) {
      this.action = action;
      this.x = x;
      this.y = y;
   }

   public final int e() {
      return this.action;
   }

   public final float b() {
      return this.x;
   }

   public final float c() {
      return this.y;
   }

   public final void a(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public final void b(float dx, float dy) {
      this.x += dx;
      this.y += dy;
   }
}
