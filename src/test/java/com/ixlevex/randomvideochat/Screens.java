/*
 * Test helpers that check which activity a screen started, by class name. Robolectric keeps
 * started intents in order, and getNextStartedActivity removes the one it returns. So each check
 * consumes one start, and the next check sees the start after it.
 */
package com.ixlevex.randomvideochat;

import android.app.Activity;
import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Checks which screen a running screen opened, after a tap on one of its views or by itself. */
public final class Screens {
    private Screens() {
    }

    public static void assertTapOpens(Activity activity, int viewId, Class<? extends Activity> expected) {
        activity.findViewById(viewId).performClick();
        assertStarted(activity, expected);
    }

    public static void assertStarted(Activity activity, Class<? extends Activity> expected) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }
}
