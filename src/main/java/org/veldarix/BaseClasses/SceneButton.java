/*
 * Pairs a BaseScene background with a second sprite built from the label region, and adds both to
 * one scene layer when attached, background first.
 */
package org.veldarix.BaseClasses;

/**
 * A button with a label sprite laid over its background.
 */
public class SceneButton extends BaseScene {
   private final org.anddev.andengine.b.f.c label;

   public SceneButton(int id, org.anddev.andengine.opengl.a.d.c background, org.anddev.andengine.opengl.a.d.c label) {
      super(id, background);
      this.label = new org.anddev.andengine.b.f.c(label.p());
   }

   /**
    * Puts the label on the same layer, above the background.
    */
   @Override
   public void attachTo(org.anddev.andengine.b.a.e scene, int layerIndex) {
      super.attachTo(scene, layerIndex);
      scene.b(layerIndex).b(this.label);
   }

   /**
    * Exposes the label so callers can reach it apart from the background; MenuTest taps the back
    * button through this sprite.
    */
   public final org.anddev.andengine.b.f.c getLabel() {
      return this.label;
   }
}
