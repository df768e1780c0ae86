package ads.mediation.bridge;

/** Matches the handlers that wrap one callback, to remove them. */
public final class JsListenerAdapter {
    public final WebViewCallback<? super AdWebViewCore> listener;

    public JsListenerAdapter(WebViewCallback<? super AdWebViewCore> listener) {
        this.listener = listener;
    }

    public boolean matches(AdWebView.JsHandler handler) {
        return handler instanceof AdWebViewWrapperListener && ((AdWebViewWrapperListener) handler).callback.equals(listener);
    }
}
