package org.anddev.andengine.b.b;

import org.anddev.andengine.b.a_2;

/**
 * Engine stand-in: runs modifiers one after another, time left over by one going to the next.
 */
public class d extends k {
   private final k[] modifiers;
   private final e startListener;
   private int current = 0;
   private boolean begun = false;

   public d(k... modifiers) {
      this(null, null, modifiers);
   }

   public d(b listener, k... modifiers) {
      this(listener, null, modifiers);
   }

   public d(e startListener, k... modifiers) {
      this(null, startListener, modifiers);
   }

   private d(b listener, e startListener, k[] modifiers) {
      super(0.0F, listener);
      this.startListener = startListener;
      this.modifiers = modifiers;
   }

   @Override
   public final float a(float seconds, a_2 item) {
      if(this.d()) {
         return seconds;
      }
      if(!this.begun) {
         this.begun = true;
         if(this.startListener != null) {
            this.startListener.a();
         }
         if(this.listener != null) {
            this.listener.a(item);
         }
      }
      while(this.current < this.modifiers.length) {
         seconds = this.modifiers[this.current].a(seconds, item);
         if(!this.modifiers[this.current].d()) {
            return 0.0F;
         }
         ++this.current;
      }
      return super.a(seconds, item);
   }

   @Override
   protected final void onStarted(a_2 item) {
   }

   @Override
   protected final void apply(a_2 item, float progress) {
   }

   @Override
   public final k f() {
      k[] copies = new k[this.modifiers.length];
      for(int i = 0; i < copies.length; ++i) {
         copies[i] = this.modifiers[i].f();
      }
      return new d(this.listener, this.startListener, copies);
   }
}
