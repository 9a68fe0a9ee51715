package org.anddev.andengine.b.a;

/**
 * Engine stand-in: a scene's touch-area listener, asked after the area itself.
 */
public interface b {
   boolean a(org.anddev.andengine.e.a.a_2 event, a_2 area, float localX, float localY);
}
