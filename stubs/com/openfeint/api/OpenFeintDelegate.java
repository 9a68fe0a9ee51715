package com.openfeint.api;

/**
 * OpenFeint stand-in: what the game is told by the service; the game overrides nothing.
 */
public abstract class OpenFeintDelegate {
}
