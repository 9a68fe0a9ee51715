/*
 * Robolectric tests that drive GameActivity's menu with screen taps at fixed coordinates and with
 * key events. They check private fields through ReflectionHelpers, the saved preferences, the
 * intents started and the latest AlertDialog. The helpers here read sprite tile indices, collect a
 * scene layer's texts and tap an entity's centre, while PlayTest supplies game starts, dialog
 * clicks and preference access.
 */
package org.veldarix.safari_hd_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.google.ads.AdView;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.b.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.veldarix.BaseClasses.BaseScene;

/**
 * The menu and what its icons, buttons and keys do.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Casts the named private field to b.f.c, so a field of any other type throws
     * ClassCastException.
     */
    private static int tile(final GameActivity game, final String field) {
        return ((org.anddev.andengine.b.f.c)getField(game, field)).getCurrentTileIndex();
    }

    /**
     * Keeps child order and skips non-text entities, so highscore rows come back as rank, name and
     * score triples: the name of place p sits at 3p + 1 and its score at 3p + 2, which puts place
     * 9 at 28 and 29.
     */
    private static List<String> texts(final org.anddev.andengine.b.a.e scene) {
        final List<String> texts = new ArrayList<String>();
        for (final a_2 entity : scene.q().getChildren()) {
            if (entity instanceof org.anddev.andengine.b.d.b) {
                texts.add(((org.anddev.andengine.b.d.b)entity).getText());
            }
        }
        return texts;
    }

    private static void tapCenter(final GameActivity game, final a_2 entity) {
        // The centre is l() and m() plus half of v() and w(): an entity at (100, 200) with v() 80
        // and w() 40 is tapped at (140, 220).
        Screen.tap(game, entity.l() + entity.v() * 0.5f, entity.m() + entity.w() * 0.5f);
    }

    @Test
    public void menuSeedsTheTablesThenLoadsThem() {
        final GameActivity game = PlayTest.startGame();
        // Table names run from highscore_0_0 to highscore_2_2: table 5 gives 5 / 3 = 1 and 5 % 3 =
        // 2, so highscore_1_2.
        assertTrue(PlayTest.prefs("base").getBoolean("highscoreInitialized", false));
        for (int table = 0; table < 9; table += 1) {
            final String name = "highscore_" + table / 3 + "_" + table % 3;
            assertEquals("Safari!", PlayTest.prefs(name).getString("9_name", null));
            assertEquals(1000, PlayTest.prefs(name).getInt("0_score", 0));
            assertEquals(100, PlayTest.prefs(name).getInt("9_score", 0));
        }
        final org.anddev.andengine.b.a.e menu = game.a().c();
        assertSame(getField(game, "menuScene"), menu);
        boolean version = false;
        for (final a_2 entity : menu.p().getChildren()) {
            version |= entity instanceof org.anddev.andengine.b.d.b
                    && "V1.0".equals(((org.anddev.andengine.b.d.b)entity).getText());
        }
        assertTrue(version);
        final ViewGroup ads = (ViewGroup)game.findViewById(R.id.ad_layout);
        assertNotNull(((AdView)ads.getChildAt(0)).getRequest());
        // The jingle's c() is true once the menu is up; musicPausesAndResumesWithTheActivity shows
        // it turning false on pause.
        assertTrue(((org.anddev.andengine.d.b.c)getField(game, "jingleMusic")).c());

        // highscoreInitialized is already true from the first start, so the second start does not
        // reseed, and the edited first row is what the highscore screen shows.
        PlayTest.prefs("highscore_0_0").edit().putString("0_name", "Zed").putInt("0_score", 4321).commit();
        final GameActivity later = PlayTest.startGame();
        // (208, 544) is the tap that opens the highscore screen throughout these tests.
        Screen.tap(later, 208.0f, 544.0f);
        final List<String> rows = texts(later.a().c());
        assertEquals("1.", rows.get(0));
        assertEquals("Zed", rows.get(1));
        assertEquals("4321", rows.get(2));
        assertEquals("Safari!", rows.get(28));
        assertEquals("100", rows.get(29));
    }

    @Test
    public void soundIconSwitchesAllSoundAndIsKept() {
        final GameActivity game = PlayTest.startGame();
        // (50, 505) hits the sound icon; muting drives both e().b() and f().b() to 0 and shows
        // tile 1.
        Screen.tap(game, 50.0f, 505.0f);
        assertEquals(0.0f, game.a().e().b(), 0.0f);
        assertEquals(0.0f, game.a().f().b(), 0.0f);
        assertEquals(1, tile(game, "soundButton"));
        assertFalse(PlayTest.prefs("base").getBoolean("soundEnabled", true));

        // A fresh activity reads soundEnabled, so it starts muted, and one more tap restores 1.0
        // on both and shows tile 0.
        final GameActivity muted = PlayTest.startGame();
        assertEquals(0.0f, muted.a().f().b(), 0.0f);
        assertEquals(1, tile(muted, "soundButton"));
        Screen.tap(muted, 50.0f, 505.0f);
        assertEquals(1.0f, muted.a().e().b(), 0.0f);
        assertEquals(1.0f, muted.a().f().b(), 0.0f);
        assertEquals(0, tile(muted, "soundButton"));
        assertTrue(PlayTest.prefs("base").getBoolean("soundEnabled", false));
    }

    @Test
    public void highscoreScreenPagesThroughTheModes() {
        // Setting the flag first skips seeding, so each table holds only the name written here,
        // and its missing 0_score is shown as -1.
        PlayTest.prefs("base").edit().putBoolean("highscoreInitialized", true).commit();
        for (int mode = 0; mode < 3; mode += 1) {
            PlayTest.prefs("highscore_" + mode + "_0").edit().putString("0_name", "Mode" + mode).commit();
        }
        final GameActivity game = PlayTest.startGame();
        Screen.tap(game, 208.0f, 544.0f);
        final org.anddev.andengine.b.a.e screen = game.a().c();
        assertSame(getField(game, "highscoreScene"), screen);
        assertEquals("Mode0", texts(screen).get(1));
        assertEquals("-1", texts(screen).get(2));
        final BaseScene next = getField(game, "nextArrow");
        final BaseScene previous = getField(game, "prevArrow");
        // Paging stops at both ends: previous on mode 0 stays on Mode0, and a third next stays on
        // Mode2.
        tapCenter(game, previous);
        assertEquals("Mode0", texts(screen).get(1));
        tapCenter(game, next);
        assertEquals("Mode1", texts(screen).get(1));
        tapCenter(game, next);
        assertEquals("Mode2", texts(screen).get(1));
        tapCenter(game, next);
        assertEquals("Mode2", texts(screen).get(1));
        tapCenter(game, previous);
        assertEquals("Mode1", texts(screen).get(1));

        // The back button is reached through its label sprite, which lies on top of the
        // background.
        tapCenter(game, ((org.veldarix.BaseClasses.SceneButton)getField(game, "backButton")).getLabel());
        assertSame(getField(game, "menuScene"), game.a().c());
        Screen.tap(game, 208.0f, 544.0f);
        // KEYCODE_BACK on the highscore screen also leads back to the menu scene.
        PlayTest.key(game, KeyEvent.KEYCODE_BACK);
        assertSame(getField(game, "menuScene"), game.a().c());
    }

    @Test
    public void lockedModesOnlyOfferTheFullVersion() {
        final GameActivity game = PlayTest.startGame();
        // (208, 384) and (148, 464) hit two locked mode buttons; each only raises Buy full
        // version?.
        Screen.tap(game, 208.0f, 384.0f);
        PlayTest.click(PlayTest.latest("Buy full version?"), AlertDialog.BUTTON_POSITIVE);
        final Intent market = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=org.veldarix.safari_hd", market.getDataString());
        Screen.tap(game, 148.0f, 464.0f);
        final AlertDialog buy = PlayTest.latest("Buy full version?");
        PlayTest.click(buy, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(buy.isShowing());
        Screen.run(1.0f);
        assertSame(getField(game, "menuScene"), game.a().c());
        // After the negative answer and a second of play, mode is still -1, so no game was
        // started.
        assertEquals(-1, game.mode);
    }

    @Test
    public void openFeintSignsInAndSubmitsOnlyHigherScores() {
        // Before sign-in, a finished run leaves the result code at RESULT_CANCELED.
        final GameActivity game = PlayTest.startSurvivor();
        final Leaderboard board = new Leaderboard(String.valueOf(AppConfig.LEADERBOARD_SURVIVOR));
        PlayTest.endClock(game, 950);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(game).getResultCode());
        PlayTest.click(PlayTest.latest("Highscore!"), AlertDialog.BUTTON_NEGATIVE);
        PlayTest.click(PlayTest.latest("Game over!"), AlertDialog.BUTTON_NEGATIVE);
        Screen.run(0.1f);
        // openFeintButton shows tile 1 while signed out and tile 0 once the tap at (420, 640) has
        // signed in.
        assertEquals(1, tile(game, "openFeintButton"));

        Screen.tap(game, 420.0f, 640.0f);
        Screen.run(0.1f);
        assertTrue(OpenFeint.isUserLoggedIn());
        assertEquals(0, tile(game, "openFeintButton"));
        // On a second Survivor run after sign-in, game over sets RESULT_OK and 950 reaches the
        // Survivor leaderboard.
        Screen.tap(game, 148.0f, 304.0f);
        Screen.run(1.5f);
        PlayTest.endClock(game, 950);
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
        assertEquals(950L, best(board));
        PlayTest.click(PlayTest.latest("Highscore!"), AlertDialog.BUTTON_NEGATIVE);
        PlayTest.click(PlayTest.latest("Game over!"), AlertDialog.BUTTON_POSITIVE);
        Screen.run(2.5f);
        // After a restart, a lower score of 900 leaves the stored best at 950.
        PlayTest.endClock(game, 900);
        assertEquals(950L, best(board));
    }

    private static long best(final Leaderboard board) {
        final long[] best = {-1L};
        // best[0] is read right after the call, so a score is seen only when getUserScore answers
        // synchronously; otherwise -1 comes back, and a null Score counts as 0.
        board.getUserScore(OpenFeint.getCurrentUser(), new Leaderboard.GetUserScoreCB() {
            @Override
            public void onSuccess(final Score score) {
                best[0] = score == null ? 0L : score.b;
            }
        });
        return best[0];
    }

    @Test
    public void shareIconsOpenThePageAndAChooser() {
        final GameActivity game = PlayTest.startGame();
        // (50, 585) starts an ACTION_VIEW on an http page; (50, 665) wraps an ACTION_SEND, whose
        // text contains #game, in a chooser.
        Screen.tap(game, 50.0f, 585.0f);
        final Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("http://www.facebook.com/"));
        Screen.tap(game, 50.0f, 665.0f);
        final Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("#game"));
    }

    @Test
    public void backOnTheMenuAsksBeforeQuitting() {
        final GameActivity game = PlayTest.startGame();
        // The first Quit? is declined and the game keeps running; the second is accepted and the
        // activity finishes.
        PlayTest.key(game, KeyEvent.KEYCODE_BACK);
        PlayTest.click(PlayTest.latest("Quit?"), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        PlayTest.key(game, KeyEvent.KEYCODE_BACK);
        PlayTest.click(PlayTest.latest("Quit?"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void musicPausesAndResumesWithTheActivity() {
        // This test uses its own ActivityController so that pause and resume can be driven; setup
        // has already resumed the activity.
        final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        final GameActivity game = controller.get();
        final org.anddev.andengine.d.b.c jingle = getField(game, "jingleMusic");
        controller.pause();
        assertFalse(jingle.c());
        controller.resume();
        assertTrue(jingle.c());

        // Starting Survivor switches to ambienceMusic and stops the jingle.
        Screen.tap(game, 148.0f, 304.0f);
        final org.anddev.andengine.d.b.c ambience = getField(game, "ambienceMusic");
        assertTrue(ambience.c());
        assertFalse(jingle.c());
        controller.pause();
        assertFalse(ambience.c());
        // While the activity is paused, a second of Screen.run leaves timeLeft exactly where it
        // was, so the clock stops with the activity.
        final float clock = getField(game, "timeLeft");
        Screen.run(1.0f);
        assertEquals(clock, (float)getField(game, "timeLeft"), 0.0f);
        controller.resume();
        assertTrue(ambience.c());
    }
}
