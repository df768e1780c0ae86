package ads.mediation.bridge;

/** The full-screen ad's state as the screen tracker sees it: its reward setting and readiness. */
public final class AdListener {
    public final String rewardConfig;
    public boolean ready;

    public AdListener(String rewardConfig) {
        this.rewardConfig = rewardConfig;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
