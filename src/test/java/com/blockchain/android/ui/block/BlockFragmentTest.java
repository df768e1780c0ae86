package com.blockchain.android.ui.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.start.AppRun;

import com.blockchain.android.MainActivity;
import com.blockchain.android.ui.term.TermFragment;
import com.blockchain.explorer.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The BTC block list: the local server's newest blocks, newest first. */
@RunWith(RobolectricTestRunner.class)
public class BlockFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    private static List<Integer> heights(RecyclerView list) {
        List<Integer> heights = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView height = list.getChildAt(i).findViewById(ViewIds.tvHeight);
            if (height != null && height.getText().toString().matches("\\d+")) {
                heights.add(Integer.parseInt(height.getText().toString()));
            }
        }
        return heights;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theBlockListShowsTheNewestBlocksFirst() {
        MainActivity activity = AppRun.start().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TermFragment) {
                fragment.requireView().findViewById(R.id.btnAccept).performClick();
            }
        }
        AppRun.settle();
        Bundle arguments = new Bundle();
        arguments.putString("type", "BTC");
        activity.navController.navigate(R.id.navigation_block, arguments);

        assertTrue(AppRun.settle(() -> {
            RecyclerView list = activity.findViewById(ViewIds.recyclerView);
            return list != null && heights(list).size() >= 3;
        }, 150));
        List<Integer> heights = heights(activity.findViewById(ViewIds.recyclerView));
        for (int i = 1; i < heights.size(); i++) {
            assertEquals(heights.get(i - 1) - 1, (int) heights.get(i));
        }
    }
}
