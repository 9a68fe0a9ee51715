package org.anddev.andengine.f.a;

/**
 * Engine stand-in: engine options; i() and k() ask for sound and music.
 */
public class d {
   private final a_2 orientation;
   private final org.anddev.andengine.f.a.a.c resolutionPolicy;
   private final org.anddev.andengine.f.b.a_2 camera;
   private final b renderOptions = new b();
   private boolean needsSound;
   private boolean needsMusic;

   public d(a_2 orientation, org.anddev.andengine.f.a.a.c resolutionPolicy, org.anddev.andengine.f.b.a_2 camera) {
      this.orientation = orientation;
      this.resolutionPolicy = resolutionPolicy;
      this.camera = camera;
   }

   public final b a() {
      return this.renderOptions;
   }

   public final d i() {
      this.needsSound = true;
      return this;
   }

   public final d k() {
      this.needsMusic = true;
      return this;
   }

   public final org.anddev.andengine.f.b.a_2 getCamera() {
      return this.camera;
   }
}
