// Stand-in for com.mopub.nativeads.NativeErrorCode (MoPub SDK 5.x): the codes a native request
// can fail with, each with the SDK's message as its toString.
package com.mopub.nativeads;

public enum NativeErrorCode {
    UNSPECIFIED("Unspecified error occurred."),
    NETWORK_NO_FILL("No ads found."),
    CONNECTION_ERROR("Network is unavailable."),
    NETWORK_INVALID_STATE("Network is in invalid state.");

    private final String message;

    NativeErrorCode(String message) {
        this.message = message;
    }

    @Override
    public final String toString() {
        return message;
    }
}
