/*
 * Forwards both calls to every stored element from the last index to the first; an element that
 * does not implement a_2 makes the cast throw.
 */
package org.anddev.andengine.f.c;

import org.anddev.andengine.c.j;

public final class b extends j implements a_2 {
   public b() {}

   public b(int capacity) {
      super(capacity);
   }

   @Override
   public final void a(float elapsed) {
      for(int i = this.size() - 1; i >= 0; --i) {
         ((a_2)this.get(i)).a(elapsed);
      }

   }

   @Override
   public final void g() {
      for(int i = this.size() - 1; i >= 0; --i) {
         ((a_2)this.get(i)).g();
      }

   }
}
