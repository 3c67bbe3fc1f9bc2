/*
 * Checks the registration screen's validation order, what it saves and how long its ad overlay
 * stays. Next must ask for a gender by toast, then a non-empty name, then a ten-digit phone, and
 * open nothing until all three pass. With valid input it stores name, phone and gender in
 * UserPrefs, opens home and finishes.
 */
package com.ixlevex.randomvideochat.RandomCall;

import android.content.SharedPreferences;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.ixlevex.randomvideochat.Activitis.DefaultActivity;
import com.ixlevex.randomvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.ixlevex.randomvideochat.Screens.assertTapOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    private RegistrationActivity start() {
        return Robolectric.buildActivity(RegistrationActivity.class).setup().get();
    }

    @Test
    public void nextRefusesNoGenderThenEmptyNameThenPhoneNotTenDigits() {
        RegistrationActivity activity = start();
        // The txtEmail and txtPassword fields hold the name and phone on this screen.
        EditText name = activity.findViewById(R.id.txtEmail);
        EditText phone = activity.findViewById(R.id.txtPassword);
        // A valid phone goes in first, so that only the gender check can fail.
        phone.setText("1234567890");

        activity.findViewById(R.id.txtNext).performClick();
        assertEquals("Please Select Gender", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.txtFemale).performClick();
        activity.findViewById(R.id.txtNext).performClick();
        assertNotNull(name.getError());

        name.setText("Ann");
        // Nine digits, with a name and gender set, so only the phone check can fail.
        phone.setText("123456789");
        activity.findViewById(R.id.txtNext).performClick();
        assertNotNull(phone.getError());

        // None of the three refused attempts may open a screen or close this one.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nextSavesDetailsWithThePickedGenderAndOpensHome() {
        for (int genderId : new int[]{R.id.txtFemale, R.id.txtMale}) {
            RegistrationActivity activity = start();
            // Male is tapped before the tested id, so the last pick must win; for txtFemale the
            // saved gender must be Female.
            activity.findViewById(R.id.txtMale).performClick();
            activity.findViewById(genderId).performClick();
            ((EditText) activity.findViewById(R.id.txtEmail)).setText("Ann");
            ((EditText) activity.findViewById(R.id.txtPassword)).setText("0123456789");

            assertTapOpens(activity, R.id.txtNext, DefaultActivity.class);
            assertTrue(activity.isFinishing());
            // Reads back through the same file name and keys that UserPrefs writes.
            SharedPreferences prefs = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
            assertEquals("Ann", prefs.getString("name", null));
            assertEquals("0123456789", prefs.getString("phone", null));
            assertEquals(genderId == R.id.txtFemale ? "Female" : "Male", prefs.getString("gender", null));
        }
    }

    @Test
    public void adOverlayHidesTwoSecondsAfterTheAdNetworkAnswersNoAd() {
        View overlay = start().findViewById(R.id.ll_Ad_Progress);
        // Ad.loadAd posts its no-fill error at once, so the overlay must disappear between 1.9 and
        // 2.1 seconds of looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
