/*
 * Converts an AdsItem to and from a JSON string through the object held in gson, which is created
 * once and reused for every call.
 */
package app.data.livedata;

import com.blockchain.android.model.ads.AdsItem;

public final class AdsJsonMapper {
    public final d.g.e.k gson;

    public AdsJsonMapper() {
        this.gson = new d.g.e.k();
    }

    public final String toJson(AdsItem adsItem) {
        String json = gson.f(adsItem);
        return json;
    }

    public final AdsItem fromJson(String str) {
        // A null string yields an AdsItem whose 26 fields are all empty strings, so callers never
        // get a null item back.
        if (str == null) {
            return new AdsItem("", "", "", "", "", "", "",
                    "", "", "", "", "", "",
                    "", "", "", "", "", "",
                    "", "", "", "", "", "", "");
        }

        Object b = this.gson.b(str, AdsItem.class);
        return (AdsItem) b;
    }
}
