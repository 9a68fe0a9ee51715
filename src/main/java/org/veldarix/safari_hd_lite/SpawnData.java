/*
 * Mutable record of a column, row, position and BaseToken, starting at -1, -1, 0, 0 and null.
 */
package org.veldarix.safari_hd_lite;

public final class SpawnData {
   protected int column = -1;
   protected int row = -1;
   protected float positionX = 0.0F;
   protected float positionY = 0.0F;
   protected BaseToken animal = null;
}
