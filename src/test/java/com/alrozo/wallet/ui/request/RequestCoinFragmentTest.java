/*
 * Checks the request-coins sheet opened from the wallet home. The first test reads the QR code
 * back from the sheet's image with shownUri. It checks that the code holds a bitcoin: URI of the
 * receive address, and that the URI gains an amount parameter once an amount is typed. The second
 * test visits the exchange rates screen so rates are fetched, sets the local currency in shared
 * preferences and opens the sheet. It then checks that after the sheet is dismissed, its rate
 * stays on the old currency when the preference changes. shownUri decodes through a helper of the
 * wallet home tests.
 */
package com.alrozo.wallet.ui.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.livedata.SelectedExchangeRateLiveData;
import app.start.AppRun;

import com.alrozo.wallet.ui.main.BitcoinWalletFragmentTest;
import com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest;
import com.blockchain.android.BlockchainApplication;
import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Request coins, opened from the wallet home's request button as the user does. */
@RunWith(RobolectricTestRunner.class)
public class RequestCoinFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void theQrCodeAsksForTheAmountEntered() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        TransactionWalletFragmentTest.openWalletHome(activity);
        activity.findViewById(R.id.btnRequestBtc).performClick();
        String address = ((BlockchainApplication) activity.getApplication()).getWallet().currentReceiveAddress().toString();

        // No amount: the plain address URI.
        assertTrue(AppRun.settle(() -> ("bitcoin:" + address).equals(shownUri(activity)), 500));

        RequestCoinFragment sheet = AppRun.find(activity.getSupportFragmentManager(), RequestCoinFragment.class);
        ((EditText) sheet.requireView().findViewById(R.id.request_coins_amount_btc_edittext)).setText("0.0125");
        // The wait ends as soon as the code changes from the plain URI; the next line then
        // requires its exact form, with 0.0125 written as typed.
        assertTrue(AppRun.settle(() -> !("bitcoin:" + address).equals(shownUri(activity)), 500));
        assertEquals("bitcoin:" + address + "?amount=0.0125", shownUri(activity));
    }

    @Test
    public void aClosedRequestNoLongerFollowsTheLocalCurrency() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        TransactionWalletFragmentTest.openWalletHome(activity);
        // The balance opens the exchange rates, which fetches them; the user comes back.
        activity.findViewById(R.id.viewBalanceClick).performClick();
        // The rates screen counts as loaded once its search view exists and its list shows at
        // least one row.
        assertTrue(AppRun.settle(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            return activity.findViewById(R.id.searchView) != null && list != null && list.getChildCount() > 0;
        }, 500));
        activity.navController.popBackStack();
        assertTrue(AppRun.settle(() -> activity.findViewById(R.id.btnRequestBtc) != null, 200));
        SharedPreferences prefs = ((BlockchainApplication) activity.getApplication()).getAppComponent().sharedPreferences;
        // commit writes the preference synchronously, so the sheet opened next already reads USD.
        prefs.edit().putString("exchange_currency", "USD").commit();

        activity.findViewById(R.id.btnRequestBtc).performClick();
        assertTrue(AppRun.settle(() -> AppRun.find(activity.getSupportFragmentManager(), RequestCoinFragment.class) != null, 200));
        RequestCoinFragment sheet = AppRun.find(activity.getSupportFragmentManager(), RequestCoinFragment.class);
        SelectedExchangeRateLiveData rate = sheet.getViewModel().getExchangeRate();
        // The rate may still be null when the sheet first appears, so its value is awaited before
        // its symbol is checked.
        assertTrue(AppRun.settle(() -> rate.getValue() != null, 500));
        assertEquals("USD", rate.getValue().symbol);

        // Closed, the sheet's rate no longer follows a new local currency.
        sheet.dismiss();
        AppRun.settle();
        prefs.edit().putString("exchange_currency", "EUR").commit();
        // assertFalse on settle requires the symbol to still be USD when the short wait of 50
        // ends; a closed sheet that still followed the preference would switch to EUR and fail
        // here.
        assertFalse(AppRun.settle(() -> !"USD".equals(rate.getValue().symbol), 50));
    }

    /** The text of the QR code that the request sheet shows, or null while it shows none. */
    private static String shownUri(MainActivity activity) {
        RequestCoinFragment sheet = AppRun.find(activity.getSupportFragmentManager(), RequestCoinFragment.class);
        // Returning null rather than throwing lets callers keep waiting while the sheet, its view
        // or its image is not there yet.
        if (sheet == null || sheet.getView() == null) {
            return null;
        }
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) sheet.requireView().findViewById(R.id.imgBarCode)).getDrawable();
        if (drawable == null) {
            return null;
        }
        try {
            // Any decoding failure becomes an AssertionError, so an unreadable image fails the
            // test instead of counting as no code.
            return BitcoinWalletFragmentTest.decode(drawable.getBitmap());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
