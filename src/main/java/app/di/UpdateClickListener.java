/*
 * Click handler that asks MainActivity's UpdateViewModel to start an update, and does nothing
 * while that view model is still null.
 */
package app.di;

import android.view.View;

import com.blockchain.android.MainActivity;
import com.blockchain.android.domain.update.UpdateViewModel;

public final class UpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public UpdateClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        UpdateViewModel updateViewModel = this.activity.updateViewModel;
        if (updateViewModel != null) {
            updateViewModel.invokeUpdate();
        }
    }
}
