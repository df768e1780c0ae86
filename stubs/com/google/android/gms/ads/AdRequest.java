// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK 20.x, which no registry serves at that version): an ad request with
// the SDK's error codes.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
