/*
 * Subclass of the JPush DActivity whose two overrides only call the superclass, so it behaves the
 * same as DActivity.
 */
package com.dormevo.camera.palette.ui.jpush;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.service.DActivity;

public final class JDActivity extends DActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
