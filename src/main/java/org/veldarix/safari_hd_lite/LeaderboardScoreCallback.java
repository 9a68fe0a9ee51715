/*
 * Fetches the user's remote score and submits the local Score to the leaderboard only when the
 * local value is higher. The submit outcome goes to a ScoreSubmitCallback, which reaches the
 * activity through this object.
 */
package org.veldarix.safari_hd_lite;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Leaderboard.GetUserScoreCB;
import com.openfeint.api.resource.Score;

final class LeaderboardScoreCallback extends GetUserScoreCB {
    /**
     * Package-private because ScoreSubmitCallback reads it through its parent reference.
     */
    final GameActivity activity;

    private final int localScore;
    private final Score score;
    private final Leaderboard leaderboard;

    LeaderboardScoreCallback(final GameActivity activity, final int localScore
            , final Score score
            , final Leaderboard leaderboard) {
        super();
        this.activity = activity;
        this.localScore = localScore;
        this.score = score;
        this.leaderboard = leaderboard;
    }

    @Override
    public final void onSuccess(final Score remote) {
        // Falls back to 0 when remote is null, so any positive local score is then submitted; with
        // local 120 and remote 150, nothing is sent.
        long remoteScore = 0;
        if (remote != null) {
            remoteScore = remote.b;
        }

        if (localScore > remoteScore) {
            score.submitTo(leaderboard, new ScoreSubmitCallback(this));
        }
    }
}
