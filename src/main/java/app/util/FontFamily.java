package app.util;

/**
 * The app's fonts, each a file under assets/fonts.
 */
public enum FontFamily {
    MONTSERRAT_LIGHT("fonts/montserrat_light.ttf");

    private final String assetPath;

    FontFamily(String assetPath) {
        this.assetPath = assetPath;
    }

    public final String getAssetPath() {
        return assetPath;
    }
}
