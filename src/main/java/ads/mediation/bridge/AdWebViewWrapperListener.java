package ads.mediation.bridge;

import java.util.Map;

/** Hands the page's messages of one name to a callback, with the wrapper as their target. */
public final class AdWebViewWrapperListener implements AdWebView.JsHandler {
    public final AdWebViewWrapper wrapper;
    public final WebViewCallback<? super AdWebViewCore> callback;

    public AdWebViewWrapperListener(AdWebViewWrapper wrapper, WebViewCallback<? super AdWebViewCore> callback) {
        this.wrapper = wrapper;
        this.callback = callback;
    }

    @Override
    public void onMessage(Map<String, String> params) {
        callback.onEvent(wrapper, params);
    }
}
