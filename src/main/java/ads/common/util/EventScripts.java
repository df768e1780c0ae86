/*
 * Wraps each event in a script that calls the page's message receiver, and runs that script
 * through the target's executeJs.
 */
package ads.common.util;

import ads.mediation.bridge.EventListener;

import org.json.JSONObject;

/** Sends events to the ad page as scripts calling its message receiver. */
public final class EventScripts {
    private EventScripts() {
    }

    public static void sendStringEvent(EventListener target, String event, String args) {
        target.executeJs(script(event, JSONObject.quote(args)));
    }

    public static void sendJsonEvent(EventListener target, String event, JSONObject args) {
        target.executeJs(script(event, args.toString()));
    }

    private static String script(String event, String argument) {
        // When the page defines no receiver, a no-op function is called instead, so the script
        // does not throw.
        return "(window.AFMA_ReceiveMessage || function() {})(" + JSONObject.quote(event) + "," + argument + ");";
    }
}
