// Stand-in for com.android.billingclient.api.BillingClient (Play Billing library 3.x, which no
// registry serves at that version; the Play Store's billing service is not rebuilt). The client
// that build() makes is d.c.a.a.d_2, the library's BillingClientImpl under its name in the app:
// it answers as for a user who has bought nothing (see there). setPurchasesForTest is for tests
// only: app code never calls it, and nothing else ever grants a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BillingClient {

    private static volatile List<Purchase> testPurchases = Collections.emptyList();

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Test only: the purchases that the user owns from now on. Each connected client's
     * PurchasesUpdatedListener is told of them (OK), queryPurchases returns them, and acknowledge
     * and consume accept their tokens. An empty list takes them back.
     */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        testPurchases = Collections.unmodifiableList(new ArrayList<>(purchases));
        d.c.a.a.d_2.tellPurchasesSetForTest(testPurchases);
    }

    /** The purchases a test has set; empty unless a test called setPurchasesForTest. */
    protected static List<Purchase> purchasesSetForTest() {
        return testPurchases;
    }

    /** Takes a consumed purchase out of the test's purchases. */
    protected static synchronized void removePurchaseSetForTest(String purchaseToken) {
        List<Purchase> kept = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (!purchase.getPurchaseToken().equals(purchaseToken)) kept.add(purchase);
        }
        testPurchases = Collections.unmodifiableList(kept);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean enablePendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.enablePendingPurchases = true;
            return this;
        }

        /** As in the library, a context, a listener and pending purchases are required. */
        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!enablePendingPurchases) {
                throw new IllegalArgumentException(
                        "Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            return new d.c.a.a.d_2(null, context, listener);
        }
    }
}
