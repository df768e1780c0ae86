/*
 * Shared stateless click listener that ignores every click, for places that need a listener but no
 * action.
 */
package app.di;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
