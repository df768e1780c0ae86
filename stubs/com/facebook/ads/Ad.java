// Stand-in for com.facebook.ads.Ad (Audience Network SDK; the served 5.8.0 loads its
// implementation from a bundled DEX at run time, which the JVM cannot): an ad of any format.
package com.facebook.ads;

public interface Ad {
    void destroy();

    String getPlacementId();
}
