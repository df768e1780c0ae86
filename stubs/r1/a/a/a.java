// Stand-in for kotlinx.android.extensions.LayoutContainer under its obfuscated name:
// a = getContainerView.
package r1.a.a;

import android.view.View;

public interface a extends kotlinx.android.extensions.LayoutContainer {
    View a();

    @Override
    default View getContainerView() {
        return a();
    }
}
