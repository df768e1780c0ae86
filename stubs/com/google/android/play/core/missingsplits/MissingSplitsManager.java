// Stand-in for com.google.android.play.core.missingsplits.MissingSplitsManager (Play Core).
package com.google.android.play.core.missingsplits;

public interface MissingSplitsManager {
    boolean disableAppIfMissingRequiredSplits();
}
