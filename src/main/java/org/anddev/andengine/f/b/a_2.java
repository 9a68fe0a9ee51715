/*
 * Keeps a rectangle of scene space, 0..480 by 0..720 by default, plus two rotations, and turns it
 * into OpenGL projections and touch coordinate changes. On each update a(float) first updates the
 * object in h, then, if an entity is set in i, shifts all four bounds so its position lands at the
 * center. b(GL10) projects the bounds themselves, while c and d project a box of the same size
 * anchored at the origin, rotated by j and k respectively. The event methods use the shared a_3
 * array as scratch: they write an event's coordinates into it, rotate them in place and write them
 * back.
 */
package org.anddev.andengine.f.b;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.b.b_2;
import org.anddev.andengine.c.d;
import org.anddev.andengine.f.b.a.a;

public final class a_2 implements org.anddev.andengine.f.c.a_2 {
   /**
    * Two-slot scratch buffer shared by every instance; each conversion fills it from the event,
    * rotates it and copies it back before its next use.
    */
   private static float[] a_3 = new float[2];
   private a h;
   private b_2 i;
   private int l;
   private int m;
   private int n;
   private int o;
   /**
    * Near and far planes handed to glOrthof.
    */
   private float f;
   private float g;
   /**
    * Rotation in degrees, applied about the bounds' center in b(GL10) and to the scene-side step
    * of touch conversion; 0 skips rotation entirely.
    */
   private float j;
   /**
    * Second rotation, used by d(GL10) and by the camera-relative step of the event conversions.
    */
   private float k;
   /**
    * Bounds: b and c are min and max x, d_3 and e are min and max y; the width, height and center
    * helpers all derive from these four.
    */
   private float b;
   private float c;
   private float d_3;
   private float e;

   public a_2() {
      this.f = -1.0F;
      this.g = 1.0F;
      this.j = 0.0F;
      this.k = 0.0F;
      this.b = 0.0F;
      this.c = 480.0F;
      this.d_3 = 0.0F;
      this.e = 720.0F;
   }

   // Rotates the current matrix by the given angle around (x, y).
   private static void a(GL10 gl, float x, float y, float angle) {
      gl.glTranslatef(x, y, 0.0F);
      gl.glRotatef(angle, 0.0F, 0.0F, 1.0F);
      gl.glTranslatef(-x, -y, 0.0F);
   }

   private float h() {
      return this.c - this.b;
   }

   private float i() {
      return this.e - this.d_3;
   }

   /**
    * Center x is min plus half the width; with the defaults that is 0 + 480 * 0.5 = 240.
    */
   private float j() {
      return this.b + (this.c - this.b) * 0.5F;
   }

   private float k() {
      return this.d_3 + (this.e - this.d_3) * 0.5F;
   }

   public final float a() {
      return this.b;
   }

   public final float b() {
      return this.c;
   }

   public final float c() {
      return this.d_3;
   }

   public final float d() {
      return this.e;
   }

   /**
    * Stores a viewport at the origin with the given size; the bounds are left unchanged.
    */
   public final void a(int width, int height) {
      this.l = 0;
      this.m = 0;
      this.n = width;
      this.o = height;
   }

   @Override
   public final void g() {
   }

   /**
    * Adds the followed entity's offset from the center to both edges, so the size stays fixed:
    * with x bounds 0..480 and the entity at 300, dx is 60 and the bounds become 60..540.
    */
   @Override
   public final void a(float elapsed) {
      if(this.h != null) {
         this.h.a(elapsed);
      }

      // Keep the followed entity in the center of the view
      if(this.i != null) {
         float[] position = this.i.f();
         float dx = position[0] - this.j();
         float dy = position[1] - this.k();
         this.b += dx;
         this.c = dx + this.c;
         this.d_3 += dy;
         this.e = dy + this.e;
      }

   }

   public final void a(GL10 gl) {
      if(this.h != null) {
         this.h.a(gl, this);
      }

   }

   public final void b(GL10 gl) {
      org.anddev.andengine.opengl.c.a.m(gl);
      // Passing e as bottom and d_3 as top makes y grow downward, matching the touch mapping
      // below.
      gl.glOrthof(this.b, this.c, this.e, this.d_3, this.f, this.g);
      float rotation = this.j;
      if(rotation != 0.0F) {
         a(gl, this.j(), this.k(), rotation);
      }

   }

   public final void c(GL10 gl) {
      org.anddev.andengine.opengl.c.a.m(gl);
      float width = this.h();
      float height = this.i();
      // Same downward y, but anchored at zero, so drawing here ignores where the bounds sit in the
      // scene.
      gl.glOrthof(0.0F, width, height, 0.0F, this.f, this.g);
      float rotation = this.j;
      if(rotation != 0.0F) {
         a(gl, width * 0.5F, height * 0.5F, rotation);
      }

   }

   public final void d(GL10 gl) {
      org.anddev.andengine.opengl.c.a.m(gl);
      float width = this.h();
      float height = this.i();
      gl.glOrthof(0.0F, width, height, 0.0F, this.f, this.g);
      float rotation = this.k;
      if(rotation != 0.0F) {
         a(gl, width * 0.5F, height * 0.5F, rotation);
      }

   }

   /**
    * Converts scene coordinates to coordinates relative to the bounds: rotate by j about the
    * bounds' center, subtract the minimum corner, then rotate by -k about the box's half size.
    * b(event) runs the same steps in reverse order, swapping d.a and d.b and the translation sign.
    */
   public final void a(org.anddev.andengine.e.a.a_2 event) {
      float rotation = this.j;
      if(rotation != 0.0F) {
         a_3[0] = event.b();
         a_3[1] = event.c();
         d.b(a_3, rotation, this.j(), this.k());
         event.a(a_3[0], a_3[1]);
      }

      event.b(-this.b, -this.d_3);
      float secondaryRotation = -this.k;
      if(secondaryRotation != 0.0F) {
         a_3[0] = event.b();
         a_3[1] = event.c();
         d.a(a_3, secondaryRotation, (this.c - this.b) * 0.5F, (this.e - this.d_3) * 0.5F);
         event.a(a_3[0], a_3[1]);
      }

   }

   public final void b(org.anddev.andengine.e.a.a_2 event) {
      float secondaryRotation = -this.k;
      if(secondaryRotation != 0.0F) {
         a_3[0] = event.b();
         a_3[1] = event.c();
         d.b(a_3, secondaryRotation, (this.c - this.b) * 0.5F, (this.e - this.d_3) * 0.5F);
         event.a(a_3[0], a_3[1]);
      }

      event.b(this.b, this.d_3);
      float rotation = -this.j;
      if(rotation != 0.0F) {
         a_3[0] = event.b();
         a_3[1] = event.c();
         d.a(a_3, rotation, this.j(), this.k());
         event.a(a_3[0], a_3[1]);
      }

   }

   /**
    * Maps a touch into scene coordinates by taking its fraction of the surface and scaling that
    * across the bounds: on a 240 by 360 surface with the default bounds, (120, 180) gives
    * fractions 0.5 and 0.5 and lands at (240, 360).
    */
   public final void a(org.anddev.andengine.e.a.a_2 event, int surfaceWidth, int surfaceHeight) {
      float rotation = this.j;
      float relativeX;
      float relativeY;
      if(rotation == 0.0F) {
         relativeX = event.b() / surfaceWidth;
         relativeY = event.c() / surfaceHeight;
      } else if(rotation == 180.0F) {
         relativeX = 1.0F - event.b() / surfaceWidth;
         relativeY = 1.0F - event.c() / surfaceHeight;
      } else {
         a_3[0] = event.b();
         a_3[1] = event.c();
         // Other angles rotate about the surface center; the integer divisions drop the half pixel
         // on odd sizes, so 481 gives 240.
         d.a(a_3, rotation, surfaceWidth / 2, surfaceHeight / 2);
         relativeX = a_3[0] / surfaceWidth;
         relativeY = a_3[1] / surfaceHeight;
      }

      float minX = this.b;
      float maxX = this.c;
      float minY = this.d_3;
      event.a(relativeX * (maxX - minX) + minX, relativeY * (this.e - minY) + minY);
   }

   public final boolean f() {
      return this.h != null;
   }

   public final a e() {
      return this.h;
   }
}
