// Stand-in for com.google.firebase.analytics.ktx.AnalyticsKt under its obfuscated name:
// a = getAnalytics (Firebase.analytics).
package d.g.d.k.b;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class a {
    private a() {
    }

    public static FirebaseAnalytics a(Firebase firebase) {
        return AnalyticsKt.getAnalytics(firebase);
    }
}
