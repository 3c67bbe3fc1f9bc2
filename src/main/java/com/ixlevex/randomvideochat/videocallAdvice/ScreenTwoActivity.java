/*
 * The ScreenOneActivity advice screen, showing the screen_two page instead of screen_one.
 */
package com.ixlevex.randomvideochat.videocallAdvice;

import com.ixlevex.randomvideochat.R;

public class ScreenTwoActivity extends ScreenOneActivity {

    @Override
    int pageLayout() {
        return R.layout.screen_two;
    }
}
