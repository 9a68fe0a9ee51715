/*
 * Test helpers that drive a Robolectric activity from outside. touch and tap turn scene
 * coordinates into MotionEvents and dispatch them to the render view, and run moves the main
 * looper's clock forward. The helpers keep no state: each touch looks up the view again through
 * renderView, so they act on whichever activity is passed.
 */
package org.veldarix.safari_hd_lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

/**
 * What a player does to the screen: touches on the render view at scene coordinates (the view
 * spans 480 x 720 of them), and time passing on the main looper.
 */
final class Screen {
    private Screen() {}

    /**
     * When no view has the render_view id, falls back to the first child of the content frame,
     * which is the view given to setContentView; the cast and getChildAt fail with an exception if
     * that frame is missing.
     */
    static View renderView(final Activity activity) {
        final View view = activity.findViewById(R.id.render_view);
        return view != null ? view : ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void touch(final Activity activity, final int action, final float x, final float y) {
        final View view = renderView(activity);
        // Scales scene units to pixels by the view's laid-out size; on a 960 x 1440 view, scene
        // point (240, 360) lands at pixel (480, 720). A view not yet laid out has width and height
        // 0, so every touch lands at (0, 0).
        final MotionEvent event = MotionEvent.obtain(0L, 0L, action
                , x * view.getWidth() / 480.0f, y * view.getHeight() / 720.0f, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool after dispatch, so no listener may keep a
        // reference to it.
        event.recycle();
    }

    /**
     * Down then up at the same point, with no looper time passing between them.
     */
    static void tap(final Activity activity, final float x, final float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
    }

    static void run(final float seconds) {
        // Truncates to whole milliseconds; for example, 1.2345 s advances 1234 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long)(seconds * 1000.0f)));
    }
}
