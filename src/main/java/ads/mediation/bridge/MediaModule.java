package ads.mediation.bridge;

/** Holds the media settings that MediaProvider hands out. */
public final class MediaModule {
    public final MediaConfig config;

    public MediaModule(MediaConfig config) {
        this.config = config;
    }
}
