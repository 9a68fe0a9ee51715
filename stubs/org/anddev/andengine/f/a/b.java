package org.anddev.andengine.f.a;

/**
 * Engine stand-in (no rendering): render options; a() turns off GL extensions.
 */
public class b {
   private boolean extensionsDisabled;

   public final b a() {
      this.extensionsDisabled = true;
      return this;
   }
}
