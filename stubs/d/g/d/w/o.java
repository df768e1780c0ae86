// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings under its obfuscated
// name: ctor(Builder, null) = Builder.build(); b = its Builder, whose field a is the minimum fetch
// interval in seconds (setMinimumFetchIntervalInSeconds).
package d.g.d.w;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class o extends FirebaseRemoteConfigSettings {
    public o(b builder, Object unused) {
        super(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(builder.a));
    }

    public static class b {
        public long a = 12 * 60 * 60L;
    }
}
