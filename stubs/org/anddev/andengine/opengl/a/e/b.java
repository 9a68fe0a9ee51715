package org.anddev.andengine.opengl.a.e;

/**
 * Engine stand-in: a texture's pixel format.
 */
public enum b {
   RGB_565
}
