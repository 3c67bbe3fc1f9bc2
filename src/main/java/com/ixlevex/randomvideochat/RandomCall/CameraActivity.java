/*
 * Opens the front camera while this screen is in the foreground and shows its preview full screen
 * in the cameraPreview surface. onResume opens the camera and surfaceCreated stores the holder.
 * Whichever of the two comes last makes startPreview actually run, since it needs both. onPause
 * stops the preview and releases the camera, and surfaceDestroyed drops the holder, so the next
 * resume or new surface starts over.
 */
package com.ixlevex.randomvideochat.RandomCall;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.ixlevex.randomvideochat.R;

import java.io.IOException;

/**
 * Shows the front camera's preview while the screen shows, and releases the camera when it
 * leaves.
 */
public class CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    /**
     * Package-visible and non-null only between onResume and onPause; tests read it directly.
     */
    Camera camera;
    SurfaceHolder surfaceHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((SurfaceView) findViewById(R.id.cameraPreview)).getHolder().addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opened on every resume because onPause releases it; the preview starts here only if the
        // surface already exists.
        camera = Camera.open(frontCameraId());
        startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Cleared so that startPreview and a repeated onPause do nothing until the next
            // resume.
            camera = null;
        }
    }

    /** The first front-facing camera, else camera 0. */
    private int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // With camera 0 facing back and camera 1 facing front, this returns 1; with no front
        // camera it falls back to 0.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return id;
            }
        }
        return 0;
    }

    /** The preview starts once both the camera is open and the surface exists. */
    private void startPreview() {
        if (camera == null || surfaceHolder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // startPreview returns early from now on, until a new surface is created.
        surfaceHolder = null;
    }
}
