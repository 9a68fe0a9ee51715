/*
 * Runnable wrapper around showDialog(2), so that this call can be queued by code that takes a
 * Runnable.
 */
package org.veldarix.safari_hd_lite;

/**
 * Shows the activity's dialog 2 each time it is run.
 */
final class ShowGameOverDialogRunnable implements Runnable {
   private GameActivity activity;

   ShowGameOverDialogRunnable(GameActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.showDialog(2);
   }
}
