/*
 * Holds an image string and a boxed Long log_id, with getters and setters; log_id stays null until
 * it is set.
 */
package com.dormevo.camera.palette.bean;

public final class ComicBean {

    public String image;

    public Long log_id;

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final Long getLog_id() {
        return this.log_id;
    }

    public final void setLog_id(Long log_id) {
        this.log_id = log_id;
    }
}
