/*
 * Runnable wrapper so that the call showing dialog 4 can be handed to code that takes a Runnable
 * and run later.
 */
package org.veldarix.safari_hd_lite;

final class EndlessModeRunnable implements Runnable {
    private GameActivity activity;

    EndlessModeRunnable(final GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows dialog 4. This does the same as TimeAttackModeRunnable.
     */
    @Override
    public final void run() {
        activity.showDialog(4);
    }
}
