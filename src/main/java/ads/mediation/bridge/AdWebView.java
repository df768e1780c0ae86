package ads.mediation.bridge;

import java.util.Map;

/** The web view an ad page runs in, with handlers of the messages the page sends by name. */
public interface AdWebView {
    /** Handles one message of the page. */
    interface JsHandler {
        void onMessage(Map<String, String> params);
    }

    void addHandler(String name, JsHandler handler);

    /** Removes the handlers of that name that the adapter matches. */
    void removeHandler(String name, JsListenerAdapter matcher);

    void evaluate(String js);

    void destroy();

    boolean isDestroyed();
}
