/*
 * Handles the MoPub consent dialog for MainActivity: a failed load is logged with the error code's
 * name, and a successful load shows the dialog through the activity's PersonalInfoManager.
 * MainActivity.isStarted is the once-only flag, so only a load that arrives while it is false
 * shows the dialog.
 */
package app.di;

import com.blockchain.android.MainActivity;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;

import x1.a.a;

public final class MoPubConsentListener implements ConsentDialogListener {
    public final MainActivity activity;

    @Override // com.mopub.common.privacy.ConsentDialogListener
    public void onConsentDialogLoadFailed(MoPubErrorCode moPubErrorCode) {
        i0.y.c.k.e(moPubErrorCode, "moPubErrorCode");
        a.d_5.c("MoPub - Consent dialog failed to load: " + moPubErrorCode.name(), new Object[0]);
    }

    @Override // com.mopub.common.privacy.ConsentDialogListener
    public void onConsentDialogLoaded() {
        PersonalInfoManager personalInfoManager = this.activity.personalInfoManager;
        if (personalInfoManager != null && !this.activity.isStarted) {
            if (personalInfoManager != null) {
                personalInfoManager.showConsentDialog();
            }
            // Set only after a show, so any later onConsentDialogLoaded calls do nothing.
            this.activity.isStarted = true;
        }
    }

    public MoPubConsentListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
