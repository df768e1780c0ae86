package com.blockchain.android.ui.upgrade;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.di.Event;
import app.start.AppRun;

import com.blockchain.android.MainActivity;
import com.blockchain.android.ui.term.TermFragment;
import com.blockchain.explorer.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The upgrade screen, opened from the dashboard's upgrade action: the products for sale. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeProFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theUpgradeActionListsTheProductsWithTheirPrices() {
        MainActivity activity = AppRun.start().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TermFragment) {
                fragment.requireView().findViewById(R.id.btnAccept).performClick();
            }
        }
        AppRun.settle();
        activity.getMainViewModel().getNavigationEvent().setValue(new Event<>(R.id.action_upgrade));

        assertTrue(AppRun.settle(() -> {
            List<String> texts = AppRun.screenTexts();
            return texts.contains("$0.99") && texts.contains("$2.99") && texts.contains("$5.99");
        }, 150));
    }
}
