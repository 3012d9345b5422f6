/*
 * Screen that only gives BaseActivity its layout, activity_manage_space; both setup hooks are
 * empty, so it shows that layout with no behavior.
 */
package com.dormevo.camera.palette.ui.home;

import android.os.Bundle;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.ui.base.BaseActivity;

public final class ManageSpaceActivity extends BaseActivity {
    @Override
    public void initD() {

    }

    @Override
    public void initV(Bundle savedInstanceState) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_manage_space;
    }
}
