package ads.mediation.bridge;

import java.util.Map;

import org.json.JSONObject;

/** Runs scripts in the ad page and sends it events. */
public interface EventListener {
    void executeJs(String js);

    void emitMapEvent(String event, Map args);

    void emitStringEvent(String event, String args);

    void emitJsonEvent(String event, JSONObject args);

    void emitJsonStringEvent(String event, JSONObject args);
}
