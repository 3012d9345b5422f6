// Stand-in for the Kotlin Android Extensions synthetic views (plugin gone from current Kotlin): the views of wm_activity_setting, looked up by id.
package kotlinx.android.synthetic.main.wm_activity_setting

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dormevo.camera.palette.R

/**
 * Each property looks up its view by id in the activity's layout on every read, with no cache,
 * unlike Kotlin Android Extensions, which keeps the views it has found in a per-activity map.
 */
val Activity.cb_switch: CheckBox get() = findViewById(R.id.cb_switch)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.ll_set: LinearLayout get() = findViewById(R.id.ll_set)
val Activity.pro_bz: RelativeLayout get() = findViewById(R.id.pro_bz)
val Activity.pro_nitifa: RelativeLayout get() = findViewById(R.id.pro_nitifa)
val Activity.pro_safe_notifa: RelativeLayout get() = findViewById(R.id.pro_safe_notifa)
val Activity.pro_sp: RelativeLayout get() = findViewById(R.id.pro_sp)
val Activity.pro_usage: RelativeLayout get() = findViewById(R.id.pro_usage)
val Activity.pro_xfc: RelativeLayout get() = findViewById(R.id.pro_xfc)
val Activity.rl_about: RelativeLayout get() = findViewById(R.id.rl_about)
val Activity.rl_delete: RelativeLayout get() = findViewById(R.id.rl_delete)
val Activity.rl_delete_user: RelativeLayout get() = findViewById(R.id.rl_delete_user)
val Activity.rl_detailed: RelativeLayout get() = findViewById(R.id.rl_detailed)
val Activity.rl_fb: RelativeLayout get() = findViewById(R.id.rl_fb)
val Activity.rl_pro_top: RelativeLayout get() = findViewById(R.id.rl_pro_top)
val Activity.rl_sdk: RelativeLayout get() = findViewById(R.id.rl_sdk)
val Activity.rl_update: RelativeLayout get() = findViewById(R.id.rl_update)
val Activity.rl_xy: RelativeLayout get() = findViewById(R.id.rl_xy)
val Activity.rl_ys: RelativeLayout get() = findViewById(R.id.rl_ys)
val Activity.tv_bat_usage: TextView get() = findViewById(R.id.tv_bat_usage)
val Activity.tv_bz: TextView get() = findViewById(R.id.tv_bz)
val Activity.tv_ht: TextView get() = findViewById(R.id.tv_ht)
val Activity.tv_num: TextView get() = findViewById(R.id.tv_num)
val Activity.tv_safe_nit: TextView get() = findViewById(R.id.tv_safe_nit)
val Activity.tv_sp: TextView get() = findViewById(R.id.tv_sp)
val Activity.tv_version: TextView get() = findViewById(R.id.tv_version)
val Activity.tv_xfc: TextView get() = findViewById(R.id.tv_xfc)
