/*
 * Follows the currency setting along the path a user takes. Home first shows BTC in USD, the
 * toolbar's navigation button opens the drawer, and its settings item starts SettingActivity.
 * Robolectric records started activities instead of launching them, so the test takes the recorded
 * intent and builds SettingActivity itself, pausing and stopping main to mirror the real
 * lifecycle. After EUR is picked and the settings finish, main is restarted and resumed, and home
 * must show the server's prices in euros.
 */
package com.blockchain.android.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.livedata.WalletState;
import app.di.ViewIds;
import app.start.AppRun;

import com.blockchain.android.MainActivity;
import com.blockchain.android.ui.DashBoardFragment;
import com.blockchain.android.ui.home.HomeDashBoardFragmentTest;
import com.blockchain.explorer.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The fiat currency picked in the settings, opened from the home's drawer as the user does: it is
 * saved, and back on home the coins show the server's prices in it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /**
     * The dashboard is a child of a top-level fragment, so the search goes one level into each
     * child fragment manager. It returns null when the dashboard is absent.
     */
    private static DashBoardFragment dashboard(MainActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                if (fragment instanceof DashBoardFragment) {
                    return (DashBoardFragment) fragment;
                }
            }
        }
        return null;
    }

    /** The view under root showing text. */
    private static View withText(View root, String text) {
        // Depth-first search that returns the first view, in child order, whose whole text equals
        // text exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof check in the loop condition ends the walk at views that are not groups.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The toolbar's navigation button. */
    private static View navigationButton(Toolbar toolbar) {
        // Only direct children of the toolbar are checked. Returns null if there is no
        // ImageButton.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h5000dp")
    public void theCurrencyPickedInTheSettingsIsSavedAndHomeShowsItsPrices() {
        ActivityController<MainActivity> main = AppRun.start();
        MainActivity activity = main.get();
        AppRun.acceptTerms(activity);
        // Waits for the initial dollar prices first, so the later euro check shows a real change.
        assertTrue(AppRun.settle(() -> HomeDashBoardFragmentTest.showsServerPrice(activity, "BTC", "USD", "$"), 200));

        // The home's drawer button, then the drawer's settings item.
        navigationButton(activity.findViewById(ViewIds.toolbar)).performClick();
        AppRun.settle();
        // The drawer is a fragment found by tag in the dashboard's child manager, and its
        // NavigationView holds the settings item.
        NavigationView drawer = dashboard(activity).getChildFragmentManager()
                .findFragmentByTag("MainBottomNavigationDrawer").requireView().findViewById(R.id.drawer_navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.action_settings, 0);
        AppRun.settle();
        // Reads the intent the drawer item fired. Its component must name SettingActivity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // Main is paused and stopped while settings are in front, as the system would do.
        main.pause().stop();

        // setup() takes the activity through create, start and resume with the recorded intent.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        AppRun.settle();
        // The currency preference's row (the list item holding its title).
        View row = withText(settings.get().findViewById(R.id.container), "Currency");
        // Climbs from the title text to the view whose parent is the RecyclerView, so the click
        // goes to the whole list item.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The dialog's rows follow WalletState's declaration order, so EUR's ordinal is used as
        // its row position.
        AppRun.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView()
                .performItemClick(null, WalletState.EUR.ordinal(), WalletState.EUR.ordinal());
        // Settling lets the choice be written before the preference is read back.
        AppRun.settle();
        // The choice is stored under KEY_CURRENCY_CRYPTO_STATE as the enum's name.
        assertEquals("EUR", PreferenceManager.getDefaultSharedPreferences(activity).getString("KEY_CURRENCY_CRYPTO_STATE", null));

        // Back: the settings close and home comes to the front again.
        navigationButton(settings.get().findViewById(ViewIds.toolbar)).performClick();
        // The toolbar's back button finishes SettingActivity.
        assertTrue(settings.get().isFinishing());
        settings.pause().stop().destroy();
        // restart then resume brings main back to the front, and home reloads its prices in the
        // saved currency.
        main.restart().resume();
        // Both BTC and ETH must show euro prices with the € symbol.
        assertTrue(AppRun.settle(() -> HomeDashBoardFragmentTest.showsServerPrice(activity, "BTC", "EUR", "€")
                && HomeDashBoardFragmentTest.showsServerPrice(activity, "ETH", "EUR", "€"), 200));
    }
}
