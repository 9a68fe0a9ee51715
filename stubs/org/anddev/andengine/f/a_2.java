package org.anddev.andengine.f;

import android.view.MotionEvent;

/**
 * Engine stand-in (no rendering): holds the options, the shown scene and the managers. Each frame
 * runs its update handlers (the camera and a runnable queue), then the shown scene; a touch on the
 * render view is mapped by the camera into the scene.
 */
public class a_2 {
   private final org.anddev.andengine.f.a.d options;
   private final org.anddev.andengine.f.c.b updateHandlers = new org.anddev.andengine.f.c.b();
   /**
    * Both managers are always made here, whereas AndEngine's engine makes them only when the
    * options ask for sound or music and throws when a manager that was not asked for is fetched.
    */
   private final org.anddev.andengine.d.a.a soundManager = new org.anddev.andengine.d.a.a();
   private final org.anddev.andengine.d.b.b musicManager = new org.anddev.andengine.d.b.b();
   private final org.anddev.andengine.opengl.a.g textureManager = new org.anddev.andengine.opengl.a.g();
   private final org.anddev.andengine.opengl.d.c fontManager = new org.anddev.andengine.opengl.d.c();
   private org.anddev.andengine.b.a.e scene;

   public a_2(org.anddev.andengine.f.a.d options) {
      this.options = options;
      this.updateHandlers.add(options.getCamera());
      this.updateHandlers.add(new org.anddev.andengine.f.c.a.a());
   }

   public final org.anddev.andengine.b.a.e c() {
      return this.scene;
   }

   public final void a(org.anddev.andengine.b.a.e scene) {
      this.scene = scene;
   }

   public final org.anddev.andengine.d.a.a e() {
      return this.soundManager;
   }

   public final org.anddev.andengine.d.b.b f() {
      return this.musicManager;
   }

   public final org.anddev.andengine.opengl.a.g g() {
      return this.textureManager;
   }

   public final org.anddev.andengine.opengl.d.c h() {
      return this.fontManager;
   }

   public final void onUpdate(float elapsed) {
      this.updateHandlers.a(elapsed);
      if(this.scene != null) {
         this.scene.onUpdate(elapsed);
      }
   }

   public final boolean onTouch(MotionEvent motionEvent, int surfaceWidth, int surfaceHeight) {
      if(this.scene == null) {
         return false;
      }
      org.anddev.andengine.e.a.a_2 event = new org.anddev.andengine.e.a.a_2(motionEvent.getActionMasked(), motionEvent.getX(), motionEvent.getY());
      this.options.getCamera().a(event, surfaceWidth, surfaceHeight);
      return this.scene.onSceneTouchEvent(event);
   }
}
