package org.veldarix.BaseClasses;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.e.a.a_2;

/**
 * Forwards touches, id and refresh to the delegate, which must also implement Stateful or the
 * casts throw.
 */
public final class StatefulSprite extends org.anddev.andengine.b.e.a implements Stateful {
   /**
    * Null until setDelegate; while null, touches go unhandled, getId returns -1 and refresh
    * does nothing.
    */
   private org.anddev.andengine.b.c.b delegate = null;

   public StatefulSprite(float x, float y, float width, float height) {
      super(x, y, width, height);
   }

   @Override
   public final b_2 a() {
      return this.delegate;
   }

   public final void setDelegate(org.anddev.andengine.b.c.b delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean a(a_2 event, float x, float y) {
      boolean handled;
      if(this.delegate != null) {
         handled = this.delegate.a(event, x, y);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final int getId() {
      int id;
      if(this.delegate != null) {
         id = ((Stateful)this.delegate).getId();
      } else {
         id = -1;
      }

      return id;
   }

   @Override
   public final void refresh() {
      if(this.delegate != null) {
         ((Stateful)this.delegate).refresh();
      }

   }
}
