package com.alrozo.wallet.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.EditTextPreference;

import app.di.settings.SettingWalletFragment;
import app.start.AppRun;
import app.stubpeer.PeerServer;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;
import com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest;
import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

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

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void theTrustedPeerSetInTheSettingsIsWhereTheServiceConnectsAfterAReset() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        // The trusted peer is a port where no node listens: the service connects to none.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefs.edit().putString("trusted_peer", "127.0.0.1:1").commit();
        TransactionWalletFragmentTest.openWalletHome(activity);
        BitcoinWalletFragment home = AppRun.find(activity.getSupportFragmentManager(), BitcoinWalletFragment.class);
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
        SettingWalletActivity settings = Robolectric.buildActivity(SettingWalletActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        SettingWalletFragment fragment = (SettingWalletFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("SettingWalletFragment");
        EditTextPreference peer = fragment.findPreference("trusted_peer");
        assertTrue(AppRun.settle(() -> "✓ 127.0.0.1:1".equals(String.valueOf(peer.getSummary())), 500));
        assertEquals(0, PeerServer.get().connectedPeers());

        // The stand-in entered as the trusted peer, as the preference's dialog does on OK: stored,
        // resolved and shown.
        String standIn = "127.0.0.1:" + PeerServer.get().port;
        if (peer.callChangeListener(standIn)) {
            peer.setText(standIn);
        }
        assertEquals(standIn, prefs.getString("trusted_peer", null));
        assertTrue(AppRun.settle(() -> ("✓ " + standIn).equals(String.valueOf(peer.getSummary())), 500));

        // Reset block chain, confirmed: the service syncs again, from the stand-in.
        fragment.findPreference("initiate_reset").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        assertTrue(settings.isFinishing());
        assertTrue(AppRun.settle(() -> PeerServer.get().connectedPeers() == 1, 500));
    }
}
