/*
 * Full-screen advice page with two buttons: btn1 opens ScreenTwoActivity and btn2 opens
 * ScreenOneActivity. The back key just finishes the page and sets no result.
 */
package com.ixlevex.randomvideochat.videocallAdvice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.ixlevex.randomvideochat.R;

import common.ActivityInitializer;

public class ScreenFiveActivity extends Activity {


    /**
     * One listener serves both buttons and picks the target by view id. Any other id falls into
     * the empty default branch and does nothing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn1:
                    startActivity(new Intent(ScreenFiveActivity.this, ScreenTwoActivity.class));
                    break;

                case R.id.btn2:
                    startActivity(new Intent(ScreenFiveActivity.this, ScreenOneActivity.class));
                    break;
                default:

            }
        }
    };

    @Override
    public void onBackPressed() {
        // Calling finish() directly closes the page without going through super's back handling.
        // No result is set.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_five);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new ActivityInitializer(this);

        // Both buttons share clickListener, which the field initializer has already built by the
        // time onCreate runs.
        findViewById(R.id.btn2).setOnClickListener(clickListener);
        findViewById(R.id.btn1).setOnClickListener(clickListener);
    }
}
