/*
 * Covers the first screens: the terms dialog on a first start, what accepting it stores and shows,
 * and what cancelling it does. The terms helper finds TermFragment among the activity's fragments.
 * Tests click its buttons, settle, then inspect the preferences, the navigation host's fragments
 * and the bottom bar. A second MainActivity built in the same test reads the stored "term" flag,
 * which is how the check that the terms show only once works.
 */
package com.blockchain.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import app.start.AppRun;

import com.blockchain.android.ui.DashBoardFragment;
import com.blockchain.android.ui.term.TermFragment;
import com.blockchain.explorer.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start: the Application, MainActivity, the terms sheet on a first start, then the dashboard
 * with its home destination, which reads the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /**
     * Returns the first TermFragment among the top-level fragments, or null when none is attached;
     * the tests use null to mean the terms are gone.
     */
    private static TermFragment terms(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TermFragment) {
                return (TermFragment) fragment;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void firstStartShowsTheTermsThenTheDashboardWithItsBottomBarAndHome() {
        MainActivity activity = AppRun.start().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof BlockchainApplication);

        TermFragment terms = terms(activity);
        assertNotNull(terms);
        terms.requireView().findViewById(R.id.btnAccept).performClick();
        AppRun.settle();

        // Accepting writes true under "term" in the default preferences and removes the terms
        // fragment.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("term", false));
        assertEquals(null, terms(activity));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        // The dashboard is the outer host's primary navigation fragment. It holds its own
        // NavHostFragment, whose current destination must be nav_home.
        Fragment dashboard = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(dashboard instanceof DashBoardFragment);
        NavHostFragment tabs = (NavHostFragment) dashboard.getChildFragmentManager().findFragmentById(R.id.fragment);
        assertEquals(R.id.nav_home, tabs.getNavController().getCurrentDestination().getId());
        assertEquals(Arrays.asList("Home", "Trade", "Timeline"), AppRun.texts(activity.findViewById(R.id.bottomBar)));
        // The home destination shows the coin's stats that the local server computes (a tall screen
        // lays out the stats rows below the chart): its circulating supply reads "<amount> BTC".
        assertTrue(AppRun.settle(() -> AppRun.texts(tabs.requireView()).stream().anyMatch(t -> t.matches("[0-9,.]+ BTC")), 100));
    }

    @Test
    public void theTermsStayUntilAcceptedAndAreNotShownAgain() {
        MainActivity first = AppRun.start().get();
        AppRun.settle();
        TermFragment terms = terms(first);
        assertNotNull(terms);
        assertTrue(terms.requireDialog().isShowing());
        terms.requireView().findViewById(R.id.btnAccept).performClick();
        AppRun.settle();

        // Built directly with Robolectric rather than through AppRun.start, so it shares the
        // application and the "term" flag already written.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        assertEquals(null, terms(second));
    }

    @Test
    public void cancellingTheTermsLeavesTheApp() {
        MainActivity activity = AppRun.start().get();
        // No settle runs before this lookup: the terms fragment must be present right after start,
        // or the test fails with a NullPointerException here.
        terms(activity).requireView().findViewById(R.id.btnCancel).performClick();
        AppRun.settle();
        assertTrue(activity.isFinishing());
        // Cancelling finishes the activity and leaves "term" unset, so the terms would show again
        // on the next start.
        assertTrue(!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("term", false));
    }
}
