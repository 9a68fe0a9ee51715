/*
 * Sprite with an id, an enabled flag, an optional overlay sprite that takes touches in its place,
 * and a click sound. attachTo puts it on a layer and registers either itself or the overlay as a
 * scene touch target. setTouchArea moves that registration to a new sprite whose delegate is set
 * back to this, so the overlay's touches end up in a(event, x, y). Touch handling and refresh
 * choose among indices 0, 1 and 2 through a(int), checking i().m() before using 1 or 2.
 */
package org.veldarix.BaseClasses;

public class BaseScene extends org.anddev.andengine.b.f.c implements Stateful {
   private int id;
   protected boolean active;
   protected StatefulSprite overlay;
   protected org.anddev.andengine.d.a.b clickSound;

   public BaseScene(int id, org.anddev.andengine.opengl.a.d.c textureRegion) {
      super(textureRegion.p());
      this.id = id;
      this.active = true;
      this.overlay = null;
      this.clickSound = null;
   }

   /**
    * Registers exactly one touch target, the overlay if one is set, otherwise this; setTouchArea
    * later removes whichever is current before adding the new one.
    */
   public void attachTo(org.anddev.andengine.b.a.e scene, int layerIndex) {
      scene.b(layerIndex).b(this);
      if(this.overlay == null) {
         scene.a(this);
      } else {
         scene.a(this.overlay);
      }

   }

   /**
    * Unregisters the current target first so the scene never holds both; the delegate link makes
    * the sprite forward touches, id and refresh here.
    */
   public final void setTouchArea(org.anddev.andengine.b.a.e scene, StatefulSprite sprite) {
      if(this.overlay != null) {
         scene.b(this.overlay);
      } else {
         scene.b(this);
      }

      this.overlay = sprite;
      this.overlay.setDelegate(this);
      scene.a(sprite);
   }

   public final void setClickSound(org.anddev.andengine.d.a.b clickSound) {
      this.clickSound = clickSound;
   }

   /**
    * Refreshes only on an actual change, so repeated calls with the same value do nothing.
    */
   public final void setEnabled(boolean active) {
      if(active != this.active) {
         this.active = active;
         this.refresh();
      }

   }

   /**
    * A release inside ±v() by ±w() of the overlay, or of this without one, edges included, plays
    * the click sound and returns false; with limits 100 and 50, (-100, 20) is inside.
    */
   @Override
   public boolean a(org.anddev.andengine.e.a.a_2 event, float x, float y) {
      if(event.e() == 0) {
         // Action 0 switches to index 2 only when enabled and i().m() exceeds 2, and reports the
         // touch as handled; otherwise it falls through to false.
         if(this.active && this.i().m() > 2) {
            this.a(2);
            return true;
         }
      } else {
         // Action 1 while enabled resets to index 0 before the bounds test; a disabled target
         // still swallows it by returning true.
         if(event.e() == 1) {
            if(this.active) {
               this.a(0);
               float limitX;
               float limitY;
               if(this.overlay == null) {
                  limitX = this.v();
                  limitY = this.w();
               } else {
                  limitX = this.overlay.v();
                  limitY = this.overlay.w();
               }

               // Released within the bounds: play the click sound
               if(!(x > limitX) && !(x < -limitX) && !(y > limitY) && !(y < -limitY)) {
                  if(this.clickSound != null) {
                     this.clickSound.c();
                  }
                  return false;
               }
               return true;
            }
            return true;
         }

         // Action 2 is always consumed; any other action returns false.
         if(event.e() == 2) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int getId() {
      return this.id;
   }

   public final boolean isActive() {
      return this.active;
   }

   @Override
   public final void refresh() {
      // A disabled target falls back to index 1 only when i().m() exceeds 1; otherwise the index
      // stays as it is.
      if(this.active) {
         this.a(0);
      } else if(this.i().m() > 1) {
         this.a(1);
      }

   }
}
