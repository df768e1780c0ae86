// Plain stand-in for com.bumptech.glide.RequestManager (Glide is not served): starts a load of a
// model into a view, or clears a view's image.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(String model) {
        return new RequestBuilder(context, model);
    }

    public void clear(ImageView view) {
        view.setImageDrawable(null);
    }
}
