/*
 * Click listener tied to a dialog opened from a TradeFragment. Every case first dismisses the
 * dialog, cast to m1.b.k.e, and then calls h() on MediaSessionCompat.H(...) of the TradeFragment,
 * which it reaches through the host's this$0. Id 0 stops there. Id 1 also posts a new Event
 * carrying Unit to the MainViewModel's balanceEvent through n(...). Id 2 starts MainActivity
 * through its companion's start$default. Other ids throw a NullPointerException.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.di.Event;

import com.blockchain.android.MainActivity;
import com.blockchain.android.ui.main.MainViewModel;
import com.blockchain.android.ui.trade.TradeFragment;

import kotlin.Unit;

public final class TradeDialogClickListener implements View.OnClickListener {
    // Selects the action run by this instance.
    public final int id;
    /**
     * host must be a TradeFragment.TradeDialogHost, and its this$0 is the TradeFragment used in
     * every case.
     */
    public final Object host;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    throw null;
                }
                ((m1.b.k.e) dialog).dismiss();
                MediaSessionCompat.H(((TradeFragment.TradeDialogHost) host).this$0).h();
                MainActivity.Companion companion = MainActivity.Companion;
                // The activity is taken from the fragment after dismissal and passed to
                // start$default with false, null and 3.
                FragmentActivity activity = ((TradeFragment.TradeDialogHost) host).this$0.requireActivity();
                MainActivity.Companion.start$default(companion, activity, false, null, 3);
                return;
            }
            ((m1.b.k.e) dialog).dismiss();
            MediaSessionCompat.H(((TradeFragment.TradeDialogHost) host).this$0).h();
            ((MainViewModel) ((TradeFragment.TradeDialogHost) host).this$0.mainViewModel$delegate.getValue()).balanceEvent.n(new Event<>(Unit.INSTANCE));
            return;
        }
        ((m1.b.k.e) dialog).dismiss();
        MediaSessionCompat.H(((TradeFragment.TradeDialogHost) host).this$0).h();
    }

    /**
     * The constructor stores the case id, the host and the dialog in that order.
     */
    public TradeDialogClickListener(int i, Object o, Object o1) {
        id = i;
        host = o;
        dialog = o1;
    }
}
