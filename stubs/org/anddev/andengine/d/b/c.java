package org.anddev.andengine.d.b;

/**
 * Engine stand-in (no sound is made): a music track; d() plays, c() tells whether it plays, g()
 * pauses, f() resumes, i() makes it loop, a(left, right) sets its volume.
 */
public final class c {
   private final b manager;
   private boolean playing = false;
   private boolean looping = false;
   private float volume = 1.0F;

   c(b manager) {
      this.manager = manager;
   }

   public final void d() {
      this.playing = true;
   }

   public final boolean c() {
      return this.playing;
   }

   public final void g() {
      this.playing = false;
   }

   public final void f() {
      this.playing = true;
   }

   public final void i() {
      this.looping = true;
   }

   public final void a(float left, float right) {
      // Only the louder of the two channels is kept, unlike AndEngine's music, which keeps a
      // volume for each channel.
      this.volume = Math.max(left, right);
   }

   public final float getVolume() {
      return this.volume;
   }
}
