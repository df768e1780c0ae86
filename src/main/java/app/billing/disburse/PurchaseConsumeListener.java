/*
 * Callback for a purchase consumption. A non-zero code is reported the same way as in the
 * acknowledgement listener: a "code: text" message event plus the raw result, both handed to the
 * owner. On success it launches DisburseCoroutine with the owner and purchase, on a scope built
 * from a fresh job and the o0.c dispatcher.
 */
package app.billing.disburse;

import com.android.billingclient.api.Purchase;

import d.c.a.a.g;
import d.c.a.a.i;

import i0.w.f;

import r1.b.b0;
import r1.b.m1_2;
import r1.b.o0;
import r1.b.t;

import app.di.Event;

public final class PurchaseConsumeListener implements i {
    public final Purchase purchase;
    public final BillingRepository owner;

    @Override
    public final void a(g billingResult, String purchaseToken) {
        // Response code 0 means the consumption succeeded
        if (billingResult.a != 0) {
            String message = billingResult.a + ": " + billingResult.b;
            x1.a.a.d_5.h(message, new Object[0]);
            owner.error.n(new Event<>(message));
            owner.errorDebugMessage.n(new Event<>(billingResult));
        } else {
            // Run the disburse step in a new coroutine scope
            t job = i0.a.a.a.y0.m.o1.c.h(null, 1, null);
            // The scope joins this job with the o0.c dispatcher before the launch below.
            b0 dispatcher = o0.c;
            i0.a.a.a.y0.m.o1.c.T0(i0.a.a.a.y0.m.o1.c.f(f.a.a_2.d((m1_2) job, dispatcher)), null, null,
                    new DisburseCoroutine(owner, purchase, null), 3, null);
        }
    }

    public PurchaseConsumeListener(Purchase purchase, BillingRepository owner) {
        this.purchase = purchase;
        this.owner = owner;
    }
}
