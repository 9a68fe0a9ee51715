package org.veldarix.BaseClasses;

/**
 * Items that report an id and can be told to refresh.
 */
public interface Stateful {
   int getId();

   void refresh();
}
