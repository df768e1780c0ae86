// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig under its obfuscated name.
// The Kotlin code holds the config by its real name and the Java code by this one, so the one
// instance that FirebaseRemoteConfig.getInstance() makes is of this class.
package d.g.d.w;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class j extends FirebaseRemoteConfig {
    public j() {
    }
}
