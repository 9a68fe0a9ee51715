package org.anddev.andengine.b.d;

/**
 * Engine stand-in (no rendering): a text, sized by its font: each character is 0.6 of the font size
 * wide and each line 1.2 of it high.
 */
public class b extends org.anddev.andengine.b.c.b {
   protected final org.anddev.andengine.opengl.d.e font;
   protected String text;

   public b(float x, float y, org.anddev.andengine.opengl.d.e font, String text) {
      super(x, y, 0.0F, 0.0F);
      this.font = font;
      this.setText(text);
   }

   public b(org.anddev.andengine.opengl.d.e font, String text) {
      this(0.0F, 0.0F, font, text);
   }

   /**
    * The alignment is ignored here, unlike AndEngine's text, which lines up its lines by it.
    */
   public b(org.anddev.andengine.opengl.d.e font, String text, org.anddev.andengine.c.i alignment) {
      this(font, text);
   }

   protected final void setText(String text) {
      this.text = text;
      String[] lines = text.split("\n", -1);
      int longest = 0;
      for(String line : lines) {
         longest = Math.max(longest, line.length());
      }
      this.width = longest * this.font.getSize() * 0.6F;
      this.height = lines.length * this.font.getSize() * 1.2F;
   }

   public final String getText() {
      return this.text;
   }
}
