package org.anddev.andengine.b.a;

/**
 * Engine stand-in: a scene's touch listener, asked when no touch area took the touch.
 */
public interface c {
   boolean a(org.anddev.andengine.e.a.a_2 event);
}
