/*
 * Subclass of OpenFeintDelegate that holds the given GameActivity and overrides no callback.
 */
package org.veldarix.safari_hd_lite;

import com.openfeint.api.OpenFeintDelegate;

final class FeintDelegate extends OpenFeintDelegate {
   private GameActivity activity;

   FeintDelegate(GameActivity activity) {
      this.activity = activity;
   }
}
