package com.alrozo.wallet.ui.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import app.start.AppRun;
import app.stubpeer.PeerServer;
import app.ui.peer.PeerListFragment;
import app.wallet.ui.screens.network.blocks.BlockListFragment;

import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

import java.util.List;

import org.bitcoinj.core.VersionMessage;
import org.bitcoinj.params.MainNetParams;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network monitor, opened by its link: the service's peers (the stand-in) and stored blocks. */
@RunWith(RobolectricTestRunner.class)
public class NetworkWalletFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void theNetworkLinkListsTheStandInPeerAndTheStoredBlocks() {
        AppRun.acceptTerms(AppRun.start().get());
        // The wallet opened first starts its service (AppRun creates a service only after the main
        // looper idles, so a screen that binds it first would be told of it before its onCreate).
        AppRun.open("app://wallet");
        MainActivity activity = AppRun.open("app://wallet/network").get();
        assertEquals(R.id.nav_network_wallet, activity.navController.getCurrentDestination().getId());

        // The peer row: the stand-in's address, its height (it holds the genesis block) and version.
        String port = ":" + PeerServer.get().port;
        PeerListFragment peers = AppRun.find(activity.getSupportFragmentManager(), PeerListFragment.class);
        assertTrue(AppRun.settle(() -> {
            List<String> texts = AppRun.texts(peers.requireView());
            return texts.stream().anyMatch(text -> text.endsWith(port))
                    && texts.contains("0 blocks") && texts.contains(VersionMessage.LIBRARY_SUBVER);
        }, 500));

        // The blocks page: the store's one block, the genesis block.
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        String genesis = MainNetParams.get().getGenesisBlock().getHashAsString();
        assertTrue(AppRun.settle(() -> {
            BlockListFragment blocks = AppRun.find(activity.getSupportFragmentManager(), BlockListFragment.class);
            return blocks != null && blocks.getView() != null && AppRun.texts(blocks.requireView()).contains(genesis);
        }, 500));
    }
}
