/*
 * Stores the activity it is given in a final field and does nothing else.
 */
package helper;

import android.app.Activity;

/**
 * Holds the activity that asks for runtime permissions.
 */
public class PermissionHelper {
    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }
}
