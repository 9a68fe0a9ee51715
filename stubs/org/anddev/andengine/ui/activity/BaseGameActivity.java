/*
 * Frames run on the main looper every 16 ms, unlike AndEngine, whose engine updates on its own
 * thread; resuming resets lastFrame so a paused gap never counts as elapsed time.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Engine stand-in (no rendering): on create it takes the engine from c(), sets the content view,
 * then runs d() (resources), e() (the scene, which the engine shows) and f(). While resumed, a
 * frame on the main looper about 60 times a second updates the engine with the elapsed time.
 */
public abstract class BaseGameActivity extends Activity {
   protected org.anddev.andengine.f.a_2 a_3;
   protected org.anddev.andengine.opengl.view.a renderView;
   private final Handler handler = new Handler(Looper.getMainLooper());
   private long lastFrame;
   private final Runnable frame = new Runnable() {
      @Override
      public void run() {
         long now = SystemClock.uptimeMillis();
         BaseGameActivity.this.a_3.onUpdate((now - BaseGameActivity.this.lastFrame) / 1000.0F);
         BaseGameActivity.this.lastFrame = now;
         BaseGameActivity.this.handler.postDelayed(this, 16L);
      }
   };

   public abstract org.anddev.andengine.f.a_2 c();

   public abstract void d();

   public abstract org.anddev.andengine.b.a.e e();

   public abstract void f();

   public final org.anddev.andengine.f.a_2 a() {
      return this.a_3;
   }

   protected void onSetContentView() {
      this.renderView = new org.anddev.andengine.opengl.view.a(this);
      this.setContentView(this.renderView);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.a_3 = this.c();
      this.onSetContentView();
      this.renderView.setEngine(this.a_3);
      this.d();
      this.a_3.a(this.e());
      this.f();
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.handler.removeCallbacks(this.frame);
      this.lastFrame = SystemClock.uptimeMillis();
      this.handler.postDelayed(this.frame, 16L);
   }

   @Override
   protected void onPause() {
      super.onPause();
      this.handler.removeCallbacks(this.frame);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      this.handler.removeCallbacks(this.frame);
   }
}
