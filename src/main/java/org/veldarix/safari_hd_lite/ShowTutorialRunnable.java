/*
 * Runnable wrapper around showDialog(5), for code that schedules its work as a Runnable.
 */
package org.veldarix.safari_hd_lite;

/**
 * Shows the activity's dialog 5 each time it is run.
 */
final class ShowTutorialRunnable implements Runnable {
   private GameActivity activity;

   ShowTutorialRunnable(GameActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.showDialog(5);
   }
}
