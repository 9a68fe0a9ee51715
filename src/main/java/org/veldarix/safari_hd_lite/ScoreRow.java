/*
 * One row of a score table, made of a 480 by 35 background rectangle and rank, name and score
 * texts. Callers build it with a font, call layout with a y value, call setEntry to fill it, and
 * call attachTo to add all four items to a scene.
 */
package org.veldarix.safari_hd_lite;

public final class ScoreRow {
    private org.anddev.andengine.b.e.a background = null;
    private org.anddev.andengine.b.d.a rankText = null;
    private org.anddev.andengine.b.d.a nameText = null;
    private org.anddev.andengine.b.d.a scoreText = null;
    @SuppressWarnings("unused")
    private int rank;
    @SuppressWarnings("unused")
    private int score = 0;
    @SuppressWarnings("unused")
    private String name;
    /**
     * The texts start with placeholder strings of 3, 10 and 6 characters, which setEntry later
     * replaces.
     */
    public ScoreRow(final org.anddev.andengine.opengl.d.e font) {
        rankText = new org.anddev.andengine.b.d.a(font, "XX.");
        nameText = new org.anddev.andengine.b.d.a(font, "XXXXXXXXXX");
        scoreText = new org.anddev.andengine.b.d.a(font, "XXXXXX");
        background = new org.anddev.andengine.b.e.a(
                0.0f, 0.0f, 480.0f, 35.0f);
        background.a(0.0f, 0.0f, 0.0f);
    }
    /**
     * Uses fixed x values of 70, 140 and 330 for the texts and 0 for the background, which sits 2
     * units above y.
     */
    public final void layout(final float y) {
        rankText.c(70.0f, y);
        nameText.c(140.0f, y);
        scoreText.c(330.0f, y);
        background.c(0.0f, y - 2.0f);
    }
    /**
     * The rank is shown with a trailing dot, so row 3 gives "3.". Even rows pass 0.5 to the
     * background and odd rows pass 0.25, which alternates the value from row to row.
     */
    public final void setEntry(final int row, final String name, final int score) {
        rank = row;
        this.score = score;
        this.name = name;
        rankText.a("" + row + ".");
        nameText.a(name);
        scoreText.a("" + score);
        if ((row % 2) == 0) {
            background.e(0.5f);
        } else {
            background.e(0.25f);
        }
    }
    
    /**
     * Adds every item to the scene's layer 0, with the background added first.
     */
    public final void attachTo(final org.anddev.andengine.b.a.e scene) {
        scene.b(0).b(background);
        scene.b(0).b(rankText);
        scene.b(0).b(nameText);
        scene.b(0).b(scoreText);
    }
}
