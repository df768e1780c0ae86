/*
 * Drives the wallet settings screen end to end under Robolectric. Each test starts the app with
 * AppRun, accepts the terms and opens the wallet home through TransactionWalletFragmentTest's
 * helpers, then reaches the settings through openSettings. Preferences are changed the way their
 * dialogs change them: the change listener runs first, and the value is written only if the
 * listener accepts it, so the listener's side effects run. Results are checked by polling with
 * AppRun.settle.
 */
package com.alrozo.wallet.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;

import app.di.settings.SettingWalletFragment;
import app.start.AppRun;
import app.stubpeer.PeerServer;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;
import com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest;
import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

import org.bitcoinj.wallet.Wallet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The wallet settings, opened from the wallet home's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingWalletActivityTest {

    /**
     * Runs AppRun.stop after each test, pairing with the AppRun.start that every test begins with.
     */
    @After
    public void tearDown() {
        AppRun.stop();
    }

    /** The settings screen, opened from the wallet home's menu, and its fragment. */
    private static SettingWalletFragment openSettings(MainActivity activity) {
        // The settings item goes straight to the home fragment's menu handler. The intent it fires
        // is taken from the shadow's started-activity queue and used to build
        // SettingWalletActivity, because Robolectric records started activities and does not
        // launch them itself.
        BitcoinWalletFragment home = AppRun.find(activity.getSupportFragmentManager(), BitcoinWalletFragment.class);
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
        SettingWalletActivity settings = Robolectric.buildActivity(SettingWalletActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The cast relies on the activity adding its fragment under exactly this tag; otherwise
        // callers get null and fail at findPreference.
        return (SettingWalletFragment) settings.getSupportFragmentManager().findFragmentByTag("SettingWalletFragment");
    }

    @Test
    public void theDecimalsPickedInTheSettingsShowOnTheWalletHome() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Wallet wallet = TransactionWalletFragmentTest.openWalletHome(activity);
        // 1,234,567 satoshis is 0.01234567 BTC. The default display shows it as "0.01", so the
        // next check pins the precision before any change.
        TransactionWalletFragmentTest.receiveMinedPayment(wallet, 1_234_567);
        TextView balance = activity.findViewById(R.id.viewBalanceBtc);
        assertTrue(AppRun.settle(() -> "0.01".equals(balance.getText().toString()), 500));

        // "8 decimals", picked as the preference's dialog does.
        ListPreference decimals = openSettings(activity).findPreference("btc_precision");
        // callChangeListener runs the preference's listener; only when it returns true does
        // setValue persist "8".
        if (decimals.callChangeListener("8")) {
            decimals.setValue("8");
        }
        // With eight decimals the list row shows every digit of the 1,234,567 satoshis:
        // "0.01234567".
        RecyclerView list = TransactionWalletFragmentTest.showAll(activity).requireView().findViewById(R.id.recyclerView);
        assertEquals("0.01234567", ((TextView) TransactionWalletFragmentTest.row(list).findViewById(R.id.transactionValue)).getText().toString());
    }

    @Test
    public void theTrustedPeerSetInTheSettingsIsWhereTheServiceConnectsAfterAReset() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        // The trusted peer is a port where no node listens: the service connects to none.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // commit writes synchronously, so the value is stored before the wallet home is opened.
        prefs.edit().putString("trusted_peer", "127.0.0.1:1").commit();
        TransactionWalletFragmentTest.openWalletHome(activity);
        SettingWalletFragment fragment = openSettings(activity);
        EditTextPreference peer = fragment.findPreference("trusted_peer");
        // The summary is filled in later, so settle polls until it reads in the "✓ host:port"
        // form. The following connectedPeers of 0 shows that nothing has reached PeerServer yet.
        assertTrue(AppRun.settle(() -> "✓ 127.0.0.1:1".equals(String.valueOf(peer.getSummary())), 500));
        assertEquals(0, PeerServer.get().connectedPeers());

        // The stand-in entered as the trusted peer, as the preference's dialog does on OK: stored,
        // resolved and shown.
        String standIn = "127.0.0.1:" + PeerServer.get().port;
        if (peer.callChangeListener(standIn)) {
            peer.setText(standIn);
        }
        // The listener accepted the value, so it reached the same default preferences that were
        // written at the start of the test.
        assertEquals(standIn, prefs.getString("trusted_peer", null));
        assertTrue(AppRun.settle(() -> ("✓ " + standIn).equals(String.valueOf(peer.getSummary())), 500));

        // Reset block chain, confirmed: the service syncs again, from the stand-in.
        fragment.findPreference("initiate_reset").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmed reset has run, the settings activity is finishing, and PeerServer
        // must see exactly one connection.
        AppRun.settle();
        assertTrue(fragment.requireActivity().isFinishing());
        assertTrue(AppRun.settle(() -> PeerServer.get().connectedPeers() == 1, 500));
    }
}
