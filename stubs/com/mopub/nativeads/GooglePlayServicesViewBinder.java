// Stand-in for com.mopub.nativeads.GooglePlayServicesViewBinder (MoPub's AdMob mediation adapter,
// which no registry serves): the layout of a mediated AdMob native ad and the ids of its views.
package com.mopub.nativeads;

import java.util.HashMap;
import java.util.Map;

public class GooglePlayServicesViewBinder {
    final int layoutId;
    final int titleId;
    final int textId;
    final int mediaLayoutId;
    final int iconImageId;
    final int callToActionId;
    final int sponsoredTextId;
    final int privacyInformationIconImageId;
    final Map<String, Integer> extras;

    private GooglePlayServicesViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        textId = builder.textId;
        mediaLayoutId = builder.mediaLayoutId;
        iconImageId = builder.iconImageId;
        callToActionId = builder.callToActionId;
        sponsoredTextId = builder.sponsoredTextId;
        privacyInformationIconImageId = builder.privacyInformationIconImageId;
        extras = builder.extras;
    }

    public static final class Builder {
        private final int layoutId;
        private int titleId;
        private int textId;
        private int mediaLayoutId;
        private int iconImageId;
        private int callToActionId;
        private int sponsoredTextId;
        private int privacyInformationIconImageId;
        private final Map<String, Integer> extras = new HashMap<>();

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public final Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public final Builder textId(int id) {
            textId = id;
            return this;
        }

        public final Builder mediaLayoutId(int id) {
            mediaLayoutId = id;
            return this;
        }

        public final Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public final Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public final Builder sponsoredTextId(int id) {
            sponsoredTextId = id;
            return this;
        }

        public final Builder privacyInformationIconImageId(int id) {
            privacyInformationIconImageId = id;
            return this;
        }

        public final Builder addExtra(String key, int id) {
            extras.put(key, id);
            return this;
        }

        public final GooglePlayServicesViewBinder build() {
            return new GooglePlayServicesViewBinder(this);
        }
    }
}
