/*
 * Click handler for a dialog choice that keeps the activity running: for any button id it only
 * calls cancel.
 */
package org.veldarix.safari_hd_lite;

import android.content.DialogInterface;

final class QuitCancelListener implements DialogInterface.OnClickListener {
   private GameActivity activity;

   QuitCancelListener(GameActivity activity) {
      this.activity = activity;
   }

   /**
    * Only closes the dialog; the activity is left as it was.
    */
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
