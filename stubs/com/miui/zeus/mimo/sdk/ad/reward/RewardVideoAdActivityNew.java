// Stand-in for the mimo SDK's reward-video activity (new templates): an empty screen.
package com.miui.zeus.mimo.sdk.ad.reward;

import android.app.Activity;

public class RewardVideoAdActivityNew extends Activity {
}
