// Stand-in for the PPS kit landing-page activity (the SDK's activities are not rebuilt).
package com.huawei.openalliance.ad.ppskit.activity;

import android.app.Activity;

public class InnerPPSActivity extends Activity {
}
