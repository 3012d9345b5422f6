// Stand-in for the mimo SDK's reward-video activity (classic templates): an empty screen.
package com.miui.zeus.mimo.sdk.ad.reward;

import android.app.Activity;

public class RewardVideoAdActivity extends Activity {
}
