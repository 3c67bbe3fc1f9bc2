/*
 * Covers the advice hub VideoCallAdviceActivity, its two detail screens and the numbered advice
 * screens by tapping views and reading what Robolectric recorded. The hub opens each option for a
 * result with request code 500. It shows the ad overlay only when an OK result comes back, and
 * hides it after the no-fill answer from Ad.loadAd. Detail screens route three buttons and finish
 * with OK through their back view.
 */
package com.ixlevex.randomvideochat.videocallAdvice;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.ixlevex.randomvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.ixlevex.randomvideochat.Screens.assertTapOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The advice hub, its detail screens and the advice screens. */
@RunWith(RobolectricTestRunner.class)
public class AdviceScreensTest {

    /**
     * setup takes the activity through create, start, resume and becoming visible, so its views
     * exist and are wired before any tap.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void hubOptionsOpenTheirScreensUnderRequest500() {
        VideoCallAdviceActivity hub = start(VideoCallAdviceActivity.class);
        // Options and screens pair by index; for example, tv3 opens ScreenOneActivity and
        // txtjoinVideo opens DetailActivity.
        int[] options = {R.id.tv3, R.id.tv4, R.id.txtjoinLive, R.id.txtjoinVideo};
        Class<?>[] screens = {ScreenOneActivity.class, ScreenTwoActivity.class, DetailActivity1.class, DetailActivity.class};
        for (int i = 0; i < options.length; i++) {
            hub.findViewById(options[i]).performClick();
            // This removes the recorded start it returns, so each pass sees only its own tap.
            ShadowActivity.IntentForResult started = shadowOf(hub).getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            assertEquals(500, started.requestCode);
        }
    }

    @Test
    public void hubShowsTheAdOverlayOnlyForAnOkReturnUntilTheAdNetworkAnswers() {
        VideoCallAdviceActivity hub = start(VideoCallAdviceActivity.class);
        View overlay = hub.findViewById(R.id.ll_Ad_Progress);
        hub.findViewById(R.id.txtjoinVideo).performClick();
        ShadowActivity.IntentForResult started = shadowOf(hub).getNextStartedActivityForResult();

        // A cancelled result must leave the overlay hidden, while an OK result must show it.
        shadowOf(hub).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, overlay.getVisibility());
        shadowOf(hub).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The no-fill answer is posted to the main looper, so the overlay stays until looper time
        // moves on.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void hubShowsTheNativeAdBoxOnlyWithANetwork() {
        // By default an active network is reported, so the box shows. After the active network
        // info is cleared, a newly started hub must hide it.
        assertEquals(View.VISIBLE, start(VideoCallAdviceActivity.class).findViewById(R.id.native_ad_container).getVisibility());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, start(VideoCallAdviceActivity.class).findViewById(R.id.native_ad_container).getVisibility());
    }

    @Test
    public void detailScreensOpenTheirStepsAndTheirBackViewReturnsOk() {
        DetailActivity detail = start(DetailActivity.class);
        // DetailActivity's three steps lead to screens one, two and three; DetailActivity1's lead
        // to screens one, four and five.
        assertTapOpens(detail, R.id.btn1, ScreenOneActivity.class);
        assertTapOpens(detail, R.id.btn2, ScreenTwoActivity.class);
        assertTapOpens(detail, R.id.btn3, ScreenThreeActivity.class);
        assertClosesWithOk(detail);

        DetailActivity1 detail1 = start(DetailActivity1.class);
        assertTapOpens(detail1, R.id.btn1, ScreenOneActivity.class);
        assertTapOpens(detail1, R.id.btn2, ScreenFourActivity.class);
        assertTapOpens(detail1, R.id.btn3, ScreenFiveActivity.class);
        assertClosesWithOk(detail1);
    }

    private static void assertClosesWithOk(Activity detail) {
        // The back view must finish the detail screen with RESULT_OK, the result that makes the
        // hub show its overlay.
        detail.findViewById(R.id.backbuttoninfo).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void screensFourAndFiveRouteBothButtons() {
        ScreenFourActivity four = start(ScreenFourActivity.class);
        assertTapOpens(four, R.id.btn1, ScreenThreeActivity.class);
        assertTapOpens(four, R.id.btn2, ScreenOneActivity.class);
        ScreenFiveActivity five = start(ScreenFiveActivity.class);
        assertTapOpens(five, R.id.btn1, ScreenTwoActivity.class);
        assertTapOpens(five, R.id.btn2, ScreenOneActivity.class);
    }

    @Test
    public void advicePagesCloseOnTheirBackView() {
        // ScreenThreeActivity gets its back view from ScreenOneActivity through
        // ActivityInitializer; the page's name labels any failure.
        for (Class<? extends Activity> page : new Class[]{ScreenThreeActivity.class, ScreenSixActivity.class}) {
            Activity screen = start(page);
            screen.findViewById(R.id.backbuttoninfo).performClick();
            assertTrue(page.getSimpleName(), screen.isFinishing());
        }
    }
}
