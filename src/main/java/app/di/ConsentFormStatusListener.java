/*
 * When consent information updates, opens the web form through MainActivity.loadWebForm only if
 * paymentClient exists and its c.b reference currently holds a value.
 */
package app.di;

import com.blockchain.android.MainActivity;

import consent.funding.internal.w1_2;

public final class ConsentFormStatusListener implements d.g.b.f.c.b {
    public final MainActivity activity;

    @Override // d.g.b.f.c.b
    public final void a() {
        d.g.b.f.c consentInformation = this.activity.paymentClient;
        // The ternary maps non-null to 1, so this is just c.b.get() != null.
        if (consentInformation != null && (((w1_2) consentInformation).c.b.get() != null ? 1 : 0) == 1) {
            this.activity.loadWebForm();
        }
    }

    public ConsentFormStatusListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
