// Stand-in for the PPS kit AR activity: an empty screen (the AR renderer is not rebuilt).
package com.huawei.openalliance.ad.ppskit.activity;

import android.app.Activity;

public class InnerPPSArActivity extends Activity {
}
