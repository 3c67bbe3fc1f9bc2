/*
 * Drives the home screen, the random-call MainActivity and CameraActivity with frames paused, and
 * checks what each screen shows and opens. Main-looper time moves only through idleFor, so each
 * test can check the state on both sides of a timed step: the startup dialog gone after three
 * seconds, a two-second connecting phase, then the camera screen. The camera test supplies fake
 * camera info and calls the surface callbacks itself, so the activity receives a holder.
 */
package com.ixlevex.randomvideochat.RandomCall;

import android.Manifest;
import android.app.ProgressDialog;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixlevex.randomvideochat.Activitis.DefaultActivity;
import com.ixlevex.randomvideochat.R;
import com.ixlevex.randomvideochat.videocallAdvice.VideoCallAdviceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static com.ixlevex.randomvideochat.Screens.assertStarted;
import static com.ixlevex.randomvideochat.Screens.assertTapOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, the random-call screen and the camera screen. */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

    /** The ripple animation never ends: frames must not move the clock by themselves. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void homeAsksForMissingPermissionsAndOpensCallAndAdvice() {
        // Camera is granted up front, so it must be left out of the request checked below; the
        // other four are still missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DefaultActivity home = Robolectric.buildActivity(DefaultActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(124, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS),
                Arrays.asList(request.requestedPermissions));

        // assertTapOpens consumes the started intent, so the second check sees only the second
        // tap.
        assertTapOpens(home, R.id.LL_Video_Call, MainActivity.class);
        assertTapOpens(home, R.id.LL_Live, VideoCallAdviceActivity.class);
    }

    @Test
    public void toggleTapConnectsThenResetsAndOpensCamera() {
        MainActivity call = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The call screen shows a progress dialog at start, and three seconds of looper time must
        // dismiss it.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShowing());

        ToggleButton toggle = call.findViewById(R.id.callbtn);
        // The tap hides the toggle and shows the connect view. Two seconds later the screen must
        // be idle again and have opened the camera screen.
        toggle.performClick();
        assertConnecting(call);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertIdle(call);
        assertStarted(call, CameraActivity.class);
    }

    @Test
    public void centreImageTapsConnectThenResetToIdle() {
        MainActivity call = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tap connects and, after two seconds, opens the camera screen, which
        // assertStarted consumes.
        call.findViewById(R.id.centerImage).performClick();
        assertConnecting(call);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStarted(call, CameraActivity.class);

        // Once the camera screen has opened, another tap must leave the screen idle with an empty
        // title. It must start nothing, even two seconds later.
        call.findViewById(R.id.centerImage).performClick();
        assertIdle(call);
        assertEquals("", ((TextView) call.findViewById(R.id.TitleTv)).getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(call).getNextStartedActivity());
    }

    /**
     * Connecting means the connect view shows in place of the call toggle.
     */
    private static void assertConnecting(MainActivity call) {
        assertEquals(View.VISIBLE, call.findViewById(R.id.connect).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.callbtn).getVisibility());
    }

    /**
     * Idle means the toggle is back, visible and unchecked, and the connect view is hidden.
     */
    private static void assertIdle(MainActivity call) {
        assertEquals(View.GONE, call.findViewById(R.id.connect).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.callbtn).getVisibility());
        assertFalse(((ToggleButton) call.findViewById(R.id.callbtn)).isChecked());
    }

    @Test
    public void cameraScreenPreviewsTheFrontCameraAndReleasesItWhenLeft() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera 0 faces back and camera 1 faces front, so frontCameraId must pick 1, which
        // getLastOpenedCameraId confirms.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);

        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        SurfaceView preview = controller.get().findViewById(R.id.cameraPreview);
        // Calls every registered callback by hand, CameraActivity among them, so the activity
        // stores the holder and starts the preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // Taken before pausing, because onPause sets the camera field to null.
        ShadowCamera camera = shadowOf(controller.get().camera);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(camera.isPreviewing());

        controller.pause();
        assertFalse(camera.isPreviewing());
        assertTrue(camera.isReleased());
    }
}
