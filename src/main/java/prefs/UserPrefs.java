/*
 * Opens an editor on the private UserPrefs SharedPreferences file when constructed, and writes the
 * gender through it with a synchronous commit.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's registration details, kept in the "UserPrefs" SharedPreferences file.
 */
public class UserPrefs {
    public final String nameKey = "name";
    public final String phoneKey = "phone";
    private final String genderKey = "gender";
    /**
     * Public, so other puts through this editor persist only once they are committed or applied.
     */
    public SharedPreferences.Editor editor;

    public UserPrefs(Context context) {
        editor = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit();
    }

    public void saveGender(String gender) {
        editor.putString(genderKey, gender).commit();
    }
}
