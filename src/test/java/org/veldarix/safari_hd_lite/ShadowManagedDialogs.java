/*
 * Replaces Activity.showDialog under Robolectric and keeps one dialog per id in this shadow, so
 * the cache lasts as long as the activity instance. The first showing of an id calls the
 * activity's onCreateDialog through reflection, creates the dialog and caches it. Every showing,
 * first or later, then calls onPrepareDialog and show on that same instance.
 */
package org.veldarix.safari_hd_lite;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseArray;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shows managed dialogs as Android does: a new dialog is created (its views installed) before
 * onPrepareDialog, which runs at every showing. Robolectric's own shadow prepares it uncreated.
 */
@Implements(Activity.class)
public class ShadowManagedDialogs extends ShadowActivity {
    @RealObject
    private Activity activity;
    private final SparseArray<Dialog> dialogs = new SparseArray<Dialog>();

    @Implementation
    @Override
    protected void showDialog(final int id) {
        // Passes null args, so both onCreateDialog and onPrepareDialog receive a null Bundle.
        showDialog(id, null);
    }

    @Implementation
    @Override
    protected boolean showDialog(final int id, final Bundle args) {
        Dialog dialog = dialogs.get(id);
        if (dialog == null) {
            // Reflection reaches the activity's own override. Activity's onCreateDialog(int,
            // Bundle) forwards to onCreateDialog(int), so subclasses that override either form are
            // reached.
            dialog = ReflectionHelpers.callInstanceMethod(Activity.class, activity, "onCreateDialog"
                    , from(int.class, id), from(Bundle.class, args));
            if (dialog == null) {
                // Nothing is cached for this id, so the next call asks onCreateDialog again.
                return false;
            }
            // The dialog is cached only after create returns, so a create that throws leaves no
            // entry for the id.
            dialog.create();
            dialogs.put(id, dialog);
        }
        // Runs at every showing with the current args, after creation, so it can look up the
        // dialog's views.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "onPrepareDialog"
                , from(int.class, id), from(Dialog.class, dialog), from(Bundle.class, args));
        dialog.show();
        return true;
    }
}
