/*
 * Robolectric tests of how IntroActivity hands over to GameActivity: once by itself after enough
 * Screen.run time, and early on a released touch. Both tests also check that nothing is started a
 * second time afterwards.
 */
package org.veldarix.safari_hd_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void introOpensTheGameByItself() {
        final IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Screen.run(3.0f);
        // After 3 s nothing has started and the intro is not finishing; after 5 s more, 8 s in
        // all, GameActivity has started, so the timeout falls between those two points.
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(intro.isFinishing());
        Screen.run(5.0f);
        final Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // getNextStartedActivity consumes the intent it returns, so the null after this tap means
        // the tap started nothing new.
        Screen.tap(intro, 240.0f, 360.0f);
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void releasedTouchSkipsToTheGame() {
        final IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Screen.run(0.5f);
        Screen.touch(intro, android.view.MotionEvent.ACTION_DOWN, 240.0f, 360.0f);
        // A touch down alone does not skip; only the up that follows it does.
        assertNull(shadowOf(intro).getNextStartedActivity());
        Screen.touch(intro, android.view.MotionEvent.ACTION_UP, 240.0f, 360.0f);
        assertEquals(GameActivity.class.getName()
                , shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        Screen.tap(intro, 240.0f, 360.0f);
        Screen.run(5.0f);
        assertNull(shadowOf(intro).getNextStartedActivity());
    }
}
