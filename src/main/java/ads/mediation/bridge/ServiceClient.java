package ads.mediation.bridge;

import androidx.browser.customtabs.CustomTabsClient;

import m1.d.b.e;

/** The custom-tabs connection and client the SDK holds while a browser service is bound. */
public final class ServiceClient {
    public e connection;
    public CustomTabsClient binder;
}
