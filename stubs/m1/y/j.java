// Stand-in for androidx.preference.PreferenceManager under its obfuscated name.
package m1.y;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class j {
    private j() {}

    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
