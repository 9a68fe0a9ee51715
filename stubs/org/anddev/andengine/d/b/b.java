package org.anddev.andengine.d.b;

/**
 * Engine stand-in (no sound is made): the music manager; a(volume) sets the master volume.
 */
public final class b {
   private float masterVolume = 1.0F;

   public final void a(float volume) {
      this.masterVolume = volume;
   }

   public final float b() {
      return this.masterVolume;
   }
}
