/*
 * Makes a tap on the activity's backbuttoninfo view call onBackPressed, so each screen's own back
 * handling applies.
 */
package common;

import android.app.Activity;
import android.view.View;

import com.ixlevex.randomvideochat.R;

/**
 * Shared setup of the advice screens: their back view backbuttoninfo acts as the back key.
 */
public class ActivityInitializer {

    public ActivityInitializer(final Activity activity) {
        // The page must already contain backbuttoninfo; otherwise findViewById returns null.
        activity.findViewById(R.id.backbuttoninfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }
}
