package org.anddev.andengine.b.b;

/**
 * Engine stand-in: told when a sequence starts.
 */
public interface e {
   void a();
}
