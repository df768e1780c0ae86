package ads.mediation.bridge;

/** The full-screen ad events a screen tracker follows. */
public interface ScreenTrackerCallbacks {
    void onAdVisible();

    void onAdRequest();

    void onAdOpened();

    void onAdLoaded();

    void onAdFailed();

    void onAdError();

    void onAdCompleted();
}
