package com.alrozo.wallet.ui.restore;

import static com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest.openWalletHome;
import static com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest.receiveMinedPayment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import app.start.AppRun;

import com.alrozo.wallet.ui.backup.BackupWalletFragment;
import com.blockchain.android.BlockchainApplication;
import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

import java.io.File;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.Coin;
import org.bitcoinj.wallet.Wallet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Backing up the wallet and restoring it, from the wallet home's menu, as the user does. */
@RunWith(RobolectricTestRunner.class)
public class RestoreWalletFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /** Picks an item of the wallet home's menu. */
    private static void menu(MainActivity activity, int item) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(item, 0));
    }

    /** The dialog fragment of type once its view is there. */
    private static <T extends DialogFragment> T dialog(MainActivity activity, Class<T> type) {
        assertTrue("no " + type.getSimpleName() + " at " + activity.navController.getCurrentDestination(), AppRun.settle(() -> {
            T fragment = AppRun.find(activity.getSupportFragmentManager(), type);
            return fragment != null && fragment.getView() != null;
        }, 200));
        return AppRun.find(activity.getSupportFragmentManager(), type);
    }

    private static void type(DialogFragment fragment, int id, String text) {
        ((EditText) fragment.requireView().findViewById(id)).setText(text);
    }

    /** The alert the activity shows once its message contains text (other dialogs may be up too). */
    public static AlertDialog alert(String text) {
        assertTrue(AppRun.settle(() -> shown(text) != null, 500));
        return shown(text);
    }

    private static AlertDialog shown(String text) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && AppRun.texts(dialog.getWindow().getDecorView())
                    .stream().anyMatch(t -> t.contains(text))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void aBackupRestoredIntoAFreshAppGivesItsBalanceAndAddressAndAWrongPasswordIsRefused() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        BlockchainApplication application = (BlockchainApplication) activity.getApplication();
        Wallet wallet = openWalletHome(activity);
        receiveMinedPayment(wallet, 1_250_000);
        Address address = wallet.currentReceiveAddress();

        // Back up, with the password typed twice.
        menu(activity, R.id.menu_backup);
        BackupWalletFragment backup = dialog(activity, BackupWalletFragment.class);
        type(backup, R.id.edtPassword, "correct horse");
        type(backup, R.id.edtPasswordAgain, "correct horse");
        backup.requireView().findViewById(R.id.btnPositive).performClick();
        alert("Wallet exported to ").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A fresh app: no wallet file, so a new wallet is made.
        AppRun.stop();
        wallet.shutdownAutosaveAndWait();
        assertTrue(new File(application.getFilesDir(), "wallet-protobuf").delete());
        application.walletKit = null;
        activity = AppRun.start().get();
        Wallet fresh = openWalletHome(activity);
        assertNotEquals(address, fresh.currentReceiveAddress());
        assertEquals(Coin.ZERO, fresh.getBalance(Wallet.BalanceType.ESTIMATED));

        // Restoring reads external storage: the menu offers it while storage is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.invalidateOptionsMenu();
        AppRun.settle();
        // A wrong password is refused with the failure's message, and the wallet stays.
        menu(activity, R.id.menu_restore);
        RestoreWalletFragment restore = dialog(activity, RestoreWalletFragment.class);
        type(restore, R.id.edtPassword, "wrong horse");
        restore.requireView().findViewById(R.id.btnPositive).performClick();
        AlertDialog failure = alert("The wallet could not be imported: bad password");
        assertEquals(fresh, application.getWallet());

        // Retry opens the same backup again (once the restore dialog has left, as at a user's
        // pace); its password restores the wallet.
        MainActivity main = activity;
        assertTrue(AppRun.settle(() -> AppRun.find(main.getSupportFragmentManager(), RestoreWalletFragment.class) == null, 200));
        failure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        restore = dialog(activity, RestoreWalletFragment.class);
        type(restore, R.id.edtPassword, "correct horse");
        restore.requireView().findViewById(R.id.btnPositive).performClick();
        assertNotNull(alert("The wallet has been restored."));
        Wallet restored = application.getWallet();
        assertEquals(address, restored.currentReceiveAddress());
        assertEquals(Coin.valueOf(1_250_000), restored.getBalance(Wallet.BalanceType.ESTIMATED));
    }
}
