package org.anddev.andengine.b.b;

import org.anddev.andengine.b.a_2;

/**
 * Engine stand-in: a modifier that runs for a duration in seconds on one entity. It sets its value
 * on every step, ends exactly on its target, finishes once and then tells its listener.
 */
public abstract class k implements org.anddev.andengine.c.a.b_2 {
   protected final float duration;
   protected final b listener;
   private float elapsed;
   private boolean started;
   private boolean finished;

   protected k(float duration, b listener) {
      this.duration = duration;
      this.listener = listener;
   }

   /**
    * Advances by the given seconds and returns those left over once it has finished.
    */
   public float a(float seconds, a_2 item) {
      if(this.finished) {
         return seconds;
      }
      if(!this.started) {
         this.started = true;
         this.onStarted(item);
      }
      this.elapsed += seconds;
      if(this.elapsed < this.duration) {
         this.apply(item, this.elapsed / this.duration);
         return 0.0F;
      }
      this.apply(item, 1.0F);
      this.finished = true;
      if(this.listener != null) {
         this.listener.a(this, item);
      }
      return this.elapsed - this.duration;
   }

   protected void onStarted(a_2 item) {
      if(this.listener != null) {
         this.listener.a(item);
      }
   }

   protected abstract void apply(a_2 item, float progress);

   @Override
   public final boolean d() {
      return this.finished;
   }

   /**
    * A fresh copy that has not started.
    */
   public abstract k f();
}
