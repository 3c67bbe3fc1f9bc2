/*
 * Full-screen advice page whose btn1 opens ScreenThreeActivity and whose btn2 opens
 * ScreenOneActivity, both through one shared listener. The back key finishes the page without
 * setting a result.
 */
package com.ixlevex.randomvideochat.videocallAdvice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.ixlevex.randomvideochat.R;

public class ScreenFourActivity extends Activity {


    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The switch is keyed on the clicked view's id. Views other than btn1 and btn2 reach
            // the empty default branch and start nothing.
            switch (v.getId()) {
                case R.id.btn1:
                    startActivity(new Intent(ScreenFourActivity.this, ScreenThreeActivity.class));
                    break;

                case R.id.btn2:
                    startActivity(new Intent(ScreenFourActivity.this, ScreenOneActivity.class));
                    break;
                default:

            }
        }
    };

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_four);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // clickListener is a field built at construction, so it already exists when these
        // registrations run in onCreate.
        findViewById(R.id.btn2).setOnClickListener(clickListener);
        findViewById(R.id.btn1).setOnClickListener(clickListener);
    }
}
