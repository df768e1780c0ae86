package ads.mediation.bridge;

/** The size an ad web view is made at; get() is the invisible size of a web view that draws nothing. */
public final class AdSizeProvider {
    public final int width;
    public final int height;

    public AdSizeProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSizeProvider get() {
        return new AdSizeProvider(0, 0);
    }
}
