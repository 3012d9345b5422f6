/*
 * Base screen that, in onCreate, applies the theme, inflates the layout from setLayoutId, locks
 * portrait, registers the activity with YIActivityUtil, styles the status bar and then hands off
 * to subclasses through initV followed by initD. On destroy it calls YIActivityUtil's
 * finishActivity with this activity. One DiaFragment is held in diaFragment and shared by
 * showProgressDialog and dismissProgressDialog, so the dialog is created lazily and reused until
 * it is dismissed.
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

public abstract class BaseActivity extends AppCompatActivity {
    public DiaFragment diaFragment;

    /**
     * initV runs before initD, so listeners wired in initD can use state that initV sets up, such
     * as intent extras.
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
        mImmersionBar.statusBarColor(com.dormevo.camera.palette.R.color.status_bar);//状态栏颜色
        mImmersionBar.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window and views are
        // built.
        setTheme(getAppTheme());
        super.onCreate(savedInstanceState);
        // The content view is set before initImmersionBar and initActivity, so findViewById calls
        // in subclass initV and initD find the layout's views.
        setContentView(setLayoutId());
        // Any exception from forcing portrait is swallowed and creation carries on.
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
        // This comes from the imported R class, not from the app's own R used for the status bar
        // color.
        return R.style.AppTheme;
    }

    public final void showProgressDialog(@StringRes int i) {
        // Reuses the held dialog if there is one; otherwise it creates one and keeps it, so later
        // calls and dismissProgressDialog reach the same instance.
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
            // Cleared so that the next showProgressDialog creates a new dialog.
            this.diaFragment = null;
        }
    }

}
