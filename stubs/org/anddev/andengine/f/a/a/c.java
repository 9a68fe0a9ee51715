package org.anddev.andengine.f.a.a;

/**
 * Engine stand-in (no rendering): the resolution policy that fills the screen.
 */
public class c {
}
