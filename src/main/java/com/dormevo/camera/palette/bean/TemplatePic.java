/*
 * Holds a template picture given either as a network address string or as a resource id, plus a
 * selection flag. Each constructor fills only one of url and resourceUrl, and the other stays null
 * until its setter runs.
 */
package com.dormevo.camera.palette.bean;

public class TemplatePic {
    public String url;//网络图片地址
    public Integer resourceUrl;//资源文件
    /**
     * Starts false, but setSelect accepts null, and unboxing a null from getSelect() would throw.
     */
    public Boolean isSelect = false;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public void setResourceUrl(Integer resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public Integer getResourceUrl() {
        return resourceUrl;
    }

    public TemplatePic(String url) {
        this.url = url;
    }

    public TemplatePic(Integer resourceUrl) {
        this.resourceUrl = resourceUrl;
    }
}
