package org.anddev.andengine.opengl.a.d;

/**
 * Engine stand-in (no rendering): a region of a texture, made from one file; b() and c() are its width and height.
 */
public class b {
   protected final org.anddev.andengine.opengl.a.f texture;
   protected final String source;
   protected final int x;
   protected final int y;
   protected final int width;
   protected final int height;

   public b(org.anddev.andengine.opengl.a.f texture, String source, int x, int y, int width, int height) {
      this.texture = texture;
      this.source = source;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public final int b() {
      return this.width;
   }

   public final int c() {
      return this.height;
   }

   /**
    * The file it was made from.
    */
   public final String getSource() {
      return this.source;
   }
}
