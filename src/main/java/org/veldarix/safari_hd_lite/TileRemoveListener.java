/*
 * Engine listener bound to one token: its one-argument a() does nothing, and the two-argument a()
 * frees the token's grid cell through clearCell with the cell's column and row, then hides the
 * token.
 */
package org.veldarix.safari_hd_lite;

import org.anddev.andengine.c.a.b_2;

final class TileRemoveListener implements org.anddev.andengine.b.b.b {
    private GameActivity activity;
    private final BaseToken token;

    TileRemoveListener(final GameActivity activity, final BaseToken token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public final void a(final Object t) {

    }

    /**
     * The cell must be cleared first, because setVisible(false) sets cell to null and its
     * coordinates would be lost.
     */
    @Override
    public final void a(final b_2 event, final Object t) {
        // A token that has no cell is hidden without the grid being touched.
        if (token.cell != null) {
            activity.clearCell(token.cell.column, token.cell.row);
        }
        token.setVisible(false);
    }
}
