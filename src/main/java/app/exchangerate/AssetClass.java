/*
 * Fixes three asset kinds, each tagged with a lowercase string in an annotation.
 */
package app.exchangerate;

public enum AssetClass {
    /**
     * Cryptocurrency.
     */
    @d.g.e.c0.b("crypto")
    CRYPTO,

    /**
     * Legal tender
     */
    @d.g.e.c0.b("fiat")
    FIAT,

    /**
     * Commodity.
     */
    @d.g.e.c0.b("commodity")
    COMMODITY
}
