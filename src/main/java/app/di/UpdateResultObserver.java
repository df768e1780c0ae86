/*
 * Observer of update results that drives the activity's update UI. No update available: it logs
 * this and starts observing upgrade messages. Update available: it starts the update through the
 * update view model. In progress: a snackbar shows a percentage. Downloaded: a snackbar offers an
 * action that completes the update.
 */
package app.di;

import com.blockchain.android.MainActivity;
import com.blockchain.android.domain.update.UpdateViewModel;
import com.blockchain.explorer.R;
import com.google.android.material.snackbar.Snackbar;

public final class UpdateResultObserver<T> implements m1.r.h0 {
    public final MainActivity activity;

    public UpdateResultObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void d(Object o) {
        d.g.b.e.a.f.c updateResult = (d.g.b.e.a.f.c) o;
        i0.y.c.k.e(updateResult, "updateResult");

        MainActivity activity = this.activity;
        // Compared by equality because this result is a single shared value, not a type to test
        // with instanceof.
        if (i0.y.c.k.a(updateResult, d.g.b.e.a.f.c.d_2.a)) {
            Object[] args = new Object[0];
            x1.a.a.d_5.a("No update available", args);
            // Each time this result arrives, another observer is added for the upgrade messages.
            activity.getUpgradeViewModel().messages.observe(activity, new UpgradeStateObserver<>(activity));
        } else if (updateResult instanceof d.g.b.e.a.f.c.a) {
            UpdateViewModel updateViewModel = activity.updateViewModel;
            // With no update view model set, an available update is left alone.
            if (updateViewModel != null) {
                updateViewModel.invokeUpdate();
            }
        } else if (updateResult instanceof d.g.b.e.a.f.c.c_2) {
            Snackbar snackBar = activity.getSnackbar();
            // A missing snackbar throws here instead of losing the progress message silently.
            if (snackBar == null) {
                i0.y.c.k.l("snackBar");
                throw null;
            }
            d.g.b.e.a.f.c.c_2 inProgress = (d.g.b.e.a.f.c.c_2) updateResult;
            // percentage of the update downloaded so far
            snackBar.setText(activity.getString(R.string.downloading_update,
                    Integer.valueOf(inProgress.a.e() == 0L ? 0 : (int) (inProgress.a.a() * 100 / inProgress.a.e()))));
            // A null action text hides the action button while the download is still running.
            snackBar.setAction(null, SnackbarActionListener.INSTANCE);
            snackBar.show();
        } else if (updateResult instanceof d.g.b.e.a.f.c.b) {
            Snackbar snackBar = activity.getSnackbar();
            if (snackBar == null) {
                i0.y.c.k.l("snackBar");
                throw null;
            }
            snackBar.setText(snackBar.getContext().getText(R.string.update_downloaded));
            CompleteUpdateClickListener listener = new CompleteUpdateClickListener(activity);
            // The action is shown only once the download is done, and clicking it runs
            // CompleteUpdateClickListener for the activity.
            snackBar.setAction(snackBar.getContext().getText(R.string.complete_update), listener);
            snackBar.show();
        }
    }
}
