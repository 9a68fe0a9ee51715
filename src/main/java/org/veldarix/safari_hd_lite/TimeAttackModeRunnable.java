/*
 * Runnable wrapper so that the call showing dialog 4 can be handed to code that takes a Runnable
 * and run later.
 */
package org.veldarix.safari_hd_lite;

final class TimeAttackModeRunnable implements Runnable {
    private GameActivity activity;

    TimeAttackModeRunnable(final GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows dialog 4. This does the same as EndlessModeRunnable.
     */
    @Override
    public final void run() {
        activity.showDialog(4);
    }
}
