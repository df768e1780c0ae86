// Plain stand-in for com.bumptech.glide.RequestBuilder (Glide is not served): a load of one model
// into an ImageView. No image is fetched: the view shows the fallback drawable when the model is
// null (or the error drawable when no fallback is set), as Glide does, and is cleared otherwise.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public final class RequestBuilder {
    private final Context context;
    private final String model;
    private int fallbackResId;
    private int errorResId;

    RequestBuilder(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder fallback(int resourceId) {
        this.fallbackResId = resourceId;
        return this;
    }

    public RequestBuilder error(int resourceId) {
        this.errorResId = resourceId;
        return this;
    }

    public RequestBuilder fitCenter() {
        return this;
    }

    public void into(ImageView view) {
        if (model == null && fallbackResId != 0) {
            view.setImageDrawable(context.getDrawable(fallbackResId));
        } else if (model == null && errorResId != 0) {
            // Without a fallback, a null model shows the error drawable, as Glide does.
            view.setImageDrawable(context.getDrawable(errorResId));
        } else {
            view.setImageDrawable(null);
        }
    }
}
