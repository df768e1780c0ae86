/*
 * Creates web views that hand page messages to handlers registered by name. create builds a
 * HandlerWebView whose layout size comes from the given size, and turns any runtime failure during
 * construction into WebViewCreationException. Handler registration, delivery and destroy all
 * synchronize on the view. After destroy the handlers are cleared and evaluate does nothing.
 */
package ads.mediation.bridge;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzbbq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Makes the web views ad pages run in. */
public final class AdWebViewFactory {
    private AdWebViewFactory() {
    }

    /** A web view that keeps handlers by message name. */
    static final class HandlerWebView extends WebView implements AdWebView {
        /**
         * Handlers per message name, in the order they were added; one name may hold several
         * handlers.
         */
        private final Map<String, List<JsHandler>> handlers = new HashMap<>();
        private boolean destroyed;

        HandlerWebView(Context context, AdSizeProvider size) {
            super(context);
            setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
        }

        @Override
        public synchronized void addHandler(String name, JsHandler handler) {
            // The list for a name is created on first use, and later adds append to it.
            handlers.computeIfAbsent(name, key -> new ArrayList<>()).add(handler);
        }

        @Override
        public synchronized void removeHandler(String name, JsListenerAdapter matcher) {
            List<JsHandler> named = handlers.get(name);
            if (named != null) {
                // Drops each handler of that name that the adapter matches; a name with no list is
                // ignored.
                named.removeIf(matcher::matches);
            }
        }

        /** Hands a message of the page to the handlers of its name. */
        synchronized void onPageMessage(String name, Map<String, String> params) {
            List<JsHandler> named = handlers.get(name);
            if (named != null) {
                // Iterates over a copy, so a handler that adds or removes handlers during delivery
                // does not cause a ConcurrentModificationException.
                for (JsHandler handler : new ArrayList<>(named)) {
                    handler.onMessage(params);
                }
            }
        }

        @Override
        public void evaluate(String js) {
            if (!destroyed) {
                // No result callback is passed, so the script's value is discarded.
                evaluateJavascript(js, null);
            }
        }

        @Override
        public synchronized void destroy() {
            // Guards against a second call, so the handlers are cleared and the WebView is torn
            // down only once.
            if (!destroyed) {
                destroyed = true;
                handlers.clear();
                super.destroy();
            }
        }

        @Override
        public synchronized boolean isDestroyed() {
            return destroyed;
        }
    }

    public static AdWebView create(Context context, AdSizeProvider size, String html, boolean mraid,
            boolean customClose, Object webViewClient, Object adConfig, zzbbq versionInfo, Object listener,
            Object opener, Object manager, AdQueryBuilder queryBuilder, Object requestInfo, Object nativeAdInfo)
            throws WebViewCreationException {
        try {
            return new HandlerWebView(context, size);
        } catch (RuntimeException e) {
            throw new WebViewCreationException(e);
        }
    }
}
