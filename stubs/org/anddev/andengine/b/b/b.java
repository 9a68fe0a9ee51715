package org.anddev.andengine.b.b;

/**
 * Engine stand-in: a modifier listener; a(item) when it starts, a(modifier, item) when it ends.
 */
public interface b {
   void a(Object item);

   void a(org.anddev.andengine.c.a.b_2 modifier, Object item);
}
