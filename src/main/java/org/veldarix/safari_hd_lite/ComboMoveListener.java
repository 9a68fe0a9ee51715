/*
 * Engine listener whose one-argument a() does nothing, while the two-argument a() calls b(false)
 * on comboText and then r() and a(scene) on scoreText in that order, using the scene fixed at
 * construction.
 */
package org.veldarix.safari_hd_lite;

import org.anddev.andengine.c.a.b_2;

final class ComboMoveListener implements org.anddev.andengine.b.b.b {
    private GameActivity activity;
    private final org.anddev.andengine.b.b.d scene;

    ComboMoveListener(final GameActivity activity, final org.anddev.andengine.b.b.d scene) {
        this.activity = activity;
        this.scene = scene;
    }

    @Override
    public final void a(final Object ignored) {
    }

    /**
     * Both arguments are ignored. It acts only on the activity's combo and score texts, using the
     * scene given at construction.
     */
    @Override
    public final void a(final b_2 ignored, final Object ignored2) {
        
        activity.comboText.b(false);
        activity.scoreText.r();
        activity.scoreText.a(scene);
    }
}
