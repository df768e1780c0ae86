package ads.mediation.bridge;

/** An ad page that is owned: it can be destroyed and can hand out a recording registry. */
public interface WebViewListener extends AdWebViewCore {
    void destroy();

    boolean isDestroyed();

    ListenerRegistryWebView createRegistry();
}
