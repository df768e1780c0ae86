/*
 * Checks the spending PIN dialog opened from the wallet home's menu. enterPin opens it through the
 * home fragment's options item, waits for its view, types the old and new PIN and presses the
 * positive button, returning the form so later checks can read it. One test sets a first PIN on an
 * unencrypted wallet and checks that the wallet becomes encrypted under it. The other encrypts the
 * wallet directly, then checks that a wrong old PIN shows the bad-PIN view and leaves the original
 * password in force.
 */
package com.alrozo.wallet.ui.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.start.AppRun;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;
import com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest;
import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

import org.bitcoinj.wallet.Wallet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The spending PIN, set from the wallet home's menu: the wallet's keys are encrypted with it. */
@RunWith(RobolectricTestRunner.class)
public class SetPinWalletFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /** The PIN dialog, opened from the wallet home's menu item, with oldPin and newPin typed and confirmed. */
    private static View enterPin(MainActivity activity, String oldPin, String newPin) {
        BitcoinWalletFragment home = AppRun.find(activity.getSupportFragmentManager(), BitcoinWalletFragment.class);
        // The assertion requires the home to report the PIN item as handled; false here means the
        // menu item no longer reaches the dialog.
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_pin)));
        assertTrue(AppRun.settle(() -> {
            SetPinWalletFragment dialog = AppRun.find(activity.getSupportFragmentManager(), SetPinWalletFragment.class);
            return dialog != null && dialog.getView() != null;
        }, 500));
        // The fragment is looked up again here because the instance found inside the lambda cannot
        // leave it.
        View form = AppRun.find(activity.getSupportFragmentManager(), SetPinWalletFragment.class).requireView();
        ((TextView) form.findViewById(R.id.oldPinView)).setText(oldPin);
        ((TextView) form.findViewById(R.id.newPinView)).setText(newPin);
        form.findViewById(R.id.btnPositive).performClick();
        return form;
    }

    @Test
    public void aPinSetFromTheMenuEncryptsTheWallet() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Wallet wallet = TransactionWalletFragmentTest.openWalletHome(activity);

        // The old PIN is empty because the wallet has no PIN yet.
        View form = enterPin(activity, "", "1234");
        // Encryption gets a wait of 1500, longer than the 500 used for the view checks, before the
        // password checks run.
        assertTrue(AppRun.settle(wallet::isEncrypted, 1500));
        assertTrue(wallet.checkPassword("1234"));
        assertFalse(wallet.checkPassword("4321"));
        // A further settle lets the dialog update its button after the wallet turns encrypted,
        // before the button's label is compared with the done text.
        AppRun.settle();
        assertEquals(activity.getString(R.string.encrypt_keys_dialog_state_done),
                ((TextView) form.findViewById(R.id.btnPositive)).getText().toString());
    }

    @Test
    public void aWrongOldPinLeavesTheKeysEncryptedWithTheirPin() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Wallet wallet = TransactionWalletFragmentTest.openWalletHome(activity);
        // Encrypting directly, without the dialog, gives the wallet a known PIN, 1234, against
        // which the wrong old PIN is tried.
        wallet.encrypt("1234");

        View form = enterPin(activity, "9999", "5678");
        // 9999 does not match 1234, so the dialog must show its bad-PIN view; the next two asserts
        // check that the keys are still encrypted under 1234 and not 5678.
        assertTrue(AppRun.settle(() -> form.findViewById(R.id.badPinView).getVisibility() == View.VISIBLE, 1500));
        assertTrue(wallet.isEncrypted());
        assertTrue(wallet.checkPassword("1234"));
    }
}
