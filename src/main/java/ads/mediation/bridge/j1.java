package ads.mediation.bridge;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * The extras of an ad request being built: b holds each mediation adapter's bundle by adapter
 * class name, network extras are kept by their class, and custom events' bundles go in one bundle
 * under the custom event adapter's name.
 */
public final class j1 {
    private static final String CUSTOM_EVENT_ADAPTER = "com.google.android.gms.ads.mediation.customevent.CustomEventAdapter";

    public final Bundle b = new Bundle();
    public final Map<Class<? extends NetworkExtras>, NetworkExtras> networkExtras = new HashMap<>();

    public void a(NetworkExtras extras) {
        networkExtras.put(extras.getClass(), extras);
    }

    public void b(Class<? extends CustomEvent> customEventAdapter, Bundle bundle) {
        Bundle customEvents = b.getBundle(CUSTOM_EVENT_ADAPTER);
        if (customEvents == null) {
            customEvents = new Bundle();
            b.putBundle(CUSTOM_EVENT_ADAPTER, customEvents);
        }
        customEvents.putBundle(customEventAdapter.getName(), bundle);
    }
}
