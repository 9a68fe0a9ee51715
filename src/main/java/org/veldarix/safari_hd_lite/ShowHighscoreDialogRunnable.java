/*
 * Runnable wrapper around showDialog(0), for code that schedules its work as a Runnable.
 */
package org.veldarix.safari_hd_lite;

/**
 * Shows the activity's dialog 0 each time it is run.
 */
final class ShowHighscoreDialogRunnable implements Runnable {
   private GameActivity activity;

   ShowHighscoreDialogRunnable(GameActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.showDialog(0);
   }
}
