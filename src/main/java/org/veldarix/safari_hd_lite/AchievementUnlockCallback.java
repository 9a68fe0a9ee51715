/*
 * Reports the outcome of an achievement unlock to the game activity: on failure it shows a short
 * toast with the message and sets a cancelled result; on success it sets an OK result, whether or
 * not the unlock was new.
 */
package org.veldarix.safari_hd_lite;

import android.app.Activity;
import android.widget.Toast;

import com.openfeint.api.resource.Achievement.UnlockCB;

final class AchievementUnlockCallback extends UnlockCB {
    private GameActivity activity;

    AchievementUnlockCallback(final GameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFailure(final String exceptionMessage) {
        Toast.makeText(activity, "Error (" + exceptionMessage + ") unlocking achievement."
                , Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public final void onSuccess(final boolean newUnlock) {
        activity.setResult(Activity.RESULT_OK);
    }
}
