package org.veldarix.safari_hd_lite;

/**
 * Shows the activity's dialog 0 each time it is run.
 */
final class ShowDialog0Task implements Runnable {
   private GameActivity activity;

   ShowDialog0Task(GameActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.showDialog(0);
   }
}
