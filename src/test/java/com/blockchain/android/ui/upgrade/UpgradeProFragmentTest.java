/*
 * Robolectric tests that open the upgrade screen by posting the upgrade action to the main view
 * model, then check the product list and the billing flow. The test BillingClient supplies the
 * purchases, and entitlement is read back from the local billing database. tearDown resets both so
 * that each test starts unentitled.
 */
package com.blockchain.android.ui.upgrade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.di.Event;
import app.start.AppRun;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.blockchain.android.MainActivity;
import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.billing.BlockchantPro;
import com.blockchain.explorer.R;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The upgrade screen, opened from the dashboard's upgrade action: the products for sale. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeProFragmentTest {

    @After
    public void tearDown() throws Exception {
        // Clears the purchases the billing client reports, so a purchase set by one test does not
        // reach the next.
        BillingClient.setPurchasesForTest(Collections.emptyList());
        // Resets the Pro entitlement in the local billing database, since the purchase test
        // expects to leave it entitled.
        onDatabase(database -> {
            database.purchaseDao().consumeEntitlements(new BlockchantPro(false));
            return null;
        });
        AppRun.stop();
    }

    /** Room refuses the main thread: the query runs on its own thread. */
    private static <T> T onDatabase(Function<LocalBillingDatabase, T> query) throws Exception {
        // The worker thread hands its result back through this reference, and join orders the read
        // after the write. If the query throws, the exception stays on that thread and null is
        // returned.
        AtomicReference<T> result = new AtomicReference<>();
        Thread thread = new Thread(() -> result.set(query.apply(
                LocalBillingDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()))));
        thread.start();
        thread.join();
        return result.get();
    }

    private static boolean entitled() throws Exception {
        BlockchantPro pro = onDatabase(database -> database.purchaseDao().getBlockchainPro());
        // A missing row counts as not entitled.
        return pro != null && pro.getEntitled();
    }

    private static MainActivity openUpgrade() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        activity.getMainViewModel().getNavigationEvent().setValue(new Event<>(R.id.action_upgrade));
        return activity;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theUpgradeActionListsTheProductsWithTheirPrices() {
        openUpgrade();

        assertTrue(AppRun.settle(() -> {
            List<String> texts = AppRun.screenTexts();
            return texts.contains("$0.99") && texts.contains("$2.99") && texts.contains("$5.99");
        }, 150));
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void aCancelledPurchaseLeavesTheUserUnentitledAndAPaidOneIsDisbursed() throws Exception {
        MainActivity activity = openUpgrade();
        assertTrue(AppRun.settle(() -> AppRun.screenTexts().contains("$0.99"), 150));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View product = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Keeps the last child showing $0.99. If none does, product stays null and the click
            // below fails the test.
            if (AppRun.texts(list.getChildAt(i)).contains("$0.99")) product = list.getChildAt(i);
        }
        product.performClick();
        AppRun.settle();
        // No purchase has been set yet, so the click ends like a cancelled purchase and the user
        // stays unentitled.
        assertFalse(entitled());

        BillingClient.setPurchasesForTest(Collections.singletonList(new Purchase(
                "{\"productId\":\"com.blockchain.explorer.one\",\"purchaseToken\":\"token-1\","
                        + "\"acknowledged\":false}", "signature")));
        assertTrue(AppRun.settle(() -> {
            try {
                return entitled();
            } catch (Exception e) {
                // The predicate cannot throw checked exceptions, so the database error is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        }, 150));
    }
}
