package org.anddev.andengine.b.c;

/**
 * Engine stand-in (no rendering): a shape, which can be a touch area. It contains the points of
 * its scaled box about the centre; local coordinates run from its top-left corner, unscaled.
 */
public abstract class b extends org.anddev.andengine.b.a_2 implements org.anddev.andengine.b.a.a_2 {
   public b(float x, float y, float width, float height) {
      super(x, y, width, height);
   }

   @Override
   public boolean a(org.anddev.andengine.e.a.a_2 event, float localX, float localY) {
      return false;
   }

   @Override
   public final boolean contains(float sceneX, float sceneY) {
      float[] center = this.f();
      return Math.abs(sceneX - center[0]) <= this.v() * 0.5F && Math.abs(sceneY - center[1]) <= this.w() * 0.5F;
   }

   @Override
   public final float[] toLocal(float sceneX, float sceneY) {
      float[] center = this.f();
      float scale = this.scale == 0.0F ? 1.0F : this.scale;
      return new float[]{(sceneX - center[0]) / scale + this.d() * 0.5F, (sceneY - center[1]) / scale + this.e() * 0.5F};
   }
}
