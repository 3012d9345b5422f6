// Stand-in for the ad SDK's splash activity: calls the subclass's hooks in order and shows no splash ad.
package com.talrevo.dst.aty.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ZMSplashActivity extends AppCompatActivity {
    public abstract int setZMLayoutId();

    public abstract void initZMView(Bundle savedInstanceState);

    public abstract void initZMData();

    public abstract void getZMAllConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setZMLayoutId());
        initZMView(savedInstanceState);
        initZMData();
        getZMAllConfig();
    }

    /** Where the SDK would show its splash ad once the ad config is in: no ad is shown. */
    public void initZMSplsh() {
    }
}
