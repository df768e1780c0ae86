// Stand-in for MoPub's logger: only its levels are named by the code.
package com.mopub.common.logging;

public final class MoPubLog {
    public enum LogLevel { DEBUG, INFO, NONE }

    private MoPubLog() {}
}
