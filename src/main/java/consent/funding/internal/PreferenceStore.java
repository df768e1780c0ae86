package consent.funding.internal;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

// Holds the SDK's internal shared preferences and a copy of its stored "written_values" set
public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final Set<String> writtenValues;

    public PreferenceStore(Application application) {
        // Mode 0 is MODE_PRIVATE.
        this.preferences = application.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0);
        // Copied because the set from getStringSet must not be modified. Edits to this copy are
        // not saved.
        this.writtenValues = new HashSet(this.preferences.getStringSet("written_values", Collections.emptySet()));
    }
}
