/*
 * A BaseScene with a fixed id that handles action code 1 of its touch callback itself, toggling
 * through setEnabled, and hands every other event to BaseScene.
 */
package org.veldarix.BaseClasses;

/**
 * The sound icon, id 4: each release switches it between on (tile 0) and off (tile 1).
 */
public class SoundButton extends BaseScene {
   public SoundButton(org.anddev.andengine.opengl.a.d.c textureRegion) {
      super(4, textureRegion);
   }

   /**
    * A release flips the state even while off, plays the click and is left to the scene's
    * listener.
    */
   @Override
   public boolean a(org.anddev.andengine.e.a.a_2 event, float x, float y) {
      if(event.e() == 1) {
         // Negating active means two releases bring the button back to where it began.
         this.setEnabled(!this.active);
         if(this.clickSound != null) {
            this.clickSound.c();
         }
         return false;
      }
      return super.a(event, x, y);
   }
}
