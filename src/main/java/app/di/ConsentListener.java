/*
 * Reacts to changes in consent status from the MoPub SDK: it logs the new status and, if the
 * activity's personal info manager says a consent dialog is due, starts loading that dialog.
 */
package app.di;

import com.blockchain.android.MainActivity;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;
import com.mopub.common.privacy.PersonalInfoManager;

import x1.a.a;

public final class ConsentListener implements ConsentStatusChangeListener {
    public final MainActivity activity;

    public ConsentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentStateChange(ConsentStatus oldConsentStatus, ConsentStatus consentStatus,
                                           boolean canCollectPersonalInformation) {
        // The old status is only null-checked and never used after this.
        i0.y.c.k.e(oldConsentStatus, "<anonymous parameter 0>");
        i0.y.c.k.e(consentStatus, "newConsentStatus");

        Object[] args = new Object[0];
        a.d_5.a("MoPub - Consent: " + consentStatus.name(), args);

        // Nothing happens when the activity has no manager yet; the field is copied to a local
        // before use so the load call acts on one reference.
        if (activity.personalInfoManager != null && activity.personalInfoManager.shouldShowConsentDialog()) {
            PersonalInfoManager personalInfoManager = activity.personalInfoManager;
            if (personalInfoManager != null) {
                // canCollectPersonalInformation plays no part in this decision; only
                // shouldShowConsentDialog does.
                personalInfoManager.loadConsentDialog(new MoPubConsentListener(activity));
            }
        }
    }
}
