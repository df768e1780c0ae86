// Stand-in for androidx.browser.customtabs.CustomTabsServiceConnection under its obfuscated name.
// The one subclass handles only onServiceDisconnected and defines no connected handler, so the
// library's abstract onCustomTabsServiceConnected does nothing here.
package m1.d.b;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public abstract class e extends CustomTabsServiceConnection {
    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
    }
}
