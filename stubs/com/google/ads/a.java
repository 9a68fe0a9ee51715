package com.google.ads;

/**
 * Ad service stand-in: a gender for targeting.
 */
public enum a {
   FEMALE
}
