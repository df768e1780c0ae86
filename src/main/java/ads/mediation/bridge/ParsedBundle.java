package ads.mediation.bridge;

import android.os.Bundle;

/** The per-network settings JsonBundleLoader read. */
public final class ParsedBundle {
    public final Bundle bundle;

    public ParsedBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
