// Stand-in for the ad SDK's native/video ad loader: built like the real one, loads and shows no ad.
package com.talrevo.luck.na_and_vi;

import android.app.Activity;
import android.view.ViewGroup;

import com.talrevo.base.mode.YBean;

public class LuckSource {
    private LuckSource() {
    }

    /** No ad network here: nothing is loaded into the container. */
    public void load() {
    }

    public static class Builder {
        public Builder(Activity activity, YBean bean) {
        }

        public Builder setPreload(boolean preload) {
            return this;
        }

        public Builder setViewGroup(ViewGroup container) {
            return this;
        }

        public Builder setType(int type) {
            return this;
        }

        public LuckSource builder() {
            return new LuckSource();
        }
    }
}
