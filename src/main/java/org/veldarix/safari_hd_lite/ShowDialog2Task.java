package org.veldarix.safari_hd_lite;

/**
 * Shows the activity's dialog 2 each time it is run.
 */
final class ShowDialog2Task implements Runnable {
   private GameActivity activity;

   ShowDialog2Task(GameActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.showDialog(2);
   }
}
