package org.anddev.andengine.f.b.a;

import javax.microedition.khronos.opengles.GL10;

/**
 * Engine stand-in: what a camera can carry on top (a heads-up display).
 */
public interface a {
   void a(float elapsed);

   void a(GL10 gl, org.anddev.andengine.f.b.a_2 camera);
}
