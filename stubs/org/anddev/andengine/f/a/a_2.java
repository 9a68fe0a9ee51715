package org.anddev.andengine.f.a;

/**
 * Engine stand-in: screen orientation.
 */
public enum a_2 {
   PORTRAIT
}
