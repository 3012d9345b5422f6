// Stand-in for Glide's RequestOptions: center-crop and the placeholder and error images.
package com.bumptech.glide.request;

public class RequestOptions {
    public boolean centerCrop;
    public int placeholder;
    public int error;

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        error = resourceId;
        return this;
    }
}
