/*
 * Callback that finishes a token move on the game activity. The two-argument a clears the source
 * cell and then places the token in the destination cell; the one-argument a does nothing.
 */
package org.veldarix.safari_hd_lite;

import org.anddev.andengine.c.a.b_2;

final class MoveTokenCallback implements org.anddev.andengine.b.b.b {
    private GameActivity activity;

    /**
     * Fixed at construction, so the callback acts on the cells chosen when the move began.
     */
    private final SpawnData from;
    private final SpawnData to;
    private final BaseToken token;

    MoveTokenCallback(final GameActivity activity, final SpawnData from
            , final SpawnData to, final BaseToken token) {
        this.activity = activity;
        this.from = from;
        this.to = to;
        this.token = token;
    }

    @Override
    public final void a(final Object t) {

    }

    @Override
    public final void a(final b_2 event, final Object t) {
        // Clear the moved tile
        activity.clearCell(from.column, from.row);
        // Place the token at its destination
        activity.placeTile(to.column, to.row, token);
    }
}
