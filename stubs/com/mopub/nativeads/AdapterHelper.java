// Stand-in for com.mopub.nativeads.AdapterHelper (MoPub SDK 5.x): makes the view of a loaded
// native ad. start and interval place ads in a list in the SDK; nothing here places them.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class AdapterHelper {
    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        if (context == null) throw new NullPointerException("Context cannot be null.");
        if (start < 0) throw new IllegalArgumentException("start position must be non-negative");
        if (interval < 2) throw new IllegalArgumentException("interval must be at least 2");
        this.context = context;
    }

    /** The ad's view: convertView when given, else a new one from the ad's renderer; then filled. */
    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd) {
        View view = convertView != null ? convertView : nativeAd.createAdView(context, parent);
        nativeAd.renderAdView(view);
        return view;
    }
}
