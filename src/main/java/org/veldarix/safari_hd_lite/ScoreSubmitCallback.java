/*
 * Reports the outcome of a score submission, reaching the activity through the
 * LeaderboardScoreCallback that created it: on failure it shows a short toast and sets a cancelled
 * result; on success it sets OK, ignoring newHigh.
 */
package org.veldarix.safari_hd_lite;

import android.app.Activity;
import android.widget.Toast;

import com.openfeint.api.resource.Score.SubmitToCB;

final class ScoreSubmitCallback extends SubmitToCB {
    private LeaderboardScoreCallback parent;

    ScoreSubmitCallback(final LeaderboardScoreCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onFailure(final String exceptionMessage) {
        Toast.makeText(parent.activity, "Error (" + exceptionMessage + ") posting score."
                , Toast.LENGTH_SHORT).show();
        parent.activity.setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public final void onSuccess(final boolean newHigh) {
        parent.activity.setResult(Activity.RESULT_OK);
    }
}
