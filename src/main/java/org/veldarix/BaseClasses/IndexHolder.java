/*
 * Wraps a single mutable int index that starts at -1.
 */
package org.veldarix.BaseClasses;

public class IndexHolder {
   public int index = -1;
}
