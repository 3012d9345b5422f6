package com.dormevo.camera.palette.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Has no screen of its own. It starts the launch intent for one fixed package and finishes at
 * once.
 */
public final class SystemBrowserActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(getPackageManager().getLaunchIntentForPackage("com.heytap.browser"));
        finish();
    }
}
