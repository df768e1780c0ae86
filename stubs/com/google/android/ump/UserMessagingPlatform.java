// Stand-in for com.google.android.ump.UserMessagingPlatform (User Messaging Platform, which no
// registry serves). Consent is asked of no server: a consent information update succeeds as in
// the library's NOT_REQUIRED case, with no form available, so loading a form fails with the
// library's "no available form" error (FormError.ErrorCode INTERNAL_ERROR = 1). Listeners are
// called on the main thread, after the call returns, as the library does.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new consent.funding.internal.w1_2(context.getSharedPreferences("consent", Context.MODE_PRIVATE));
        }
        return consentInformation;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        MAIN.post(() -> onFailure.onConsentFormLoadFailure(
                new FormError(1, "No available form can be built.")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
