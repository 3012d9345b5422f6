package com.dormevo.camera.palette.ui.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Has no screen of its own. It starts the launch intent for one fixed package, if installed,
 * and finishes at once.
 */
public final class SystemBrowserActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without that package (not installed or disabled) there is nothing to start.
        Intent launch = getPackageManager().getLaunchIntentForPackage("com.heytap.browser");
        if (launch != null) startActivity(launch);
        finish();
    }
}
