// Stand-in for the JPush SDK: the base of the push wake-up activity, a plain Activity.
package cn.jpush.android.service;

import android.app.Activity;

public class DActivity extends Activity {
}
