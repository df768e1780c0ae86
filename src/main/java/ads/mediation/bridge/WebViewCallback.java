package ads.mediation.bridge;

import java.util.Map;

/** Handles a message the ad page sends under a name. */
public interface WebViewCallback<T> {
    void onEvent(T target, Map<String, String> params);
}
