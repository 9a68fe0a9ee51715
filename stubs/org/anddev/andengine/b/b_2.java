package org.anddev.andengine.b;

/**
 * Engine stand-in (no rendering): the entity type. f() is its centre in scene coordinates and
 * c(entity) detaches a child.
 */
public interface b_2 {
   float[] f();

   void c(b_2 child);
}
