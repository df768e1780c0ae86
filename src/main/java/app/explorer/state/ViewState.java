package app.explorer.state;

import android.view.View;

/** What became of a screen's ad request: the loaded ad view, a failure, or no ads at all. */
public abstract class ViewState {

    private ViewState() {}

    public static final class Loaded extends ViewState {
        public final View view;

        public Loaded(View view) {
            this.view = view;
        }
    }

    public static final class Failed extends ViewState {
        public final String message;

        public Failed(String message) {
            this.message = message;
        }
    }

    /** Ads are off for this user or screen; the value is Unit. */
    public static final class NonAds extends ViewState {
        public final Object value;

        public NonAds(Object value) {
            this.value = value;
        }
    }
}
