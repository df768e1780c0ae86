// Stand-in for com.android.billingclient.api.BillingClientImpl under its obfuscated name (the Play
// Billing library 3.x). The Play Store's billing service is not rebuilt, so this client answers as
// for a user who has bought nothing:
// - startConnection connects at once (OK); no service is bound (f stays null);
// - queryPurchases returns no purchases;
// - querySkuDetailsAsync answers from a small fixed catalogue, the three in-app products the app
//   names, and only for the ids it is asked for;
// - launchBillingFlow reports USER_CANCELED, and the PurchasesUpdatedListener is told the same;
// - acknowledge and consume answer ITEM_NOT_OWNED.
// Only a test, through BillingClient.setPurchasesForTest, may give the user purchases.
// Fields under the library's names, which the app's teardown reads: a_5 = state (0 disconnected,
// 1 connecting, 2 connected, 3 closed), d_5 = the purchases-updated broadcast manager (a =
// destroy), e = context, f = the billing service, g = the service connection, t_2 = the executor.
// Listeners are called on the main thread, after the call returns, as the library does.
package d.c.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 extends c {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The fixed catalogue: product id to its details JSON, as the Play Store would send it. */
    private static final Map<String, String> CATALOGUE = new LinkedHashMap<>();

    /** Clients made so far, so that purchases a test sets reach their listeners. */
    private static final Set<d_2> CLIENTS = Collections.newSetFromMap(new WeakHashMap<>());

    static {
        addToCatalogue("com.blockchain.explorer.one", "Coffee", "Buy us a coffee", "$0.99", 990000L);
        addToCatalogue("com.blockchain.explorer.three", "Smoothie", "Buy us a smoothie", "$2.99", 2990000L);
        addToCatalogue("com.blockchain.explorer.six", "Pizza", "Buy us a pizza", "$5.99", 5990000L);
    }

    private static void addToCatalogue(String sku, String title, String description, String price,
            long priceAmountMicros) {
        try {
            JSONObject json = new JSONObject()
                    .put("productId", sku)
                    .put("type", SkuType.INAPP)
                    .put("price", price)
                    .put("price_amount_micros", priceAmountMicros)
                    .put("price_currency_code", "USD")
                    .put("title", title)
                    .put("description", description);
            CATALOGUE.put(sku, json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public volatile int a_5;
    public final a d_5;
    public final Context e;
    public IInterface f;
    public s g;
    public ExecutorService t_2;

    public d_2(String versionOverride, Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.d_5 = new a(listener);
        synchronized (CLIENTS) {
            CLIENTS.add(this);
        }
    }

    /** Tells each connected client's listener of the purchases a test has set. */
    public static void tellPurchasesSetForTest(List<Purchase> purchases) {
        List<d_2> clients;
        synchronized (CLIENTS) {
            clients = new ArrayList<>(CLIENTS);
        }
        for (d_2 client : clients) {
            if (client.isReady() && !purchases.isEmpty()) {
                client.d_5.purchasesUpdated(result(BillingResponseCode.OK, ""), purchases);
            }
        }
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static Purchase purchaseSetForTest(String purchaseToken) {
        for (Purchase purchase : purchasesSetForTest()) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) return purchase;
        }
        return null;
    }

    @Override
    public boolean isReady() {
        return a_5 == 2 && d_5.listener != null;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (isReady()) {
            MAIN.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
            return;
        }
        if (a_5 == 3) {
            MAIN.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                    "Client was already closed and can't be reused. Please create another instance.")));
            return;
        }
        g = new s(listener);
        a_5 = 2;
        MAIN.post(() -> {
            BillingClientStateListener current;
            synchronized (g.a_5) {
                current = g.b ? null : g.I;
            }
            if (current != null) current.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    @Override
    public void endConnection() {
        d_5.a();
        if (g != null) {
            synchronized (g.a_5) {
                g.I = null;
                g.b = true;
            }
        }
        f = null;
        if (t_2 != null) {
            t_2.shutdownNow();
            t_2 = null;
        }
        a_5 = 3;
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!isReady()) {
            return new Purchase.PurchasesResult(disconnected(), null);
        }
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchasesSetForTest()) {
            // Every product the app sells is in-app, so a test's purchases are all of that type.
            if (SkuType.INAPP.equals(skuType)) owned.add(purchase);
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), owned);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            MAIN.post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            String json = CATALOGUE.get(sku);
            if (json == null || !SkuType.INAPP.equals(params.getSkuType())) continue;
            try {
                details.add(new SkuDetails(json));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        MAIN.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            BillingResult notReady = disconnected();
            d_5.purchasesUpdated(notReady, null);
            return notReady;
        }
        BillingResult canceled = result(BillingResponseCode.USER_CANCELED, "");
        d_5.purchasesUpdated(canceled, null);
        return canceled;
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult answer;
        if (!isReady()) {
            answer = disconnected();
        } else if (purchaseSetForTest(params.getPurchaseToken()) == null) {
            answer = result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        } else {
            answer = result(BillingResponseCode.OK, "");
        }
        MAIN.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        BillingResult answer;
        if (!isReady()) {
            answer = disconnected();
        } else if (purchaseSetForTest(token) == null) {
            answer = result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        } else {
            removePurchaseSetForTest(token);
            answer = result(BillingResponseCode.OK, "");
        }
        MAIN.post(() -> listener.onConsumeResponse(answer, token));
    }

    /**
     * The library's purchases-updated broadcast manager: holds the PurchasesUpdatedListener and
     * hands it each update on the main thread; a = destroy, after which no update reaches it.
     */
    public static final class a {
        volatile PurchasesUpdatedListener listener;

        a(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        public void a() {
            listener = null;
        }

        void purchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            MAIN.post(() -> {
                PurchasesUpdatedListener current = listener;
                if (current != null) current.onPurchasesUpdated(billingResult, purchases);
            });
        }
    }
}
