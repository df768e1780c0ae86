/*
 * Contract for setting up a Toolbar together with a CollapsingToolbarLayout in one call.
 */
package app.ui.ads;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public interface ToolbarSetup {
    void setupToolbar(Toolbar toolbar, CollapsingToolbarLayout collapsingToolbarLayout);
}
