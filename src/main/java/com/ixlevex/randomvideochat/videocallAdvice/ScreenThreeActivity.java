/*
 * The ScreenOneActivity advice screen, showing the screen_three page instead of screen_one.
 */
package com.ixlevex.randomvideochat.videocallAdvice;

import com.ixlevex.randomvideochat.R;

public class ScreenThreeActivity extends ScreenOneActivity {

    @Override
    int pageLayout() {
        return R.layout.screen_three;
    }
}
