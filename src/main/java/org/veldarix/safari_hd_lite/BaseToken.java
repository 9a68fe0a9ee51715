package org.veldarix.safari_hd_lite;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.c.b_2;
import org.veldarix.BaseClasses.LayoutUtils;

/**
 * Board token: a sprite plus a hidden tile-sized touch area kept at the same position. cell is
 * the grid slot it occupies, or null while it is off the board.
 */
public final class BaseToken extends GameSprite {

    public SpawnData cell = null;

    private org.anddev.andengine.b.e.a touchArea = null;

    public final void moveTo(final float xx, final float yy) {
        sprite.d(1.0f);
        LayoutUtils.setCenter(sprite, xx, yy);
        LayoutUtils.setCenter(touchArea, xx, yy);
    }

    /**
     * Relation 0 tests offset-hex neighbours and relation 1 tests the eight surrounding square
     * cells. Any other relation, or a missing cell on either side, gives false.
     */
    public final boolean isAdjacent(final BaseToken other, final int relation) {

        if (cell == null || other == null || other.cell == null) {
            return false;
        }

        final int xx1 = cell.column;
        final int yy1 = cell.row;
        final int xx2 = other.cell.column;
        final int yy2 = other.cell.row;
        if (relation == 0) {
            // Hex grid neighbours. Top row
            if (xx1 == xx2 && (yy1 - 1) == yy2) {
                return true;

            } else if (xx1 == xx2 && (yy1 + 1) == yy2) {
                // Bottom row
                return true;
            } else if (xx1 % 2 == 1) {
                // In an odd column, side neighbours are in the same row and the row below, e.g.
                // (3,2) touches (2,2), (2,3), (4,2) and (4,3).
                if ((xx1 - 1) == xx2 && yy1 == yy2) {
                    // Top/left
                    return true;
                } else if ((xx1 - 1) == xx2 && (yy1 + 1) == yy2) {
                    // Bottom/left
                    return true;
                } else if ((xx1 + 1) == xx2 && yy1 == yy2) {
                    // Top/right
                    return true;
                } else if ((xx1 + 1) == xx2 && (yy1 + 1) == yy2) {
                    // Bottom/right
                    return true;
                }

            } else {
                // In an even column, side neighbours are in the row above and the same row, e.g.
                // (2,2) touches (1,1), (1,2), (3,1) and (3,2).
                if ((xx1 - 1) == xx2 && (yy1 - 1) == yy2) {
                    // Top/left
                    return true;
                } else if ((xx1 - 1) == xx2 && yy1 == yy2) {
                    // Bottom/left
                    return true;
                } else if ((xx1 + 1) == xx2 && (yy1 - 1) == yy2) {
                    // Top/right
                    return true;
                } else if ((xx1 + 1) == xx2 && yy1 == yy2) {
                    // Bottom/right
                    return true;
                }
            }

        } else if (relation == 1) {
            // Square grid neighbours, diagonals included
            if (Math.abs(xx1 - xx2) == 0 && Math.abs(yy1 - yy2) == 1) {
                return true;
            }
            if (Math.abs(xx1 - xx2) == 1 && Math.abs(yy1 - yy2) == 0) {
                return true;
            }
            // With the two checks above this covers all eight cells around; the same cell
            // (difference 0,0) is not adjacent.
            if (Math.abs(xx1 - xx2) == 1 && Math.abs(yy1 - yy2) == 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * If the scene or region is null it returns before anything is created, leaving sprite unset.
     * The sprite goes on layer 1 and the touch area on layer 0.
     */
    public final void setup(final int type,
            final org.anddev.andengine.b.a.e scene,
            final org.anddev.andengine.opengl.a.d.c tileRegion,
            final org.anddev.andengine.opengl.b.a tileBuffer) {
        
        if (scene == null || tileRegion == null) {
            b_2.c(
                    "Error creating BaseToken!");
            return;
        }
        index = type;

        if (tileBuffer != null) {
            sprite = new org.anddev.andengine.b.f.c(tileRegion.p(), tileBuffer);
        }
        else {
            sprite = new org.anddev.andengine.b.f.c(tileRegion.p());
        }
        layerIndex = 1;

        scene.b(layerIndex).b(sprite);

        touchArea = new org.anddev.andengine.b.e.a(0.0f, 0.0f, AppConfig.TILE_SIZE, AppConfig.TILE_SIZE);
        touchArea.b(false);
        touchArea.a(this);
        scene.a(touchArea);
        scene.b(0).b(touchArea);

        scene.a(this);   // Register update handler!

        sprite.c(GL10.GL_SRC_ALPHA);
        // moveTo also positions the touch area, so this must run after the touch area is created.
        moveTo(0.0f, 0.0f);

    }

    @Override
    protected final void setVisible(final boolean v) {
        // Hiding parks both graphics at (-1000, -1000) and drops the cell, so a hidden token is
        // never adjacent to anything.
        super.setVisible(v);
        if (!v) {
            moveTo(-1000.0f, -1000.0f);
            cell = null;
        }
    }
}
