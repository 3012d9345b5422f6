/*
 * About screen: during setup it pads the top bar for the status bar, switches the status bar to
 * dark mode, and sets the title and a version label built as "V" plus the app's version name. The
 * back icon closes the screen.
 */
package com.dormevo.camera.palette.ui.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.ui.base.BaseActivity;
import com.dormevo.camera.palette.util.AppUtils;
import com.dormevo.camera.palette.util.StatusBarUtil;

public final class AboutUsActivity extends BaseActivity {

    @Override
    public void initD() {
        StatusBarUtil.INSTANCE.setPaddingSmart(this, (RelativeLayout) findViewById(R.id.rl_top));
        StatusBarUtil.INSTANCE.darkMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("V" + AppUtils.getAppVersionName());
    }

    @Override
    public void initV(Bundle savedInstanceState) {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> finish());
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_about_us;
    }
}
