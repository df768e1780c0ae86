/*
 * A stateless click listener that looks up a NavController for the clicked view and navigates to
 * the markets destination.
 */
package app.dashboard.adapters;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.navigation.NavController;

import com.blockchain.explorer.R;

public final class NavigateToMarketsClickListener implements View.OnClickListener {
    /**
     * The listener holds no state, so every price card can share this one instance.
     */
    public static final NavigateToMarketsClickListener INSTANCE = new NavigateToMarketsClickListener();

    @Override
    public final void onClick(View it) {
        NavController findNavController = MediaSessionCompat.G(it);
        // The three nulls mean no arguments, no NavOptions and no navigator extras.
        findNavController.navigate(R.id.nav_markets, null, null, null);
    }
}
