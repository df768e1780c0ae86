package com.alrozo.wallet.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.start.AppRun;
import app.stubpeer.PeerServer;

import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The explorer's wallet link, opened after the terms: the wallet home, whose service connects to its trusted peer. */
@RunWith(RobolectricTestRunner.class)
public class WalletLinkTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void theWalletLinkOpensTheWalletHomeWhichSyncsWithTheTrustedPeer() {
        AppRun.acceptTerms(AppRun.start().get());
        MainActivity activity = AppRun.open("app://wallet").get();
        assertEquals(R.id.nav_bitcoin_wallet, activity.navController.getCurrentDestination().getId());

        // The wallet's service connects to the stand-in, its trusted peer, and to no other.
        assertTrue(AppRun.settle(() -> PeerServer.get().connectedPeers() == 1, 500));
    }
}
