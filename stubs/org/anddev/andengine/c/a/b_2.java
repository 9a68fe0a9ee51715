package org.anddev.andengine.c.a;

/**
 * Engine stand-in: a modifier; d() tells whether it has finished.
 */
public interface b_2 {
   boolean d();
}
