/*
 * Holds an image string and an isFusion flag, with plain getters and setters; the flag is false
 * until it is set.
 */
package com.dormevo.camera.palette.bean;

public final class FaceBean {

    public String image;

    public boolean isFusion;

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final boolean isFusion() {
        return this.isFusion;
    }

    public final void setFusion(boolean isFusion) {
        this.isFusion = isFusion;
    }
}
