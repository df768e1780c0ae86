package com.blockchain.android.ui.search;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.start.AppRun;
import app.stubserver.ApiServer;
import app.stubserver.UtxoChain;

import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A search typed from the start: a BTC transaction hash held by the local server lists that
 * transaction, with the height of the block that holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> listTexts(MainActivity activity) {
        List<String> out = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        if (list != null) {
            texts(list, out);
        }
        return out;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void aBtcTransactionHashShowsThatTransaction() {
        UtxoChain btc = ApiServer.start().btc;
        UtxoChain.Tx tx = btc.blocks.get(btc.blocks.size() - 2).txs.get(1);
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        activity.navController.navigate(R.id.nav_search);
        AppRun.settle();

        TextInputLayout searchView = activity.findViewById(R.id.searchView);
        searchView.getEditText().setText(tx.txid);
        searchView.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertTrue(AppRun.settle(() -> listTexts(activity).contains(tx.txid)
                && listTexts(activity).contains(String.valueOf(tx.block.height)), 150));
    }
}
