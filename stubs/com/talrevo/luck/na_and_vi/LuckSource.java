// Stand-in for the talrevo ad SDK (LuckSource): shows no ad; load() reports the ad closed, so the action gated on it runs.
package com.talrevo.luck.na_and_vi;

import android.app.Activity;
import android.view.ViewGroup;

import com.talrevo.base.mode.YBean;
import com.talrevo.luck.listener.YResultCallBack;

public final class LuckSource {
    private final YResultCallBack callBack;

    private LuckSource(YResultCallBack callBack) {
        this.callBack = callBack;
    }

    public void load() {
        if (callBack != null) callBack.onClose();
    }

    public static final class Builder {
        private YResultCallBack callBack;

        public Builder(Activity activity, YBean bean) {
        }

        public Builder setPreload(boolean preload) {
            return this;
        }

        public Builder setViewGroup(ViewGroup viewGroup) {
            return this;
        }

        public Builder setType(int type) {
            return this;
        }

        public Builder setYResultCallBack(YResultCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public LuckSource builder() {
            return new LuckSource(callBack);
        }
    }
}
