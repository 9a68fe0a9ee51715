package org.anddev.andengine.b.f;

/**
 * Engine stand-in (no rendering): a sprite, sized by its texture region.
 */
public class a extends org.anddev.andengine.b.c.b {
   private final org.anddev.andengine.opengl.a.d.b region;

   public a(float x, float y, org.anddev.andengine.opengl.a.d.b region) {
      this(x, y, region.b(), region.c(), region);
   }

   /**
    * The buffer is ignored here, unlike AndEngine's sprite, which draws with it.
    */
   public a(org.anddev.andengine.opengl.a.d.b region, org.anddev.andengine.opengl.b.a buffer) {
      this(0.0F, 0.0F, region);
   }

   protected a(float x, float y, float width, float height, org.anddev.andengine.opengl.a.d.b region) {
      super(x, y, width, height);
      this.region = region;
   }

   public final org.anddev.andengine.opengl.a.d.b getTextureRegion() {
      return this.region;
   }
}
