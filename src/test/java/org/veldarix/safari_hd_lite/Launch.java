/*
 * Walks the app as a device would: it resolves the launcher activity from the package manifest,
 * steps the intro until that activity starts another, and builds GameActivity from that very
 * intent. It asserts nothing, so the run fails only on an exception.
 */
package org.veldarix.safari_hd_lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;

import org.anddev.andengine.b.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program with Robolectric as the host: the launcher entry, the intro until it opens
 * the game, then prints what the game's menu shows. Run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first matching entry and throws IndexOutOfBoundsException when the
        // package declares no launcher activity.
        final ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        System.out.println("Launcher entry: " + entry.activityInfo.name);
        final Activity intro = Robolectric.buildActivity(Class.forName(entry.activityInfo.name)
                .asSubclass(Activity.class), launcher).setup().get();
        Intent next = null;
        // At most 200 steps of 0.1 s, 20 s in all; if nothing starts, next stays null and the
        // println below throws.
        for (int i = 0; i < 200 && next == null; i += 1) {
            Screen.run(0.1f);
            next = shadowOf(intro).getNextStartedActivity();
        }
        System.out.println("Intro opened: " + next.getComponent().getClassName());
        final GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        Screen.run(0.5f);
        System.out.println("Menu scene:");
        // Read after 0.5 s, so whatever scene is current at that moment is the one printed.
        final org.anddev.andengine.b.a.e menu = game.a().c();
        for (int layer = 0; layer < 2; layer += 1) {
            for (final a_2 entity : menu.b(layer).getChildren()) {
                System.out.println("  " + describe(entity));
            }
        }
        final ViewGroup adLayout = (ViewGroup)game.findViewById(R.id.ad_layout);
        // True only when ad_layout has exactly one child and that child is an AdView.
        System.out.println("Ad view in ad_layout: " + (adLayout.getChildCount() == 1
                && adLayout.getChildAt(0) instanceof com.google.ads.AdView));
    }

    private static String describe(final a_2 entity) {
        final String at = " at (" + Math.round(entity.l()) + ", " + Math.round(entity.m()) + ")";
        // Texts are checked first and every other entity is cast to b.f.a, so an entity of neither
        // kind ends the run with a ClassCastException.
        if (entity instanceof org.anddev.andengine.b.d.b) {
            return "text \"" + ((org.anddev.andengine.b.d.b)entity).getText() + "\"" + at;
        }
        final String image = ((org.anddev.andengine.b.f.a)entity).getTextureRegion().getSource();
        // BaseScene entities are also cast to b.f.c to read their tile index; the sound icon, for
        // example, prints tile 0 while sound is on.
        if (entity instanceof org.veldarix.BaseClasses.BaseScene) {
            return "button " + ((org.veldarix.BaseClasses.BaseScene)entity).getId() + " " + image
                    + " (tile " + ((org.anddev.andengine.b.f.c)entity).getCurrentTileIndex() + ")" + at;
        }
        return "image " + image + at;
    }
}
