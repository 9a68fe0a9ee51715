/*
 * Click handler that cancels the dialog for any button id and leaves the activity untouched.
 */
package org.veldarix.safari_hd_lite;

import android.content.DialogInterface;

final class TutorialCloseListener implements android.content.DialogInterface.OnClickListener {
    private GameActivity activity;

    TutorialCloseListener(final GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Only closes the dialog; no game state is changed.
     */
    @Override
    public final void onClick(final DialogInterface dialog
            , final int id) {
        dialog.cancel();
    }
}
