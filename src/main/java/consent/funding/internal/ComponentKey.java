/*
 * Immutable holder that pairs two int sizes with a ConsentSettings; all three are fixed at
 * construction.
 */
package consent.funding.internal;

public final class ComponentKey {
    public final int sizeX;
    public final int sizeY;
    public final ConsentSettings settings;

    public ComponentKey(int sizeX, int sizeY, ConsentSettings consentSettings, OrdinalMaps ordinalMaps) {
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.settings = consentSettings;
    }
}
