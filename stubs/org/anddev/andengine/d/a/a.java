package org.anddev.andengine.d.a;

/**
 * Engine stand-in (no sound is made): the sound manager; a(volume) sets the master volume.
 */
public final class a {
   private float masterVolume = 1.0F;

   public final void a(float volume) {
      this.masterVolume = volume;
   }

   public final float b() {
      return this.masterVolume;
   }
}
