/*
 * Base screen for the home camera that mirrors BaseActivity step for step: theme, layout from
 * setLayoutId, portrait lock, YIActivityUtil registration, status bar styling, then initV followed
 * by initD. The only difference is the status bar color, home_camera_status_bar. A single
 * DiaFragment in diaFragment is shared by showProgressDialog and dismissProgressDialog, created on
 * first use and reused until dismissed.
 */
package com.dormevo.camera.palette.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dormevo.camera.palette.ui.home.DiaFragment;
import com.talrevo.base.yuts.YIActivityUtil;
import com.huawei.hms.ads.fat.R;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseHomeCameraActivity extends AppCompatActivity {
    public DiaFragment diaFragment;

    /**
     * initV runs before initD, so wiring in initD can rely on what initV prepared.
     */
    public void initActivity(Bundle bundle) {
        initV(bundle);
        initD();
    }

    public abstract void initD();

    public abstract void initV(Bundle bundle);


    public abstract int setLayoutId();

    public void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true,0.2f);
        mImmersionBar.statusBarColor(com.dormevo.camera.palette.R.color.home_camera_status_bar);//状态栏颜色
        mImmersionBar.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so it applies when the window is built.
        setTheme(getAppTheme());
        super.onCreate(savedInstanceState);
        // Set before initActivity so that subclass findViewById calls find the views.
        setContentView(setLayoutId());
        // A failure to force portrait is ignored and creation continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception unused) {
        }
        YIActivityUtil.getInstance().addActivity(this);
        initImmersionBar();
        initActivity(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YIActivityUtil.getInstance().finishActivity(this);
    }

    public final int getAppTheme() {
        // Taken from the imported R class, not the app's own R used for colors.
        return R.style.AppTheme;
    }

    public final void showProgressDialog(@StringRes int i) {
        // Reuses an existing dialog; otherwise it creates and keeps one for later calls and for
        // dismissal.
        DiaFragment diaFragment = this.diaFragment;
        if (diaFragment != null) {
            if (diaFragment != null) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                diaFragment.show(supportFragmentManager, i, false);
                return;
            }
            return;
        }
        DiaFragment newInstance = DiaFragment.Companion.newInstance();
        this.diaFragment = newInstance;
        if (newInstance != null) {
            FragmentManager supportFragmentManager2 = getSupportFragmentManager();
            newInstance.show(supportFragmentManager2, i, false);
        }
    }

    public final void dismissProgressDialog() {
        if (this.diaFragment != null) {
            DiaFragment diaFragment = this.diaFragment;
            if (diaFragment != null) {
                diaFragment.dismiss();
            }
            // Clearing the field makes the next showProgressDialog build a new dialog.
            this.diaFragment = null;
        }
    }

}
