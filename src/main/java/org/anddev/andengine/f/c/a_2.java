/*
 * Update hook that takes elapsed time, plus a second no-argument hook g.
 */
package org.anddev.andengine.f.c;

public interface a_2 {
   void a(float elapsed);

   void g();
}
