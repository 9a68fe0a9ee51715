package org.anddev.andengine.b.a;

import java.util.ArrayList;

import org.anddev.andengine.b.a_2;

/**
 * Engine stand-in (no rendering): a scene of layers. Each frame runs its update handlers, then the
 * modifiers of every entity attached to it. A touch asks each registered area that contains it,
 * first the area, then the area listener; the first true ends it, else the scene listener gets it.
 */
public class e {
   private final a_2[] layers;
   private final org.anddev.andengine.f.c.b updateHandlers = new org.anddev.andengine.f.c.b();
   private final ArrayList<org.anddev.andengine.b.a.a_2> touchAreas = new ArrayList<org.anddev.andengine.b.a.a_2>();
   private b areaListener;
   private c sceneListener;
   /**
    * Stored but never drawn; AndEngine's scene draws its background behind the layers.
    */
   private org.anddev.andengine.b.a.a.b background;
   private boolean bindAreas;
   /**
    * One binding shared by all pointers here; AndEngine's scene keeps one per pointer id.
    */
   private org.anddev.andengine.b.a.a_2 boundArea;

   public e(int layerCount) {
      this.layers = new a_2[layerCount];
      for(int i = 0; i < layerCount; ++i) {
         this.layers[i] = new a_2();
      }
   }

   public final a_2 b(int index) {
      return this.layers[index];
   }

   public final a_2 p() {
      return this.layers[this.layers.length - 1];
   }

   public final a_2 q() {
      return this.layers[0];
   }

   public final void a(org.anddev.andengine.f.c.a_2 handler) {
      this.updateHandlers.add(handler);
   }

   public final void a(org.anddev.andengine.b.a.a_2 area) {
      this.touchAreas.add(area);
   }

   public final void b(org.anddev.andengine.b.a.a_2 area) {
      this.touchAreas.remove(area);
   }

   public final void a(b listener) {
      this.areaListener = listener;
   }

   public final void a(c listener) {
      this.sceneListener = listener;
   }

   public final void a(org.anddev.andengine.b.a.a.b background) {
      this.background = background;
   }

   /**
    * Binds touch areas: the area that takes a down also gets the moves and the release after it,
    * wherever they are.
    */
   public final void c() {
      this.bindAreas = true;
   }

   public final void onUpdate(float elapsed) {
      this.updateHandlers.a(elapsed);
      for(a_2 layer : this.layers) {
         layer.onUpdateModifiers(elapsed);
      }
   }

   public final boolean onSceneTouchEvent(org.anddev.andengine.e.a.a_2 event) {
      if(this.boundArea != null && event.e() != 0) {
         org.anddev.andengine.b.a.a_2 area = this.boundArea;
         if(event.e() != 2) {
            this.boundArea = null;
         }
         if(this.ask(area, event)) {
            return true;
         }
      } else {
         for(org.anddev.andengine.b.a.a_2 area : new ArrayList<org.anddev.andengine.b.a.a_2>(this.touchAreas)) {
            if(area.contains(event.b(), event.c()) && this.ask(area, event)) {
               if(this.bindAreas && event.e() == 0) {
                  this.boundArea = area;
               }
               return true;
            }
         }
      }
      return this.sceneListener != null && this.sceneListener.a(event);
   }

   private boolean ask(org.anddev.andengine.b.a.a_2 area, org.anddev.andengine.e.a.a_2 event) {
      float[] local = area.toLocal(event.b(), event.c());
      return area.a(event, local[0], local[1])
            || this.areaListener != null && this.areaListener.a(event, area, local[0], local[1]);
   }
}
