// Stand-in for Glide's RequestManager: starts a load for one context.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder asDrawable() {
        return new RequestBuilder(context);
    }

    /**
     * Same as asDrawable here; Glide's asGif decodes GIFs only.
     */
    public RequestBuilder asGif() {
        return new RequestBuilder(context);
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(context).load(model);
    }
}
