package ads.mediation.bridge;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns the flag's JSON array of network settings into a bundle: each object's "network" names
 * the bundle it goes under, its other string values become that bundle's entries. Entries the
 * config names are kept; with no config names, all are kept.
 */
public final class BundleFactory {
    public final java.util.Set<String> config;

    public BundleFactory(java.util.Set<String> config) {
        this.config = config;
    }

    public static Bundle toBundle(java.util.Set<String> networks, JSONArray array) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            String network = item.optString("network", null);
            if (network == null || (networks != null && !networks.isEmpty() && !networks.contains(network))) {
                continue;
            }
            Bundle values = new Bundle();
            java.util.Iterator<String> keys = item.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!"network".equals(key)) {
                    values.putString(key, item.optString(key));
                }
            }
            bundle.putBundle(network, values);
        }
        return bundle;
    }
}
