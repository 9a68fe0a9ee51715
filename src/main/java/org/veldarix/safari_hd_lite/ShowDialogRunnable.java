package org.veldarix.safari_hd_lite;

final class ShowDialogRunnable implements Runnable {
    private GameActivity activity;

    ShowDialogRunnable(final GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows dialog 4. This does the same as ShowDialogTask.
     */
    @Override
    public final void run() {
        activity.showDialog(4);
    }
}
