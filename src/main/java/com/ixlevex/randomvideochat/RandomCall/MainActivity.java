/*
 * Drives the main call screen: a ripple animation runs behind a center image and a toggle, and a
 * startup progress dialog closes itself after three seconds. When a click on the toggle, or on the
 * center image (which flips the toggle itself), leaves the toggle checked, the toggle is swapped
 * for a connecting label. Two seconds later the screen is restored and CameraActivity opens. When
 * the click leaves it unchecked, the same views are reset at once. The click path posts through
 * the Handler created in onResume, so it relies on the activity having resumed first.
 */
package com.ixlevex.randomvideochat.RandomCall;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixlevex.randomvideochat.R;
import com.ixlevex.randomvideochat.library.RippleBackground;

import java.util.Random;

@SuppressLint("RestrictedApi")
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private SharedPreferences permissionPrefs;
    RippleBackground rippleBackground;
    ImageView centerImageView;
    TextView titleTextView;
    ToggleButton callToggle;
    Handler handler;
    Random random = null;
    int clickCount = 0;
    TextView connectTextView;
    ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        // Closes this activity directly instead of going through the default back handling.
        finish();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Only the toggle and the center image are handled; any other view id returns before any
        // state changes.
        int id = view.getId();
        if (id != R.id.callbtn) {
            if (id != R.id.centerImage) {
                return;
            }
            // clickCount only moves between 0 and 1, so each center-image click flips the toggle:
            // the first click goes 0 to 1 and checks it, the next goes 1 to 0 and unchecks it.
            if (this.clickCount == 0) {
                this.clickCount++;
                this.callToggle.setChecked(true);
            } else {
                this.clickCount--;
                this.callToggle.setChecked(false);
            }
            this.centerImageView.setImageResource(R.drawable.img_connect);
        }
        // For a click on the toggle itself, the button has already flipped its own checked state,
        // so this reads the state after the click.
        if (this.callToggle.isChecked()) {
            this.connectTextView.setVisibility(View.VISIBLE);
            this.callToggle.setVisibility(View.GONE);
            // Show "connecting" for a moment, then reset the UI and open the camera screen
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Resetting the toggle and labels before launching the camera screen means
                    // that coming back to this activity shows the idle state.
                    MainActivity.this.callToggle.setChecked(false);
                    MainActivity.this.connectTextView.setVisibility(View.GONE);
                    MainActivity.this.callToggle.setVisibility(View.VISIBLE);
                    MainActivity.this.centerImageView.setImageResource(R.drawable.img_connect);
                    startActivity(new Intent(MainActivity.this, CameraActivity.class));
                }
            }, 2000L);
            return;
        }
        try {
            // Unchecked path: the idle layout is restored immediately, with no delay.
            this.callToggle.setVisibility(View.VISIBLE);
            this.connectTextView.setVisibility(View.GONE);
            this.centerImageView.setImageResource(R.drawable.img_connect);
            this.callToggle.setChecked(false);
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {

                }
            }, 200L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only on the unchecked path, because the checked path returns early.
        this.titleTextView.setText("");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Fullscreen window
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.rippleBackground = findViewById(R.id.content);
        this.centerImageView = findViewById(R.id.centerImage);
        this.titleTextView = findViewById(R.id.TitleTv);
        this.connectTextView = findViewById(R.id.connect);
        this.callToggle = findViewById(R.id.callbtn);
        random = new Random();
        // The dialog ignores outside touches and back presses, so only the delayed task below
        // closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Chat setup....");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        this.permissionPrefs = getSharedPreferences("permissionStatus", MODE_PRIVATE);
        // Only the toggle is registered as a click listener here.
        this.callToggle.setOnClickListener(this);
        rippleBackground.startRippleAnimation();
        progressDialog.show();
        // Uses its own Handler because the field is not created until onResume. The isShowing
        // check avoids a second dismiss, and any exception from dismiss is only printed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 3000L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new Handler is created on every resume; onClick's delayed tasks post through whichever
        // instance is current.
        this.handler = new Handler();
    }
}
