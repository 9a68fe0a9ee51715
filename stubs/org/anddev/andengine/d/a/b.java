package org.anddev.andengine.d.a;

/**
 * Engine stand-in (no sound is made): a sound; c() plays, a(rate) sets the rate, e() stops. It
 * keeps whether it is playing.
 */
public final class b {
   private final a manager;
   private float rate = 1.0F;
   private boolean playing = false;

   b(a manager) {
      this.manager = manager;
   }

   public final void c() {
      this.playing = true;
   }

   public final void a(float rate) {
      this.rate = rate;
   }

   public final void e() {
      this.playing = false;
   }
}
