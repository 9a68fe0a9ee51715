package com.google.ads;

/**
 * Ad service stand-in: an ad request; a(gender) sets its targeting.
 */
public class d {
   private a gender;

   public final void a(a gender) {
      this.gender = gender;
   }
}
