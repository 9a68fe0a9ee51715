package org.veldarix.safari_hd_lite;

/**
 * Shows the activity's dialog 5 each time it is run.
 */
final class ShowDialog5Task implements Runnable {
   private GameActivity activity;

   ShowDialog5Task(GameActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.showDialog(5);
   }
}
