/*
 * Draws nothing, unlike AndEngine's render view, which renders with OpenGL.
 */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Engine stand-in (no rendering): the render view; it draws nothing and hands its touches to the
 * engine with its own size.
 */
public class a extends View {
   private org.anddev.andengine.f.a_2 engine;

   public a(Context context) {
      super(context);
   }

   public a(Context context, AttributeSet attributes) {
      super(context, attributes);
   }

   public final void setEngine(org.anddev.andengine.f.a_2 engine) {
      this.engine = engine;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if(this.engine != null) {
         this.engine.onTouch(event, this.getWidth(), this.getHeight());
      }
      return true;
   }
}
