/*
 * Base class holding an optional sprite and its layer index for subclasses such as BaseToken to
 * fill in. setVisible and isVisible both cope with a missing sprite, and isVisible reports false
 * until one exists.
 */
package org.veldarix.safari_hd_lite;

import org.anddev.andengine.f.c.a_2;
import org.veldarix.BaseClasses.IndexHolder;

public class GameSprite extends IndexHolder implements a_2 {
    private boolean hidePending = false;

    private boolean dirty = false;

    /**
     * Stays null until a subclass creates it, so any code touching it must check for null first.
     */
    protected org.anddev.andengine.b.f.c sprite = null;
    /**
     * -1 means no layer has been assigned yet; BaseToken.setup sets it to 1.
     */
    protected int layerIndex = -1;

    GameSprite() {
        super();
    }

    @Override
    public final void a(final float dt) {
        if (hidePending) {
            hidePending = false;
            setVisible(false);
        }
    }

    @Override
    public final void g() {
    }

    protected void setVisible(final boolean v) {
        if (sprite != null) {
            sprite.b(v);
        }
    }

    protected final boolean isVisible() {
        if (sprite == null) {
            return false;
        }
        return sprite.j();
    }
}
