package com.alrozo.wallet.ui.exchange;

import static com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest.openWalletHome;
import static com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest.receiveMinedPayment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.start.AppRun;
import app.stubserver.ApiServer;
import app.stubserver.Markets;

import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exchange rates, opened from the wallet home's balance as the user does. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRatesFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The number in a text such as "1 BTC = EUR 38250.12". */
    private static double amount(String text) {
        return Double.parseDouble(text.substring(text.lastIndexOf(' ') + 1));
    }

    /** The row of code, once the list shows it. */
    private static View row(RecyclerView list, String code) {
        assertTrue(AppRun.settle(() -> find(list, code) != null, 500));
        return find(list, code);
    }

    private static View find(RecyclerView list, String code) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.txtCurrencyCode).equals(code)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Types a query; the screen takes it after a quarter of a second, which Robolectric's clock passes. */
    private static void search(SearchView search, String query) {
        search.setQuery(query, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void eachCurrencyShowsTheRateAndBalanceTheSearchFiltersAndATapPicksTheLocalCurrency() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        receiveMinedPayment(openWalletHome(activity), 50_000_000);
        activity.findViewById(R.id.viewBalanceClick).performClick();
        assertTrue(AppRun.settle(() -> activity.findViewById(R.id.searchView) != null, 200));
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // The list starts with the first currency by code.
        assertEquals("Australian Dollar", text(row(list, "AUD"), R.id.txtCurrencyName));

        SearchView search = activity.findViewById(R.id.searchView);
        search(search, "zzz");
        assertTrue(AppRun.settle(() -> list.getChildCount() == 0
                && activity.findViewById(R.id.txtEmpty).getVisibility() == View.VISIBLE, 200));
        search(search, "euro");
        assertTrue(AppRun.settle(() -> list.getChildCount() == 1 && find(list, "EUR") != null, 200));

        // One bitcoin at the server's price of the euro, and half a bitcoin of balance.
        View euro = find(list, "EUR");
        double rate = amount(text(euro, R.id.txtRate));
        Markets markets = ApiServer.get().markets;
        double price = markets.price(markets.asset("BTC"), Markets.fx("EUR"), System.currentTimeMillis() / 1000.0);
        assertEquals(price, rate, price * 0.02);
        assertEquals(rate / 2, amount(text(euro, R.id.txtBalance)), 0.01);

        // The tapped currency becomes the local one, which the wallet home shows the balance in.
        find(list, "EUR").performClick();
        assertTrue(AppRun.settle(() -> find(list, "EUR").findViewById(R.id.txtDefault).getVisibility() == View.VISIBLE, 100));
        // Back through the toolbar's up arrow.
        Toolbar toolbar = AppRun.find(activity.getSupportFragmentManager(), ExchangeRatesFragment.class)
                .requireView().findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(AppRun.settle(() -> {
            TextView local = activity.findViewById(R.id.viewBalanceLocal);
            return local != null && local.getText().toString().contains("EUR");
        }, 500));
    }
}

