package org.anddev.andengine.b.a;

/**
 * Engine stand-in: a touch area. a(event, localX, localY) returns true when it handled the touch.
 */
public interface a_2 {
   boolean a(org.anddev.andengine.e.a.a_2 event, float localX, float localY);

   boolean contains(float sceneX, float sceneY);

   float[] toLocal(float sceneX, float sceneY);
}
