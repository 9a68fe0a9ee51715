/*
 * Click handler that ends the activity held in the static GameActivity.instance and then cancels
 * the dialog, so the dialog closes after finish has already been requested.
 */
package org.veldarix.safari_hd_lite;

import android.content.DialogInterface;

final class QuitConfirmListener implements DialogInterface.OnClickListener {
   private GameActivity activity;

   QuitConfirmListener(GameActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Finishes the static GameActivity.instance rather than the stored activity, then closes the
      // dialog.
      GameActivity.instance.finish();
      dialog.cancel();
   }
}
