/*
 * Starts the app, accepts the terms and opens the Bitcoin wallet home, then checks what a fresh
 * wallet shows: a zero balance and the current receive address, with a QR code that decodes to it.
 * A second test checks that the first-open safety note closes with its button. decode is public so
 * other tests can read the QR bitmaps they meet. AppRun.stop in tearDown lets each test start the
 * app anew.
 */
package com.alrozo.wallet.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.start.AppRun;

import com.alrozo.wallet.ui.restore.RestoreWalletFragmentTest;
import com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest;
import com.blockchain.android.BlockchainApplication;
import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Locale;

import org.bitcoinj.wallet.Wallet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet home, opened as the app opens it: a fresh wallet's balance and receive address. */
@RunWith(RobolectricTestRunner.class)
public class BitcoinWalletFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /** The text of a QR code bitmap of one pixel per module, read at four pixels per module. */
    public static String decode(Bitmap qr) throws Exception {
        // The bitmap has one pixel per module, which is too small to read, so it is enlarged by
        // nearest neighbour: output pixel (x, y) copies source (x / 4, y / 4). For example, a
        // 33-by-33 code becomes 132 by 132, and output columns 0 to 3 all copy module 0.
        int scale = 4;
        int width = qr.getWidth() * scale;
        int height = qr.getHeight() * scale;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = qr.getPixel(x / scale, y / scale);
            }
        }
        // HybridBinarizer turns the luminance into black and white modules; QRCodeReader throws a
        // ZXing exception, such as NotFoundException, when no code is found.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        return new QRCodeReader().decode(bitmap).getText();
    }

    @Test
    public void aFreshWalletShowsNoCoinsAndItsReceiveAddress() throws Exception {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        // Goes to the wallet home by its navigation id, not through a tap.
        activity.navController.navigate(R.id.nav_bitcoin_wallet);

        // The balance text fills in after the screen opens, so the test waits until it is
        // non-empty before comparing it with "0.00".
        assertTrue(AppRun.settle(() -> {
            TextView balance = activity.findViewById(R.id.viewBalanceBtc);
            return balance != null && balance.getText().length() > 0;
        }, 500));
        assertEquals("0.00", ((TextView) activity.findViewById(R.id.viewBalanceBtc)).getText().toString());

        BitcoinWalletFragment fragment = AppRun.find(activity.getSupportFragmentManager(), BitcoinWalletFragment.class);
        assertNotNull(fragment);
        BitcoinViewModel viewModel = fragment.getBitcoinViewModel();
        // The QR bitmap is made after the address is known, so the test waits until the LiveData
        // holds it.
        assertTrue(AppRun.settle(() -> viewModel.qrBitmap.getValue() != null, 500));
        Wallet wallet = ((BlockchainApplication) activity.getApplication()).getWallet();
        String address = wallet.currentReceiveAddress().toString();
        assertEquals(address, viewModel.getAddressSource().getValue().toString());
        // A SegWit address without a label goes into the QR code as it is, upper-cased.
        assertEquals(address.toUpperCase(Locale.US), decode(viewModel.qrBitmap.getValue()));
        assertTrue(activity.findViewById(R.id.currentAddressQrCardView).hasOnClickListeners());
        // The card shows that QR code.
        Drawable shown = ((ImageView) activity.findViewById(R.id.currentAddressQrView)).getDrawable();
        assertTrue(shown instanceof BitmapDrawable);
        // The card shows the very Bitmap that the view model holds.
        assertEquals(viewModel.qrBitmap.getValue(), ((BitmapDrawable) shown).getBitmap());
    }

    @Test
    public void theSafetyNoteOfTheFirstOpenClosesWithItsButtonWhenNoAdLoads() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        TransactionWalletFragmentTest.openWalletHome(activity);

        // The shipped config asks for no ad: the button is ready at once.
        AlertDialog note = RestoreWalletFragmentTest.alert("Only you hold the keys of this wallet.");
        Button dismiss = note.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Enabled at once, with no wait for an ad.
        assertTrue(dismiss.isEnabled());
        assertEquals(activity.getString(R.string.button_dismiss), dismiss.getText().toString());
        dismiss.performClick();
        AppRun.settle();
        assertFalse(note.isShowing());
    }
}
