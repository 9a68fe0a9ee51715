/*
 * Closes the dialog without touching the score table, then takes the same branch as the second
 * half of NameEnteredListener.
 */
package org.veldarix.safari_hd_lite;

import android.content.DialogInterface;

final class NameCancelledListener implements DialogInterface.OnClickListener {
   private GameActivity activity;

   NameCancelledListener(GameActivity activity) {
      this.activity = activity;
   }

   /**
    * Closes the dialog, then opens dialog 2 unless the mode is Endless; there a restart held in
    * phase 7 goes on to phase 6.
    */
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
      // In Endless, any phase other than 7 gets nothing beyond the closed dialog.
      if(this.activity.mode != GameActivity.MODE_ENDLESS) {
         this.activity.showDialog(2);
      } else if(this.activity.phase == 7) {
         this.activity.phase = 6;
      }

   }
}
