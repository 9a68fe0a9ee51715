package org.anddev.andengine.b.a.a;

/**
 * Engine stand-in (no rendering): a plain colour background.
 */
public class b {
}
