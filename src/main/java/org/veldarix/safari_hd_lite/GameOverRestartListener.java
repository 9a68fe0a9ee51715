/*
 * Dialog handler that calls requestRestart and then cancels the dialog, so whatever requestRestart
 * starts begins while the dialog is still open.
 */
package org.veldarix.safari_hd_lite;

import android.content.DialogInterface;

final class GameOverRestartListener implements DialogInterface.OnClickListener {
    private GameActivity activity;

    GameOverRestartListener(final GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Requests a restart first, then closes the dialog.
     */
    @Override
    public final void onClick(final DialogInterface dialog
            , final int id) {
        activity.requestRestart();
        dialog.cancel();
    }
}
