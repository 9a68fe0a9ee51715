package org.anddev.andengine.b.d;

/**
 * Engine stand-in (no rendering): a text whose content a(String) changes.
 */
public class a extends b {
   public a(org.anddev.andengine.opengl.d.e font, String text) {
      super(font, text);
   }

   public a(float x, float y, org.anddev.andengine.opengl.d.e font, String text, int maxLength) {
      // maxLength is ignored, so any length of text is accepted, unlike AndEngine's changeable
      // text, which sizes its buffers by that maximum.
      super(x, y, font, text);
   }

   public final void a(String text) {
      this.setText(text);
   }
}
