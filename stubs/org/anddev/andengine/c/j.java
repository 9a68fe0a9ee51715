package org.anddev.andengine.c;

import java.util.ArrayList;

/**
 * Engine stand-in: the engine's list type.
 */
public class j extends ArrayList<Object> {
   public j() {}

   public j(int capacity) {
      super(capacity);
   }
}
