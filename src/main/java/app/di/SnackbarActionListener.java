package app.di;

import android.view.View;

/**
 * The action of the download-progress snackbar, which has no action text: a tap does nothing.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    public static final SnackbarActionListener INSTANCE = new SnackbarActionListener();

    private SnackbarActionListener() {
    }

    @Override
    public void onClick(View view) {
    }
}
