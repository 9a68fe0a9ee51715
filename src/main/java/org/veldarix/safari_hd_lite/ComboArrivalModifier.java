/*
 * Engine callback whose no-argument a() credits the activity with comboScore, read afresh at each
 * call, so a change to comboScore alters what the next call adds.
 */
package org.veldarix.safari_hd_lite;

final class ComboArrivalModifier implements org.anddev.andengine.b.b.e {
    private GameActivity activity;

    ComboArrivalModifier(final GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Adds the current comboScore to the score every time it fires.
     */
    @Override
    public final void a() {
        activity.addScore(activity.comboScore);
    }
}
