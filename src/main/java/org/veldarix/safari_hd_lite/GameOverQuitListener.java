/*
 * Dialog handler that returns the game to state 0, emptying the board with clearGrid before
 * setState(0) and cancelling the dialog last.
 */
package org.veldarix.safari_hd_lite;

import android.content.DialogInterface;

final class GameOverQuitListener implements DialogInterface.OnClickListener {
    private GameActivity activity;

    GameOverQuitListener(final GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the grid and sets state 0 before the dialog closes.
     */
    @Override
    public final void onClick(final DialogInterface dialog
            , final int id) {
        activity.clearGrid();
        activity.setState(0);
        dialog.cancel();
    }
}
