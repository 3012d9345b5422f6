/*
 * Full-screen viewer that uses Glide to load the image at the URL passed in the starting intent
 * into one ImageView; a back icon closes it.
 */
package com.dormevo.camera.palette.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.ui.base.BaseActivity;
import com.dormevo.camera.palette.util.StatusBarUtil;

import com.bumptech.glide.Glide;

public final class ShowPicActivity extends BaseActivity {
    /**
     * Starts empty and is replaced in initV by the intent's URL.
     */
    public String url = "";

    @Override
    public void initD() {
        ((ImageView) findViewById(R.id.iv_back_pic_activity)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPicActivity.this.finish();
            }
        });
    }

    @Override
    public void initV(Bundle savedInstanceState) {
        StatusBarUtil.INSTANCE.setPaddingSmart(this, (RelativeLayout) findViewById(R.id.rl));
        StatusBarUtil.INSTANCE.darkMode(this);
        // The starting intent must carry a "url" string extra; Glide then loads it asynchronously
        // into iv_pic.
        url = getIntent().getStringExtra("url").toString();
        Glide.with(this).load(url).into((ImageView) findViewById(R.id.iv_pic));
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_show_pic;
    }
}
