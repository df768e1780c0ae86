/*
 * Callback for a purchase acknowledgement: a non-zero response code is reported to the owner as an
 * error event, while success passes the same purchase on to the owner's consume step.
 */
package app.billing.disburse;

import com.android.billingclient.api.Purchase;

import d.c.a.a.g;

import app.di.Event;

public final class PurchaseAckListener implements d.c.a.a.b {
    public final Purchase purchase;
    public final BillingRepository owner;

    @Override
    public final void a(g billingResult) {
        // Response code 0 means the acknowledgement succeeded
        if (billingResult.a != 0) {
            // A code of 7 with text "Owned" gives "7: Owned".
            String message = billingResult.a + ": " + billingResult.b;
            x1.a.a.d_5.h(message, new Object[0]);
            owner.error.n(new Event<>(message));
            owner.errorDebugMessage.n(new Event<>(billingResult));
        } else {
            owner.consume(purchase);
        }
    }

    public PurchaseAckListener(Purchase purchase, BillingRepository owner) {
        this.purchase = purchase;
        this.owner = owner;
    }
}
