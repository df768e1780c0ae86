/*
 * Drives the receive-address sheet the way a user reaches it. After the terms are accepted, the
 * test goes to the wallet home and waits for the balance text and for the view model's QR bitmap.
 * It then clicks the QR card and checks that the sheet shows the wallet's current receive address
 * both as grouped text and as an image. Each step waits through AppRun.settle on a condition, so
 * the order matters: the card is clicked only once the bitmap exists, and the sheet is read only
 * once its label and image are filled.
 */
package com.alrozo.wallet.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.start.AppRun;

import com.blockchain.android.BlockchainApplication;
import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

import org.bitcoinj.wallet.Wallet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The receive address sheet, opened from the wallet home's QR card as the user does. */
@RunWith(RobolectricTestRunner.class)
public class YourAddressFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void theQrCardOpensTheWalletsCurrentReceiveAddress() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        activity.navController.navigate(R.id.nav_bitcoin_wallet);
        // A non-empty balance text marks the home screen as bound to its data; a missing view or
        // empty text keeps the wait going.
        assertTrue(AppRun.settle(() -> {
            TextView balance = activity.findViewById(R.id.viewBalanceBtc);
            return balance != null && balance.getText().length() > 0;
        }, 500));
        BitcoinWalletFragment home = AppRun.find(activity.getSupportFragmentManager(), BitcoinWalletFragment.class);
        assertNotNull(home);
        // The card is clicked only after the view model holds a QR bitmap, so the sheet it opens
        // has an image to show.
        assertTrue(AppRun.settle(() -> home.getBitcoinViewModel().qrBitmap.getValue() != null, 500));

        activity.findViewById(R.id.currentAddressQrCardView).performClick();
        assertTrue(AppRun.settle(() -> {
            YourAddressFragment sheet = AppRun.find(activity.getSupportFragmentManager(), YourAddressFragment.class);
            return sheet != null && sheet.getView() != null
                    && ((TextView) sheet.requireView().findViewById(R.id.labelView)).length() > 0
                    && ((android.widget.ImageView) sheet.requireView().findViewById(R.id.imgBarCode)).getDrawable() != null;
        }, 500));

        YourAddressFragment sheet = AppRun.find(activity.getSupportFragmentManager(), YourAddressFragment.class);
        // The expected value is the wallet's own current receive address, taken from the
        // application rather than from any screen.
        Wallet wallet = ((BlockchainApplication) activity.getApplication()).getWallet();
        String address = wallet.currentReceiveAddress().toString();
        String shown = ((TextView) sheet.requireView().findViewById(R.id.labelView)).getText().toString();
        // The address is shown in groups of four characters.
        assertEquals(address, shown.replaceAll("\\s", ""));
        // Stripping whitespace only proves the characters match. This line also proves that the
        // first group is exactly four characters followed by a space, which the stripped
        // comparison alone would not catch.
        assertTrue(shown.startsWith(address.substring(0, 4) + " "));
        assertNotNull(((android.widget.ImageView) sheet.requireView().findViewById(R.id.imgBarCode)).getDrawable());
    }
}
