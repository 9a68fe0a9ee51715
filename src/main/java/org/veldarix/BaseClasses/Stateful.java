package org.veldarix.BaseClasses;

/**
 * Items that report a layer and can be told to refresh.
 */
public interface Stateful {
   int getLayer();

   void refresh();
}
