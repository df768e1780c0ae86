package ads.mediation.bridge;

import android.content.Context;

/** Sets the current screen name on the measurement proxy. */
public final class ScreenNameSetter {
    public final Context context;
    public final String screenName;

    public ScreenNameSetter(Context context, String screenName) {
        this.context = context;
        this.screenName = screenName;
    }
}
