package ads.mediation.bridge;

/** An ad page that also takes handlers of the messages it sends. */
public interface AdWebViewCore extends EventListener {
    void addListener(String name, WebViewCallback<? super AdWebViewCore> callback);

    void removeListener(String name, WebViewCallback<? super AdWebViewCore> listener);
}
