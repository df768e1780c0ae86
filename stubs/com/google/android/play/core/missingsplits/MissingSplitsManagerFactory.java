// Stand-in for com.google.android.play.core.missingsplits.MissingSplitsManagerFactory (Play
// Core). The app is not installed from split APKs here, so none is missing: the manager never
// disables the app and answers false.
package com.google.android.play.core.missingsplits;

import android.content.Context;

public final class MissingSplitsManagerFactory {
    private MissingSplitsManagerFactory() {
    }

    public static MissingSplitsManager create(Context context) {
        return () -> false;
    }
}
