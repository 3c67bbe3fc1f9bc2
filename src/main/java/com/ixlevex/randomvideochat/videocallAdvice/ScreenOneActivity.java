/*
 * Shows one full-screen advice page and closes on the back key or on its back view. Subclasses
 * change only pageLayout, which onCreate reads before ActivityInitializer wires the back view.
 */
package com.ixlevex.randomvideochat.videocallAdvice;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.ixlevex.randomvideochat.R;

import common.ActivityInitializer;

public class ScreenOneActivity extends Activity {

    /** The page this screen shows; ScreenTwo and ScreenThree show their own. */
    int pageLayout() {
        return R.layout.screen_one;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(pageLayout());
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come after setContentView, because it looks up the back view inside the page.
        new ActivityInitializer(this);
    }
}
