package org.anddev.andengine.b.f;

/**
 * Engine stand-in (no rendering): a tiled sprite, sized by one tile; a(i) shows tile i.
 */
public class c extends a {
   private int tileIndex = 0;
   private int blendSource;

   public c(org.anddev.andengine.opengl.a.d.c region) {
      super(0.0F, 0.0F, region.n(), region.o(), region);
   }

   /**
    * The buffer is ignored here, unlike AndEngine's tiled sprite, which draws with it.
    */
   public c(org.anddev.andengine.opengl.a.d.c region, org.anddev.andengine.opengl.b.a buffer) {
      this(region);
   }

   public final void a(int tileIndex) {
      this.tileIndex = tileIndex;
   }

   public final int getCurrentTileIndex() {
      return this.tileIndex;
   }

   public final org.anddev.andengine.opengl.a.d.c i() {
      return (org.anddev.andengine.opengl.a.d.c)this.getTextureRegion();
   }

   public final void c(int blendSource) {
      this.blendSource = blendSource;
   }
}
