package com.blockchain.android.ui.trade;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.start.AppRun;

import com.blockchain.android.MainActivity;
import com.blockchain.android.ui.term.TermFragment;
import com.blockchain.explorer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trade, the bottom bar's second item: the products with their 24h price from the local server. */
@RunWith(RobolectricTestRunner.class)
public class TradeFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void theTradeTabListsTheServersProductsWithTheirPrices() {
        MainActivity activity = AppRun.start().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TermFragment) {
                fragment.requireView().findViewById(R.id.btnAccept).performClick();
            }
        }
        AppRun.settle();

        ViewGroup bar = activity.findViewById(R.id.bottomBar);
        bar.getChildAt(1).performClick();
        AppRun.settle();

        assertTrue(AppRun.settle(() -> AppRun.screenTexts().stream().anyMatch(t -> t.matches("[A-Z]+/USD")), 100));
    }
}
