// Stand-in for the ad SDK's completion callback: told when the SDK's config request is done.
package com.talrevo.base.yok;

public abstract class YOkCallBack {
    public abstract void finish();
}
