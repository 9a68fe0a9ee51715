package org.anddev.andengine.opengl.c;

import javax.microedition.khronos.opengles.GL10;

/**
 * Engine stand-in: GL helpers; m(gl) starts a fresh projection matrix.
 */
public final class a {
   private a() {}

   public static void m(GL10 gl) {
      gl.glMatrixMode(GL10.GL_PROJECTION);
      gl.glLoadIdentity();
   }
}
