package org.anddev.andengine.b;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.b.b.k;

/**
 * Engine stand-in (no rendering): the base entity, also used as a scene layer. It keeps position,
 * size, scale (about the centre), rotation, alpha, colour, visibility, user data, its children and
 * its modifiers.
 */
public class a_2 implements b_2 {
   protected float x;
   protected float y;
   protected float width;
   protected float height;
   protected float scale = 1.0F;
   protected float rotation = 0.0F;
   protected float alpha = 1.0F;
   protected float red = 1.0F;
   protected float green = 1.0F;
   protected float blue = 1.0F;
   protected boolean visible = true;
   private b_2 parent;
   private Object userData;
   private final ArrayList<a_2> children = new ArrayList<a_2>();
   private final ArrayList<k> modifiers = new ArrayList<k>();

   public a_2() {}

   public a_2(float x, float y, float width, float height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public b_2 a() {
      return this.parent;
   }

   public final boolean k() {
      return this.parent != null;
   }

   /**
    * Attaches a child, taking it from a former parent first.
    */
   public final void b(a_2 child) {
      if(child.parent != null) {
         child.parent.c(child);
      }
      child.parent = this;
      this.children.add(child);
   }

   @Override
   public final void c(b_2 child) {
      if(this.children.remove(child)) {
         ((a_2)child).parent = null;
      }
   }

   public final List<a_2> getChildren() {
      return this.children;
   }

   public final void a(Object userData) {
      this.userData = userData;
   }

   public final Object u() {
      return this.userData;
   }

   public final void c(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public final float l() {
      return this.x;
   }

   public final float m() {
      return this.y;
   }

   public float d() {
      return this.width;
   }

   public float e() {
      return this.height;
   }

   public final float v() {
      return this.d() * this.scale;
   }

   public final float w() {
      return this.e() * this.scale;
   }

   public final void d(float scale) {
      this.scale = scale;
   }

   public final float o() {
      return this.scale;
   }

   public final void c(float rotation) {
      this.rotation = rotation;
   }

   public final void e(float alpha) {
      this.alpha = alpha;
   }

   public final void a(float red, float green, float blue) {
      this.red = red;
      this.green = green;
      this.blue = blue;
   }

   public final void b(boolean visible) {
      this.visible = visible;
   }

   public final boolean j() {
      return this.visible;
   }

   /**
    * Back to no rotation and scale 1; the position stays.
    */
   public final void n() {
      this.rotation = 0.0F;
      this.scale = 1.0F;
   }

   @Override
   public final float[] f() {
      return new float[]{this.x + this.d() * 0.5F, this.y + this.e() * 0.5F};
   }

   public final void a(k modifier) {
      this.modifiers.add(modifier);
   }

   /**
    * Drops every modifier without calling its listener.
    */
   public final void r() {
      this.modifiers.clear();
   }

   /**
    * Advances this entity's modifiers, then its children's; finished modifiers are dropped.
    */
   public final void onUpdateModifiers(float elapsed) {
      for(k modifier : new ArrayList<k>(this.modifiers)) {
         if(this.modifiers.contains(modifier)) {
            modifier.a(elapsed, this);
            if(modifier.d()) {
               this.modifiers.remove(modifier);
            }
         }
      }
      for(a_2 child : new ArrayList<a_2>(this.children)) {
         child.onUpdateModifiers(elapsed);
      }
   }
}
