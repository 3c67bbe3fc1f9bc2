/*
 * Full-screen information page with no navigation of its own: both the back key and the
 * backbuttoninfo view simply finish it.
 */
package com.ixlevex.randomvideochat.videocallAdvice;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.ixlevex.randomvideochat.R;

public class ScreenSixActivity extends Activity {



    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_six);
        // FLAG_FULLSCREEN is given as both value and mask, so only the fullscreen bit changes.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Tapping the back view closes the screen, the same as the back key.
        final View backButton = findViewById(R.id.backbuttoninfo);
        backButton.setOnClickListener(new View.OnClickListener()
        {@Override public void onClick(final View v){
            finish();


        }});

    }
}
