/*
 * Maps the selected row of the fee spinner to a fee category and stores it on the send fragment.
 */
package app.di.application;

import android.view.View;
import android.widget.AdapterView;

import app.fee.FeeCategory;

import com.alrozo.wallet.ui.send.SendCoinFragment;

public final class FeeSelectionListener implements AdapterView.OnItemSelectedListener {

    public final SendCoinFragment fragment;

    public FeeSelectionListener(SendCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        SendCoinFragment fragment = this.fragment;
        FeeCategory priority;
        // Position 0 is economic and 1 is normal; every other position, including 2, falls to
        // priority, so the spinner rows must stay in that order.
        switch (i) {
            case 0:
                priority = FeeCategory.ECONOMIC;
                break;
            case 1:
                priority = FeeCategory.NORMAL;
                break;
            default:
                priority = FeeCategory.PRIORITY;
                break;
        }
        fragment.setPriority(priority);
    }

    /**
     * An empty selection keeps the fragment's current priority.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
