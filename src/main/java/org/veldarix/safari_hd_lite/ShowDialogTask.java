package org.veldarix.safari_hd_lite;

final class ShowDialogTask implements Runnable {
    private GameActivity activity;

    ShowDialogTask(final GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows dialog 4. This does the same as ShowDialogRunnable.
     */
    @Override
    public final void run() {
        activity.showDialog(4);
    }
}
