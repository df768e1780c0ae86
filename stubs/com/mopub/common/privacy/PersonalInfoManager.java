// Stand-in for MoPub's personal-information manager: no consent is asked for here, so no consent
// dialog is due; a requested dialog fails to load; status listeners are kept and told of no change.
package com.mopub.common.privacy;

import com.mopub.mobileads.MoPubErrorCode;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PersonalInfoManager {
    private final Set<ConsentStatusChangeListener> listeners = new LinkedHashSet<>();

    public boolean shouldShowConsentDialog() {
        return false;
    }

    public void loadConsentDialog(ConsentDialogListener listener) {
        if (listener != null) {
            listener.onConsentDialogLoadFailed(MoPubErrorCode.UNSPECIFIED);
        }
    }

    public boolean showConsentDialog() {
        return false;
    }

    public void subscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void unsubscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
        listeners.remove(listener);
    }
}
