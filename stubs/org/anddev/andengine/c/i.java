package org.anddev.andengine.c;

/**
 * Engine stand-in: text alignment.
 */
public enum i {
   CENTER
}
