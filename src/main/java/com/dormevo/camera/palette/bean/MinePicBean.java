/*
 * Holds a picture's file path and a date string. It is Serializable, so Java serialization writes
 * both fields with it.
 */
package com.dormevo.camera.palette.bean;

import java.io.Serializable;

public final class MinePicBean implements Serializable {
    public String picUrl;//图片路径
    public String picTime;//日期


    public final String getPicUrl() {
        return this.picUrl;
    }

    public final void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public final String getPicTime() {
        return this.picTime;
    }

    public final void setPicTime(String picTime) {
        this.picTime = picTime;
    }
}
