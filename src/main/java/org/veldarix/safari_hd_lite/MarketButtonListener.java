package org.veldarix.safari_hd_lite;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MarketButtonListener implements DialogInterface.OnClickListener {
    private GameActivity activity;

    MarketButtonListener(final GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the full version's store page, then closes the dialog.
     */
    @Override
    public final void onClick(final DialogInterface dialog
            , final int id) {
        // With no app for the market scheme, startActivity throws ActivityNotFoundException and
        // the cancel below is never reached.
        activity.startActivity(new Intent(Intent.ACTION_VIEW
                , Uri.parse("market://details?id=org.veldarix.safari_hd")));
        dialog.cancel();
    }
}
