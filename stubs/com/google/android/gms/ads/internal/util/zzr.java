// Stand-in for com.google.android.gms.ads.internal.util.zzr (Google Mobile Ads SDK 20.x internals,
// which no registry serves at that version): zza is the SDK's main-thread handler; zzf turns a
// map of parameters into a JSON object (maps and collections nested as objects and arrays).
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class zzr {
    public static final Handler zza = new Handler(Looper.getMainLooper());

    public JSONObject zzf(Map<String, ?> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            json.put(entry.getKey(), value(entry.getValue()));
        }
        return json;
    }

    @SuppressWarnings("unchecked")
    private Object value(Object value) throws JSONException {
        if (value instanceof Map) {
            return zzf((Map<String, ?>) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(value(item));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }
}
