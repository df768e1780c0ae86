// Stand-in for com.google.android.ump.ConsentInformation (User Messaging Platform, which no
// registry serves). MainActivity holds it by this name and the Java code reads the same field as
// d.g.b.f.c, its name in the app, so this extends it.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation extends d.g.b.f.c {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
