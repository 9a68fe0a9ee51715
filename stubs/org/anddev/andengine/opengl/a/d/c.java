package org.anddev.andengine.opengl.a.d;

/**
 * Engine stand-in (no rendering): a region cut into tiles side by side; m() is the tile count, n()
 * and o() one tile's width and height, p() a copy.
 */
public class c extends b {
   private final int columns;

   public c(org.anddev.andengine.opengl.a.f texture, String source, int x, int y, int width, int height, int columns) {
      super(texture, source, x, y, width, height);
      this.columns = columns;
   }

   public final int m() {
      return this.columns;
   }

   public final int n() {
      return this.width / this.columns;
   }

   /**
    * A single row is assumed, so a tile is the whole height, unlike AndEngine's tiled regions,
    * which can have several rows.
    */
   public final int o() {
      return this.height;
   }

   public final c p() {
      return new c(this.texture, this.source, this.x, this.y, this.width, this.height, this.columns);
   }
}
