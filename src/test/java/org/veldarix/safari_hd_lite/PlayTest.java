/*
 * Drives whole games through touch, key and dialog events and reads the activity's private state
 * by reflection. The static helpers are shared with MenuTest: they start the activity or Survivor,
 * find and click AlertDialogs, search the grid for same-type hex chains and drag along them, and
 * set the clock to end a run. Most tests wait until the phase is back at PHASE_SELECT before
 * making the next move.
 */
package org.veldarix.safari_hd_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;
import static org.robolectric.util.ReflectionHelpers.callInstanceMethod;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.setField;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Survivor played by touch from the menu, its clock, game over and highscore entry, the in-game
 * menu, and the locked modes' rules started directly behind the purchase lock.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * The phase value the tests wait for after each move, when the board has settled.
     */
    private static final int PHASE_SELECT = 2;

    static GameActivity startGame() {
        final GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        Screen.run(0.1f);
        return game;
    }

    /** Touches the Survivor button and plays until the board can be played. */
    static GameActivity startSurvivor() {
        final GameActivity game = startGame();
        // (148, 304) is the Survivor button; 1.5 s later either the board is ready or the
        // first-run tutorial is up, and closeTutorial dismisses it.
        Screen.tap(game, 148.0f, 304.0f);
        Screen.run(1.5f);
        closeTutorial();
        return game;
    }

    /** Starts a locked mode directly, past the purchase check, as only a test may. */
    static GameActivity startBehindTheLock(final int mode) {
        final GameActivity game = startGame();
        // startGame(mode, 0, 0, 7, 7) is private, so it is reached through callInstanceMethod; the
        // tests below pass mode 1 for Time Attack and mode 2 for Endless.
        callInstanceMethod(game, "startGame", from(int.class, mode), from(int.class, 0), from(int.class, 0)
                , from(int.class, 7), from(int.class, 7));
        Screen.run(1.5f);
        closeTutorial();
        return game;
    }

    static void closeTutorial() {
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Does nothing unless the newest dialog is a showing Tutorial, so it can follow any start,
        // including runs where the tutorial was already seen.
        if (dialog != null && dialog.isShowing() && title(dialog).startsWith("Tutorial")) {
            click(dialog, AlertDialog.BUTTON_NEGATIVE);
        }
    }

    /** Dialog buttons answer through the main looper. */
    static void click(final AlertDialog dialog, final int button) {
        dialog.getButton(button).performClick();
        Screen.run(0.0f);
    }

    static String title(final AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    static AlertDialog latest(final String title) {
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no dialog at all this fails with a NullPointerException; a closed dialog or one
        // with a different title fails the assertion.
        assertTrue(dialog.isShowing());
        assertEquals(title, title(dialog));
        return dialog;
    }

    static SpawnData[][] grid(final GameActivity game) {
        return getField(game, "grid");
    }

    /** A path of same-type hex neighbours of the given length on the board. */
    static List<BaseToken> chain(final GameActivity game, final int length) {
        // Tries every start cell column by column and returns the first path found; every cell is
        // expected to hold a token, since cell.animal is dereferenced.
        for (final SpawnData[] column : grid(game)) {
            for (final SpawnData cell : column) {
                final List<BaseToken> path = new ArrayList<BaseToken>(Arrays.asList(cell.animal));
                if (extend(grid(game), path, length)) {
                    return path;
                }
            }
        }
        // A board with no same-type path of that length fails the test here.
        throw new AssertionError("no chain of " + length);
    }

    private static boolean extend(final SpawnData[][] grid, final List<BaseToken> path, final int length) {
        // Depth-first search with backtracking: a length of 1 is met at once, and each step adds
        // an unvisited token with the same index that is adjacent to the last one under relation
        // 0.
        if (path.size() == length) {
            return true;
        }
        final BaseToken last = path.get(path.size() - 1);
        for (final SpawnData[] column : grid) {
            for (final SpawnData cell : column) {
                final BaseToken next = cell.animal;
                if (!path.contains(next) && next.index == last.index && last.isAdjacent(next, 0)) {
                    path.add(next);
                    if (extend(grid, path, length)) {
                        return true;
                    }
                    // Undoes the step so that the next candidate is tried from the same last
                    // token.
                    path.remove(path.size() - 1);
                }
            }
        }
        return false;
    }

    static void drag(final GameActivity game, final BaseToken... tokens) {
        // The first token gets ACTION_DOWN, every later one ACTION_MOVE, and ACTION_UP repeats the
        // last position; a single token therefore makes a tap, down then up in one place.
        int action = MotionEvent.ACTION_DOWN;
        for (final BaseToken token : tokens) {
            Screen.touch(game, action, token.cell.positionX, token.cell.positionY);
            action = MotionEvent.ACTION_MOVE;
        }
        final BaseToken last = tokens[tokens.length - 1];
        Screen.touch(game, MotionEvent.ACTION_UP, last.cell.positionX, last.cell.positionY);
    }

    /**
     * Tokens come back in row order; the tests treat row 6 as the bottom, where survivors settle.
     */
    static List<BaseToken> column(final GameActivity game, final int x) {
        final List<BaseToken> tokens = new ArrayList<BaseToken>();
        for (final SpawnData cell : grid(game)[x]) {
            tokens.add(cell.animal);
        }
        return tokens;
    }

    static void key(final GameActivity game, final int keyCode) {
        // Only the down event is sent; no matching up follows.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    static void endClock(final GameActivity game, final int score) {
        game.score = score;
        // With 0.01 s left, the clock runs out within the 1.5 s that follow, so the game-over
        // dialogs are up when this returns.
        setField(game, "timeLeft", 0.01f);
        Screen.run(1.5f);
    }

    static SharedPreferences prefs(final String name) {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void survivorChainScoresFallsAndRefills() {
        final GameActivity game = startGame();
        Screen.tap(game, 148.0f, 304.0f);
        Screen.run(1.5f);
        assertEquals("Tutorial: Survivor", title(latest("Tutorial: Survivor")));
        closeTutorial();
        // The first Survivor start shows the tutorial once and stores showTutorial_0 as false.
        assertFalse(prefs("base").getBoolean("showTutorial_0", true));
        assertEquals(7, grid(game).length);
        assertEquals(60.0f, (float)getField(game, "timeLeft"), 1.0f);

        final List<BaseToken> chain = chain(game, 3);
        // For each column, the tokens outside the chain in their old order, kept to compare with
        // the board after the fall.
        final List<List<BaseToken>> kept = new ArrayList<List<BaseToken>>();
        for (int x = 0; x < 7; x += 1) {
            final List<BaseToken> survivors = column(game, x);
            survivors.removeAll(chain);
            kept.add(survivors);
        }
        final float clock = getField(game, "timeLeft");
        drag(game, chain.toArray(new BaseToken[0]));
        // A three-token chain adds 1.5 s to the clock at once, before any animation runs.
        assertEquals(clock + 1.5f, (float)getField(game, "timeLeft"), 0.01f);
        Screen.run(2.0f);

        // Three tokens score 90, and by this point the board is back at PHASE_SELECT.
        assertEquals("Score: 90", game.scoreText.getText());
        assertEquals(PHASE_SELECT, (int)getField(game, "phase"));
        for (int x = 0; x < 7; x += 1) {
            final List<BaseToken> now = column(game, x);
            // survivors sit at the bottom in their old order, new tokens fill the top
            assertEquals(kept.get(x), now.subList(7 - kept.get(x).size(), 7));
            for (int y = 0; y < 7; y += 1) {
                assertSame(grid(game)[x][y], now.get(y).cell);
                // Removed tokens may come back among the new tokens on top, but never in the rows
                // the survivors keep.
                assertFalse(chain.contains(now.get(y)) && y >= 7 - kept.get(x).size());
            }
        }

        // a second game starts without the tutorial
        ShadowAlertDialog.reset();
        final GameActivity second = startGame();
        Screen.tap(second, 148.0f, 304.0f);
        Screen.run(1.5f);
        // No dialog at all: the first game saved showTutorial_0 as false, and the reset above
        // cleared the older dialogs.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void dragsThatMakeNoChainScoreNothing() {
        final GameActivity game = startSurvivor();
        final List<BaseToken> two = chain(game, 2);
        // Two matching tokens are not enough for a chain, so the score stays 0.
        drag(game, two.get(0), two.get(1));
        Screen.run(0.5f);
        assertEquals(0, game.score);

        BaseToken other = null;
        BaseToken far = null;
        for (final SpawnData[] column : grid(game)) {
            for (final SpawnData cell : column) {
                // other is a neighbour of the second token with a different type; far has the
                // first token's type but is adjacent to neither token. Both are found by scanning
                // the grid, and the last match wins.
                if (cell.animal.index != two.get(1).index && two.get(1).isAdjacent(cell.animal, 0)) {
                    other = cell.animal;
                }
                if (cell.animal.index == two.get(0).index && cell.animal != two.get(0)
                        && !two.get(0).isAdjacent(cell.animal, 0) && !two.get(1).isAdjacent(cell.animal, 0)) {
                    far = cell.animal;
                }
            }
        }
        // Breaking the type rule or the adjacency rule in the middle of a drag scores nothing.
        drag(game, two.get(0), two.get(1), other);
        drag(game, two.get(0), far, two.get(1));
        // back onto the first token: the chain of three shrinks to one
        final List<BaseToken> three = chain(game, 3);
        drag(game, three.get(0), three.get(1), three.get(2), three.get(0));
        Screen.run(0.5f);
        assertEquals(0, game.score);
        assertEquals(PHASE_SELECT, (int)getField(game, "phase"));
        // The end token still holds its cell, so nothing was removed.
        assertSame(three.get(2), three.get(2).cell.animal);
    }

    @Test
    public void boardWithoutChainIsClearedAndRefilled() {
        final GameActivity game = startSurvivor();
        // tiles[type] is the token pool for each type; the hidden tokens in it are the ones placed
        // below.
        final BaseToken[][] tiles = getField(game, "tiles");
        game.clearGrid();
        final List<BaseToken> rigged = new ArrayList<BaseToken>();
        for (int x = 0; x < 7; x += 1) {
            for (int y = 0; y < 7; y += 1) {
                // three types coloured so that no two hex neighbours match
                final int type = ((x - (y - (x - (x & 1)) / 2)) % 3 + 3) % 3;
                // Takes the first hidden token of that type; if none is hidden, the cell stays
                // empty.
                for (final BaseToken token : tiles[type]) {
                    if (!token.isVisible()) {
                        token.setVisible(true);
                        game.placeTile(x, y, token);
                        rigged.add(token);
                        break;
                    }
                }
            }
        }
        // With phase forced to 4 on the rigged board, the game reaches phase 5 within 0.1 s, then
        // after 2 s returns to PHASE_SELECT with all 49 cells filled and a chain present.
        setField(game, "phase", 4);
        Screen.run(0.1f);
        assertEquals(5, (int)getField(game, "phase"));
        Screen.run(2.0f);
        assertEquals(PHASE_SELECT, (int)getField(game, "phase"));
        int filled = 0;
        for (final SpawnData[] column : grid(game)) {
            for (final SpawnData cell : column) {
                filled += cell.animal != null && cell.animal.isVisible() ? 1 : 0;
            }
        }
        assertEquals(49, filled);
        assertTrue(chainExists(game));
    }

    private static boolean chainExists(final GameActivity game) {
        // hasMatchingNeighbors is private, so it is called by reflection.
        return callInstanceMethod(game, "hasMatchingNeighbors");
    }

    @Test
    public void survivorClockStagesAndHurryUp() {
        final GameActivity game = startSurvivor();
        // With 50 points left in the stage, a single three-chain moves the game to stage 2.
        setField(game, "stagePointsLeft", 50);
        setField(game, "timeLeft", 20.0f);
        drag(game, chain(game, 3).toArray(new BaseToken[0]));
        // The stage change sets the clock to 60, regardless of the 20 s that were left and the 1.5
        // s bonus.
        assertEquals(60.0f, (float)getField(game, "timeLeft"), 0.01f);
        assertEquals(2, (int)getField(game, "stage"));
        // Stage 2 raises speedMultiplier to 1.1 and sets stagePointsLeft to 1960.
        assertEquals(1.1f, (float)getField(game, "speedMultiplier"), 0.001f);
        assertEquals(1960, (int)getField(game, "stagePointsLeft"));
        Screen.run(2.0f);

        setField(game, "timeLeft", 99.5f);
        drag(game, chain(game, 3).toArray(new BaseToken[0]));
        // The clock is capped: 99.5 s plus the 1.5 s bonus would make 101, but 100 is kept.
        assertEquals(100.0f, (float)getField(game, "timeLeft"), 0.01f);
        Screen.run(2.0f);

        final org.anddev.andengine.d.b.c hurryUp = getField(game, "hurryUpMusic");
        setField(game, "timeLeft", 10.5f);
        // From 10.5 s, 0.2 s gives 10.3 with hurryUpMusic not yet on, and 0.5 s more gives 9.8
        // with it on, so the switch lies between those two values; its volume then rises over the
        // next second.
        Screen.run(0.2f);
        assertFalse(hurryUp.c());
        Screen.run(0.5f);
        assertTrue(hurryUp.c());
        final float volume = hurryUp.getVolume();
        Screen.run(1.0f);
        assertTrue(hurryUp.getVolume() > volume);
    }

    @Test
    public void gameOverEntersTheNameAtItsPlace() {
        final GameActivity game = startSurvivor();
        // 950 ranks second against the seeded table, between the 1000 at key prefix 0 and the
        // seeded 900, and the message shows the place counted from 1.
        endClock(game, 950);
        final AlertDialog entry = latest("Highscore!");
        assertEquals("Place: 2\nScore: 950", ((TextView)entry.findViewById(R.id.message)).getText().toString());
        ((EditText)entry.findViewById(R.id.name)).setText("Ann");
        click(entry, AlertDialog.BUTTON_POSITIVE);
        final SharedPreferences table = prefs("highscore_0_0");
        assertEquals("Safari!", table.getString("0_name", null));
        assertEquals("Ann", table.getString("1_name", null));
        // Inserting at index 1 shifts the rows below down by one: 900 moves to index 2, the 200
        // from index 8 moves to index 9, and the old last 100 drops out.
        assertEquals(950, table.getInt("1_score", 0));
        assertEquals(900, table.getInt("2_score", 0));
        assertEquals(200, table.getInt("9_score", 0));

        // The positive answer to Game over! restarts the run with score 0, a fresh clock near 60 s
        // and PHASE_SELECT.
        click(latest("Game over!"), AlertDialog.BUTTON_POSITIVE);
        Screen.run(2.5f);
        assertEquals("Score: 0", game.scoreText.getText());
        assertEquals(60.0f, (float)getField(game, "timeLeft"), 1.0f);
        assertEquals(PHASE_SELECT, (int)getField(game, "phase"));
    }

    @Test
    public void cancelledOrLowScoreStoresNothingAndQuitReturnsToMenu() {
        final GameActivity game = startSurvivor();
        endClock(game, 100);
        // a tie with the tenth place does not enter the table
        click(latest("Game over!"), AlertDialog.BUTTON_POSITIVE);
        // 100 only ties the tenth place, so only Game over! appears; 101 beats it and opens
        // Highscore!.
        Screen.run(1.5f);
        endClock(game, 101);
        click(latest("Highscore!"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(100, prefs("highscore_0_0").getInt("9_score", 0));
        // Cancelling the entry stored nothing, and the negative answer to Game over! leads back to
        // the menu scene.
        click(latest("Game over!"), AlertDialog.BUTTON_NEGATIVE);
        assertSame(getField(game, "menuScene"), game.a().c());
    }

    @Test
    public void inGameMenuTutorialContinueRestartQuit() {
        final GameActivity game = startSurvivor();
        drag(game, chain(game, 3).toArray(new BaseToken[0]));
        ShadowAlertDialog.reset();
        // MENU pressed while the chain is still resolving opens no dialog; the menu dialog appears
        // after the board has settled.
        key(game, KeyEvent.KEYCODE_MENU);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Screen.run(2.0f);

        key(game, KeyEvent.KEYCODE_BACK);
        final AlertDialog menu = latest("Menu:");
        menu.findViewById(R.id.tutorial_btn).performClick();
        assertEquals("Tutorial: Survivor", title(ShadowAlertDialog.getLatestAlertDialog()));
        closeTutorial();
        // The same menu dialog is still in hand after the tutorial, and its continue button closes
        // it.
        menu.findViewById(R.id.continue_btn).performClick();
        assertFalse(menu.isShowing());

        // MENU opens the same dialog object again, so the saved reference and its buttons still
        // work.
        key(game, KeyEvent.KEYCODE_MENU);
        menu.findViewById(R.id.restart_btn).performClick();
        Screen.run(2.0f);
        assertEquals("Score: 0", game.scoreText.getText());
        assertEquals(PHASE_SELECT, (int)getField(game, "phase"));

        key(game, KeyEvent.KEYCODE_BACK);
        menu.findViewById(R.id.quit_btn).performClick();
        final BaseToken token = grid(game)[0][0].animal;
        Screen.run(0.5f);
        // Half a second after quit, the sprite of the first token reads 0 from o(); a second later
        // the menu is current and the grid is empty.
        assertEquals(0.0f, token.sprite.o(), 0.0f);
        Screen.run(1.0f);
        assertSame(getField(game, "menuScene"), game.a().c());
        assertNull(grid(game)[0][0].animal);
    }

    @Test
    public void timeAttackBehindTheLockRunsAHundredSeconds() {
        // Mode 1 starts with about 100 s and, once that runs out, ends in Game over! as Survivor
        // does.
        final GameActivity game = startBehindTheLock(1);
        assertEquals(100.0f, (float)getField(game, "timeLeft"), 1.0f);
        setField(game, "timeLeft", 0.5f);
        Screen.run(2.0f);
        latest("Game over!");
    }

    @Test
    public void endlessBehindTheLockCountsUpAndRestartOrQuitRanksTheScore() {
        final GameActivity game = startBehindTheLock(2);
        final float clock = getField(game, "timeLeft");
        Screen.run(1.0f);
        // Endless counts the clock up: one second of play adds one second, within 0.05.
        assertEquals(clock + 1.0f, (float)getField(game, "timeLeft"), 0.05f);
        assertFalse(((org.anddev.andengine.b.e.a)getField(game, "timeBar")).j());

        // the name is typed while the board waits behind the dialog; the new game starts after it
        AlertDialog entry = endMenu(game, 750, R.id.restart_btn);
        Screen.run(1.5f);
        ((EditText)entry.findViewById(R.id.name)).setText("Al");
        click(entry, AlertDialog.BUTTON_POSITIVE);
        // Al's 750 lands at index 3 of highscore_2_0, the fourth place.
        assertEquals("Al", prefs("highscore_2_0").getString("3_name", null));
        assertEquals(750, prefs("highscore_2_0").getInt("3_score", 0));
        Screen.run(1.5f);
        assertEquals(0, game.score);
        assertEquals(PHASE_SELECT, (int)getField(game, "phase"));
        // a cancelled entry lets the held restart go on too
        click(endMenu(game, 650, R.id.restart_btn), AlertDialog.BUTTON_NEGATIVE);
        Screen.run(2.5f);
        assertEquals(0, game.score);
        assertEquals(PHASE_SELECT, (int)getField(game, "phase"));

        // Quit goes through the name dialog with no Game over! after it, and then reaches the menu
        // scene.
        entry = endMenu(game, 550, R.id.quit_btn);
        ((EditText)entry.findViewById(R.id.name)).setText("Bo");
        click(entry, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Bo", prefs("highscore_2_0").getString("6_name", null));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Screen.run(1.5f);
        assertSame(getField(game, "menuScene"), game.a().c());
    }

    /** Ends an Endless run with this score from the in-game menu and returns the name dialog. */
    private static AlertDialog endMenu(final GameActivity game, final int score, final int button) {
        // The score is set before BACK, so the dialog ranks this value.
        game.score = score;
        key(game, KeyEvent.KEYCODE_BACK);
        latest("Menu:").findViewById(button).performClick();
        return latest("Highscore!");
    }

    private static BaseToken at(final int x, final int y) {
        // A bare token that has only a cell position, which is enough for isAdjacent.
        final BaseToken token = new BaseToken();
        token.cell = new SpawnData();
        token.cell.column = x;
        token.cell.row = y;
        return token;
    }

    @Test
    public void hexNeighboursDependOnTheColumn() {
        // In odd column 3 the side neighbours are in rows 2 and 3, while in even column 2 they are
        // in rows 1 and 2: (3, 2) touches (4, 3) but not (4, 1).
        final BaseToken odd = at(3, 2);
        for (final int[] n : new int[][] {{3, 1}, {3, 3}, {2, 2}, {2, 3}, {4, 2}, {4, 3}}) {
            assertTrue(odd.isAdjacent(at(n[0], n[1]), 0));
        }
        assertFalse(odd.isAdjacent(at(2, 1), 0));
        assertFalse(odd.isAdjacent(at(4, 1), 0));
        final BaseToken even = at(2, 2);
        for (final int[] n : new int[][] {{1, 1}, {1, 2}, {3, 1}, {3, 2}}) {
            assertTrue(even.isAdjacent(at(n[0], n[1]), 0));
        }
        assertFalse(even.isAdjacent(at(1, 3), 0));
        assertFalse(even.isAdjacent(at(3, 3), 0));
        // the square relation takes diagonals, never the cell itself; others and hidden tokens never
        assertTrue(even.isAdjacent(at(3, 3), 1));
        assertFalse(even.isAdjacent(at(2, 2), 1));
        assertFalse(even.isAdjacent(at(2, 3), 2));
        assertFalse(even.isAdjacent(new BaseToken(), 0));
    }
}
