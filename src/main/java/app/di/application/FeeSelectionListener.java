package app.di.application;

import android.view.View;
import android.widget.AdapterView;

import app.fee.FeePriority;

import com.alrozo.wallet.ui.send.SendCoinFragment;

public final class FeeSelectionListener implements AdapterView.OnItemSelectedListener {

    public final SendCoinFragment fragment;

    public FeeSelectionListener(SendCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        SendCoinFragment fragment = this.fragment;
        FeePriority priority;
        // Spinner position 0 maps to economic and 1 to normal. Every other position maps to
        // priority. Keep this in step with the spinner's entry order.
        switch (i) {
            case 0:
                priority = FeePriority.ECONOMIC;
                break;
            case 1:
                priority = FeePriority.NORMAL;
                break;
            default:
                priority = FeePriority.PRIORITY;
                break;
        }
        fragment.setPriority(priority);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
