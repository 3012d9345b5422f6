/*
 * Shows a settings screen whose rows report whether each device permission or feature is granted
 * and, when not, send the user to the matching system or vendor screen. Most row taps first pass
 * through a gate: when YSky.getYIsShow() and YSky.isYTagApp() are both true, a LuckSource is
 * loaded for the YSky.XT_INTERSTITIAL position and the real action runs only from its onClose
 * callback; otherwise the action runs at once. onResume re-reads every status and repaints the
 * rows, onActivityResult refreshes the notification and usage rows when those screens return, and
 * startObserve handles the update-check reply. Account deletion and consent withdrawal both end by
 * posting mGoUnlockTask on mHandler2 with a 3 second delay.
 */
package com.dormevo.camera.palette.ui.mine

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.dormevo.camera.palette.R
import com.dormevo.camera.palette.bean.WmUpdateInfoBean
import com.dormevo.camera.palette.bean.WmUpdateRequest
import com.dormevo.camera.palette.dialogutils.DeleteDialog
import com.dormevo.camera.palette.dialogutils.DeleteUserDialog
import com.dormevo.camera.palette.dialogutils.WmBZDialogWm
import com.dormevo.camera.palette.dialogutils.WmNewVersionDialog
import com.dormevo.camera.palette.model.MainViewModel
import com.dormevo.camera.palette.ui.base.BaseVMActivity
import com.dormevo.camera.palette.ui.webview.WebConfig
import com.dormevo.camera.palette.util.AppRomutils
import com.dormevo.camera.palette.util.AppSizeUtils
import com.dormevo.camera.palette.util.AppUtils
import com.dormevo.camera.palette.util.ChannelUtil
import com.dormevo.camera.palette.util.DeviceUtils
import com.dormevo.camera.palette.util.LockUtil
import com.dormevo.camera.palette.util.MmkvUtil
import com.dormevo.camera.palette.util.NotificationsUtils
import com.dormevo.camera.palette.util.PermissionUtil
import com.dormevo.camera.palette.util.RxUtils
import com.dormevo.camera.palette.util.SPUtils
import com.dormevo.camera.palette.util.SharedPreUtils
import com.dormevo.camera.palette.util.StatusBarUtil
import com.dormevo.camera.palette.util.ToastUtils
import com.google.gson.Gson
import com.talrevo.base.YSky
import com.talrevo.base.yuts.YIActivityUtil
import com.talrevo.base.ywall.ybean.YWallMsg
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.na_and_vi.LuckSource
import com.umeng.analytics.MobclickAgent

import kotlinx.android.synthetic.main.wm_activity_setting.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.jetbrains.anko.internals.AnkoInternals
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Paints each status row as done or to-do and turns row taps into jumps to settings screens, web
 * pages, dialogs or the update check.
 */
class SettingActivity : BaseVMActivity<MainViewModel>() {

    /**
     * Filled from DeviceUtils.getManufacturer() in initV and compared by exact, case-sensitive
     * string in onResume and the tap handlers. A null or unmatched value takes the default branch,
     * which hides the two vendor-only rows and uses the generic float-permission request.
     */
    var manufacturer: String? = null
    /**
     * Written only by getStatu and read by getNotification to decide whether to open notification
     * settings, so these flags are only as fresh as the last getStatu call; onResume makes that
     * call each time the screen shows.
     */
    var notificationEnabled = false
    var channelEnabled = false

    /**
     * Each dialog is created on first use and then reused, and its listener is set again before
     * every show.
     */
    var unRegistAccountDialog: DeleteDialog? = null
    var unRegistAccountDialogTwo: DeleteDialog? = null
    var deleteUserDialog: DeleteUserDialog? = null
    var versionDialogWm: WmNewVersionDialog? = null


    /**
     * The four request codes are distinct (1 to 4) so onActivityResult can tell which settings
     * screen returned; only REQUEST_NOTIFA and RESULT_ACTION_USAGE_ACCESS_SETTINGS lead to a
     * refresh there.
     */
    val REQUEST_NOTIFA = 0x1

    val REQUEST_BACKRUN = 0x2

    val REQUEST_CODE_SET_WALLPAPER = 0x3

    val RESULT_ACTION_USAGE_ACCESS_SETTINGS = 0x4

    /**
     * Carries the 500 ms delayed launches of AppUsageDialogActivity; onDestroy clears it so none
     * of them fire after the screen is gone.
     */
    val mHandler = Handler(Looper.getMainLooper())

    /**
     * Used only for the 3000 ms post of mGoUnlockTask. It is a separate handler from mHandler, so
     * clearing mHandler in onDestroy does not remove a pending mGoUnlockTask.
     */
    var mHandler2 = Handler(Looper.getMainLooper())

    // Clears the stored consent and local data, then closes every activity
    val mGoUnlockTask = Runnable {
        // Removes any other pending copy of this task from mHandler2, so confirming twice within
        // the 3 seconds still runs the cleanup once.
        mHandler2.removeCallbacksAndMessages(null)
        // Resets "permission" to 0 and "person_p" to false, so cb_switch starts unchecked the next
        // time initV runs.
        MmkvUtil.set("permission",0L)
        SPUtils.getInstance("app_config").put("agreement_status", false)
        MmkvUtil.set("person_p",false)
        SharedPreUtils.getInstance().clearAllData()
        YIActivityUtil.getInstance().popAllActivity()
    }

    /**
     * Obtains MainViewModel through Koin's getViewModel for this activity; startObserve and the
     * update tap use it through mViewModel.
     */
    override fun initVM(): MainViewModel {
        return getViewModel(MainViewModel::class)
    }

    override fun setLayoutId(): Int {
        return R.layout.wm_activity_setting
    }

    override fun initD() {

    }

    /**
     * Every get* status method paints its row the same way. When granted, the label shows the done
     * text, the pro_* row is disabled so taps stop reaching it, and the label is selected; when
     * not granted, all three are reversed. Here the test is AppRomutils.checkFloatPermission, used
     * for every maker except the one onResume routes to getVivo.
     */
    private fun getFloat() {
        if (AppRomutils.checkFloatPermission(this)) {
            tv_xfc.setText("已修复")
            pro_xfc.setEnabled(false)
            tv_xfc.setSelected(true)
        } else {
            tv_xfc.setText("去修复")
            pro_xfc.setEnabled(true)
            tv_xfc.setSelected(false)
        }
    }

    /**
     * Called from onResume only for one of the two makers whose extra rows are shown, because
     * pro_sp is hidden for every other maker.
     */
    private fun getMiSp() {
        if (!AppRomutils.canShowLockView(this)) {
            tv_sp.setText("去开启")
            pro_sp.setEnabled(true)
            tv_sp.setSelected(false)
        } else {
            tv_sp.setText("已开启")
            pro_sp.setEnabled(false)
            tv_sp.setSelected(true)
        }
    }

    /**
     * Paints tv_ht but enables or disables pro_nitifa: that row goes with tv_ht, while the
     * notification row is pro_safe_notifa.
     */
    private fun getMiStatu() {
        if (!AppRomutils.canBackgroundStart(this)) {
            tv_ht.setText("去开启")
            pro_nitifa.setEnabled(true)
            tv_ht.setSelected(false)
        } else {
            tv_ht.setText("已开启")
            pro_nitifa.setEnabled(false)
            tv_ht.setSelected(true)
        }
    }

    /**
     * Opens the app's notification settings only when getStatu last found notifications off, or on
     * API 26+ found the "Notifa" channel off; when everything is enabled it does nothing. The API
     * 26+ branch passes the package under the platform's app-package extra, while older releases
     * get the "app_package" and "app_uid" extras. The result returns as REQUEST_NOTIFA, so
     * onActivityResult calls getStatu again.
     */
    internal fun getNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!notificationEnabled || !channelEnabled) {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName())
                startActivityForResult(intent, REQUEST_NOTIFA)
                // Half a second after the settings screen starts, AppUsageDialogActivity is
                // launched from this activity; the same 500 ms post follows every settings jump on
                // this screen.
                mHandler.postDelayed({ startActivity(Intent(this@SettingActivity, AppUsageDialogActivity::class.java)) }, 500L)

            }
        } else {
            if (!notificationEnabled) {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", getPackageName())
                intent.putExtra("app_uid", getApplicationInfo().uid)
                startActivityForResult(intent, REQUEST_NOTIFA)
                mHandler.postDelayed({ startActivity(Intent(this@SettingActivity, AppUsageDialogActivity::class.java)) }, 500L)

            }
        }
    }

    /**
     * On API 26+ the row is done only when both app notifications and the "Notifa" channel are
     * enabled. For example, notifications on but that channel off gives the to-do state and leaves
     * channelEnabled false, so getNotification will open settings. Below API 26 only the app-wide
     * flag, copied into xo, decides.
     */
    private fun getStatu() {
        notificationEnabled = NotificationsUtils.areNotificationsEnabled(this)
        val xo = notificationEnabled
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelEnabled = NotificationsUtils.checkNotificationsChannelEnabled(this, "Notifa")
            if (notificationEnabled && channelEnabled) {
                tv_safe_nit.setText("已修复")
                pro_safe_notifa.setEnabled(false)
                tv_safe_nit.setSelected(true)
            } else {
                tv_safe_nit.setText("去修复")
                pro_safe_notifa.setEnabled(true)
                tv_safe_nit.setSelected(false)
            }
        } else {
            try {
                if (xo) {
                    tv_safe_nit.setText("已修复")
                    pro_safe_notifa.setEnabled(false)
                    tv_safe_nit.setSelected(true)
                } else {
                    tv_safe_nit.setText("去修复")
                    pro_safe_notifa.setEnabled(true)
                    tv_safe_nit.setSelected(false)
                }

            } catch (e: Exception) {
            }

        }
    }

    /**
     * The usage row is done only when both LockUtil.isNoOption and
     * LockUtil.isStatAccessPermissionSet hold; either one false keeps the row tappable. It runs
     * once in initV and again when the usage access screen returns, not from onResume.
     */
    private fun getUsage() {
        if (LockUtil.isNoOption(this) && LockUtil.isStatAccessPermissionSet(this)) {
            tv_bat_usage.setText("已开启")
            tv_bat_usage.setSelected(true)
            pro_usage.setEnabled(false)
        } else {
            tv_bat_usage.setText("去开启")
            tv_bat_usage.setSelected(false)
            pro_usage.setEnabled(true)
        }
    }

    /**
     * Vendor float status: 1 paints the to-do state and 0 the done state. Any other value leaves
     * the row as the layout or the previous call left it. The status is read again for the second
     * branch.
     */
    private fun getVivo() {
        if (AppRomutils.getFloatPermissionStatus(this) === 1) {
            tv_xfc.setText("去修复")
            pro_xfc.setEnabled(true)
            tv_xfc.setSelected(false)
        } else if (AppRomutils.getFloatPermissionStatus(this) === 0) {
            tv_xfc.setText("已修复")
            pro_xfc.setEnabled(false)
            tv_xfc.setSelected(true)
        }
    }


    /**
     * Only status 1 counts as not granted here; every other value paints the done state, unlike
     * getVivo, which ignores values other than 0 and 1.
     */
    private fun getVivoHt() {
        if (AppRomutils.getvivoBgStartActivityPermissionStatus(this) === 1) {
            tv_ht.setText("去开启")
            pro_nitifa.setEnabled(true)
            tv_ht.setSelected(false)
        } else {
            tv_ht.setText("已开启")
            pro_nitifa.setEnabled(false)
            tv_ht.setSelected(true)
        }
    }

    /**
     * Same rule for the pro_sp row: status 1 is to-do, anything else is done.
     */
    private fun getVivoSp() {
        if (AppRomutils.getVivoLockStatus(this) === 1) {
            tv_sp.setText("去开启")
            pro_sp.setEnabled(true)
            tv_sp.setSelected(false)
        } else {
            tv_sp.setText("已开启")
            pro_sp.setEnabled(false)
            tv_sp.setSelected(true)
        }
    }

    /**
     * Repainted on every onResume and, when enabled, also by onEvent after a YWallMsg with code
     * 111.
     */
    private fun getbz() {
        if (AppRomutils.isBzEnabled(this)) {
            tv_bz.setText("已开启")
            pro_bz.setEnabled(false)
            tv_bz.setSelected(true)
        } else {
            tv_bz.setText("去开启")
            pro_bz.setEnabled(true)
            tv_bz.setSelected(false)

        }
    }

    /**
     * Wires every row once per creation. Rows registered through RxUtils.doubleClick go through
     * that helper, while pro_bz, pro_safe_notifa, pro_xfc, pro_nitifa and pro_sp use plain click
     * listeners. All rows except iv_back and the cb_switch toggle repeat the gate inline. Only the
     * usage row is painted here; the others wait for onResume.
     */
    override fun initV(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, rl_pro_top)
        StatusBarUtil.darkMode(this)
        // Sets the "isFirst" flag to true on every creation of this screen.
        MmkvUtil.set("isFirst",true)
        // Prefixes the version name, so a version name of 1.2.0 is shown as "V 1.2.0".
        tv_version.text = "V " + AppUtils.getAppVersionName()

        // ll_set is shown only when YSky.isYMarker() is true.
        if (YSky.isYMarker()) {
            ll_set.visibility = View.VISIBLE
        } else {
            ll_set.visibility = View.GONE
        }

        // Read once here; the field notes how a null or unmatched value is handled.
        manufacturer = DeviceUtils.getManufacturer()

        RxUtils.doubleClick(rl_about, object : RxUtils.OnEvent {
            override fun onEventClick() {
                // With both YSky flags true, AboutUsActivity opens only from onClose, so if the
                // source never reports a close the page never opens; onSuccess does nothing.
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                        .setPreload(true)
                        .setYResultCallBack(object : YResultCallBack {
                            override fun onSuccess() {}

                            override fun onClose() {
                                AnkoInternals.internalStartActivity(this@SettingActivity, AboutUsActivity::class.java, arrayOf())
                            }
                        })
                        .builder()
                        .load()
                } else {
                    AnkoInternals.internalStartActivity(this@SettingActivity, AboutUsActivity::class.java, arrayOf())
                }

            }

        })

        // The switch shows and writes "person_p" directly on each change; mGoUnlockTask later
        // resets the same key to false.
        cb_switch.setChecked(MmkvUtil.getBoolean("person_p"))
        cb_switch.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            MmkvUtil.set("person_p", isChecked)
        })

        RxUtils.doubleClick(rl_ys, object : RxUtils.OnEvent {
            override fun onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                        .setPreload(true)
                        .setYResultCallBack(object : YResultCallBack {
                            override fun onSuccess() {}

                            override fun onClose() {
                                // The fourth argument 0 is passed for the privacy and user
                                // agreement pages, while the SDK list and detailed list pages use
                                // the three-argument form.
                                WebConfig.showWeb(this@SettingActivity, "privacy_agreement", "隐私政策", 0)
                            }
                        })
                        .builder()
                        .load()
                } else {
                    WebConfig.showWeb(this@SettingActivity, "privacy_agreement", "隐私政策", 0)
                }
            }

        })


        RxUtils.doubleClick(rl_xy, object : RxUtils.OnEvent {
            override fun onEventClick() {

                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                        .setPreload(true)
                        .setYResultCallBack(object : YResultCallBack {
                            override fun onSuccess() {}

                            override fun onClose() {
                                WebConfig.showWeb(this@SettingActivity, "user_agreement", "用户协议", 0)
                            }
                        })
                        .builder()
                        .load()
                } else {
                    WebConfig.showWeb(this@SettingActivity, "user_agreement", "用户协议", 0)
                }
            }

        })


        RxUtils.doubleClick(rl_fb, object : RxUtils.OnEvent {
            override fun onEventClick() {

                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                        .setPreload(true)
                        .setYResultCallBack(object : YResultCallBack {
                            override fun onSuccess() {}

                            override fun onClose() {
                                AnkoInternals.internalStartActivity(this@SettingActivity, FeedbackActivity::class.java, arrayOf())
                            }
                        })
                        .builder()
                        .load()
                } else {
                    AnkoInternals.internalStartActivity(this@SettingActivity, FeedbackActivity::class.java, arrayOf())
                }


            }

        })

        RxUtils.doubleClick(iv_back, object : RxUtils.OnEvent {
            override fun onEventClick() {

                finish()
            }

        })

        RxUtils.doubleClick(rl_update, object : RxUtils.OnEvent {
            override fun onEventClick() {

                if (YSky.getYIsShow() && YSky.isYTagApp()) {

                    LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                        .setPreload(true)
                        .setYResultCallBack(object : YResultCallBack {
                            override fun onSuccess() {}

                            override fun onClose() {
                                // The config lookup uses app source "tsxj", this build's channel
                                // and key "version_message_info"; the reply reaches
                                // updateLiveData and is handled in startObserve.
                                val request = WmUpdateRequest()
                                request.setAppSource("tsxj")
                                request.setChannelName(ChannelUtil.getChannel(this@SettingActivity))
                                request.setConfigKey("version_message_info")
                                mViewModel!!.fetchConfig(request)
                            }
                        })
                        .builder()
                        .load()

                } else {

                    // Builds the same request as the gated path. mViewModel is forced non-null, so
                    // it must already be set when this tap arrives.
                    val request = WmUpdateRequest()
                    request.setAppSource("tsxj")
                    request.setChannelName(ChannelUtil.getChannel(this@SettingActivity))
                    request.setConfigKey("version_message_info")
                    mViewModel!!.fetchConfig(request)

                }


            }

        })

        // Taps run setBZ, possibly after the gate. Because getbz disables the row once the feature
        // is on, taps arrive only while it is off.
        pro_bz.setOnClickListener {
            if (YSky.getYIsShow() && YSky.isYTagApp()) {
                LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                    .setPreload(true)
                    .setYResultCallBack(object : YResultCallBack {
                        override fun onClose() {
                            setBZ()
                        }

                        override fun onSuccess() {}
                    })
                    .builder()
                    .load()
            } else {
                setBZ()
            }

        }
        pro_safe_notifa.setOnClickListener {
            if (YSky.getYIsShow() && YSky.isYTagApp()) {
                LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                    .setPreload(true)
                    .setYResultCallBack(object : YResultCallBack {
                        override fun onClose() {
                            getNotification()
                        }

                        override fun onSuccess() {}
                    })
                    .builder()
                    .load()
            } else {
                getNotification()
            }

        }
        pro_xfc.setOnClickListener {
            if (YSky.getYIsShow() && YSky.isYTagApp()) {
                LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                    .setPreload(true)
                    .setYResultCallBack(object : YResultCallBack {
                        override fun onClose() {
                            // The vendor string selects that vendor's manager screen; every other
                            // maker gets AppRomutils.requestFloatPermission.
                            if ("vivo" == manufacturer) {
                                AppRomutils.goVivoMainager(this@SettingActivity)
                            } else {
                                AppRomutils.requestFloatPermission(this@SettingActivity)
                            }

                            // The delayed launch is posted after the settings jump, with the same
                            // 500 ms delay as the ungated path.
                            mHandler.postDelayed({ startActivity(Intent(this@SettingActivity, AppUsageDialogActivity::class.java)) }, 500L)
                        }

                        override fun onSuccess() {}
                    })
                    .builder()
                    .load()
            } else {
                if ("vivo" == manufacturer) {
                    AppRomutils.goVivoMainager(this@SettingActivity)
                } else {
                    AppRomutils.requestFloatPermission(this@SettingActivity)
                }

                mHandler.postDelayed({ startActivity(Intent(this@SettingActivity, AppUsageDialogActivity::class.java)) }, 500L)

            }

        }
        pro_nitifa.setOnClickListener {
            if (YSky.getYIsShow() && YSky.isYTagApp()) {
                LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                    .setPreload(true)
                    .setYResultCallBack(object : YResultCallBack {
                        override fun onClose() {
                            // These are two independent checks. On any other maker neither runs
                            // and only AppUsageDialogActivity is launched, though onResume hides
                            // this row for those makers.
                            if ("Xiaomi" == manufacturer) {
                                AppRomutils.goMiMainager(this@SettingActivity)
                            }
                            if ("vivo" == manufacturer) {
                                AppRomutils.goVivoMainager(this@SettingActivity)
                            }
                            mHandler.postDelayed({ startActivity(Intent(this@SettingActivity, AppUsageDialogActivity::class.java)) }, 500L)
                        }

                        override fun onSuccess() {}
                    })
                    .builder()
                    .load()
            } else {

                if ("Xiaomi" == manufacturer) {
                    AppRomutils.goMiMainager(this@SettingActivity)
                }
                if ("vivo" == manufacturer) {
                    AppRomutils.goVivoMainager(this@SettingActivity)
                }
                mHandler.postDelayed({ startActivity(Intent(this@SettingActivity, AppUsageDialogActivity::class.java)) }, 500L)

            }

        }

        // Uses the same targets as pro_nitifa: the vendor manager screen for the two named makers,
        // then the delayed AppUsageDialogActivity.
        pro_sp.setOnClickListener {
            if (YSky.getYIsShow() && YSky.isYTagApp()) {
                LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                    .setPreload(true)
                    .setYResultCallBack(object : YResultCallBack {
                        override fun onClose() {
                            if ("Xiaomi" == manufacturer) {
                                AppRomutils.goMiMainager(this@SettingActivity)
                            }
                            if ("vivo" == manufacturer) {
                                AppRomutils.goVivoMainager(this@SettingActivity)
                            }
                            mHandler.postDelayed({ startActivity(Intent(this@SettingActivity, AppUsageDialogActivity::class.java)) }, 500L)

                        }

                        override fun onSuccess() {}
                    })
                    .builder()
                    .load()
            } else {

                if ("Xiaomi" == manufacturer) {
                    AppRomutils.goMiMainager(this@SettingActivity)
                }
                if ("vivo" == manufacturer) {
                    AppRomutils.goVivoMainager(this@SettingActivity)
                }
                mHandler.postDelayed({ startActivity(Intent(this@SettingActivity, AppUsageDialogActivity::class.java)) }, 500L)

            }

        }

        RxUtils.doubleClick(pro_usage, object : RxUtils.OnEvent {
            override fun onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                        .setPreload(true)
                        .setYResultCallBack(object : YResultCallBack {
                            override fun onSuccess() {}

                            override fun onClose() {
                                // Opens the system usage access list. Its return under
                                // RESULT_ACTION_USAGE_ACCESS_SETTINGS makes onActivityResult call
                                // getUsage.
                                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                                startActivityForResult(intent, RESULT_ACTION_USAGE_ACCESS_SETTINGS)
                                mHandler.postDelayed({ startActivity(Intent(this@SettingActivity, AppUsageDialogActivity::class.java)) }, 500L)
                            }
                        })
                        .builder()
                        .load()
                } else {
                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    startActivityForResult(intent, RESULT_ACTION_USAGE_ACCESS_SETTINGS)

                    mHandler.postDelayed({ startActivity(Intent(this@SettingActivity, AppUsageDialogActivity::class.java)) }, 500L)
                }

            }

        })

        // Paints the usage row now, since onResume does not refresh it.
        getUsage()

        RxUtils.doubleClick(rl_delete, object : RxUtils.OnEvent {
            override fun onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                        .setPreload(true)
                        .setYResultCallBack(object : YResultCallBack {
                            override fun onSuccess() {}

                            override fun onClose() {
                                // Deletion takes two steps: agreeing on the type-0 DeleteDialog
                                // opens the type-1 dialog in showUnRegistAccoutTwo, and only
                                // agreeing there posts mGoUnlockTask.
                                if (unRegistAccountDialog == null) {
                                    unRegistAccountDialog = DeleteDialog(this@SettingActivity, 0)
                                }
                                unRegistAccountDialog?.setSurekListen(object : DeleteDialog.OnClickListen {
                                    override fun onClickAgree() {
                                        showUnRegistAccoutTwo()
                                    }
                                })
                                unRegistAccountDialog?.show()
                            }
                        })
                        .builder()
                        .load()
                } else {
                    if (unRegistAccountDialog == null) {
                        unRegistAccountDialog = DeleteDialog(this@SettingActivity, 0)
                    }
                    unRegistAccountDialog?.setSurekListen(object : DeleteDialog.OnClickListen {
                        override fun onClickAgree() {
                            showUnRegistAccoutTwo()
                        }
                    })
                    unRegistAccountDialog?.show()
                }
            }

        })

        RxUtils.doubleClick(rl_delete_user, object : RxUtils.OnEvent {
            override fun onEventClick() {
                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                        .setPreload(true)
                        .setYResultCallBack(object : YResultCallBack {
                            override fun onSuccess() {}

                            override fun onClose() {
                                if (deleteUserDialog == null) {
                                    deleteUserDialog = DeleteUserDialog(this@SettingActivity)
                                }
                                deleteUserDialog?.setSureListen(object : DeleteUserDialog.OnClickListen {
                                    override fun onClickSure() {
                                        // Withdrawing consent takes a single confirmation. The
                                        // toast's 3 s matches the 3000 ms delay before
                                        // mGoUnlockTask runs on mHandler2.
                                        Toast.makeText(this@SettingActivity, "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                                        mHandler2.postDelayed(mGoUnlockTask, 3000)
                                    }
                                })
                                deleteUserDialog?.show()
                            }
                        })
                        .builder()
                        .load()
                } else {
                    if (deleteUserDialog == null) {
                        deleteUserDialog = DeleteUserDialog(this@SettingActivity)
                    }
                    deleteUserDialog?.setSureListen(object : DeleteUserDialog.OnClickListen {
                        override fun onClickSure() {
                            Toast.makeText(this@SettingActivity, "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                            mHandler2.postDelayed(mGoUnlockTask, 3000)
                        }
                    })
                    deleteUserDialog?.show()
                }
            }

        })


        RxUtils.doubleClick(rl_sdk, object : RxUtils.OnEvent {
            override fun onEventClick() {

                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                        .setPreload(true)
                        .setYResultCallBack(object : YResultCallBack {
                            override fun onSuccess() {}

                            override fun onClose() {
                                // These two pages use the three-argument showWeb, unlike the
                                // agreement pages above.
                                WebConfig.showWeb(this@SettingActivity, "sdk_list_agreement", "第三方SDK列表")
                            }
                        })
                        .builder()
                        .load()
                } else {
                    WebConfig.showWeb(this@SettingActivity, "sdk_list_agreement", "第三方SDK列表")
                }

            }

        })

        RxUtils.doubleClick(rl_detailed, object : RxUtils.OnEvent {
            override fun onEventClick() {

                if (YSky.getYIsShow() && YSky.isYTagApp()) {
                    LuckSource.Builder(this@SettingActivity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                        .setPreload(true)
                        .setYResultCallBack(object : YResultCallBack {
                            override fun onSuccess() {}

                            override fun onClose() {
                                WebConfig.showWeb(this@SettingActivity, "detailed_list_agreement", "收集个人信息明示清单")
                            }
                        })
                        .builder()
                        .load()
                } else {

                    WebConfig.showWeb(this@SettingActivity, "detailed_list_agreement", "收集个人信息明示清单")
                }

            }

        })
    }


    /**
     * The first call sets "isHomeFragmentReqPer" before asking, so this method shows the
     * READ_EXTERNAL_STORAGE request at most once across launches; later calls only check the grant
     * with PermissionUtil.isGran. A grant leads to YSky.showYWallWgX1 with false, and a denial to
     * a new WmBZDialogWm.
     */
    internal fun setBZ() {

        if (!MmkvUtil.getBoolean("isHomeFragmentReqPer")) {
            MmkvUtil.set("isHomeFragmentReqPer", true)
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.READ_EXTERNAL_STORAGE"), object : CheckRequestPermissionsListener {
                override fun onAllPermissionOk(grantedArray: Array<out Permission>?) {
                    YSky.showYWallWgX1(this@SettingActivity, false)
                }

                override fun onPermissionDenied(deniedArray: Array<out Permission>?) {
                    WmBZDialogWm(this@SettingActivity).show()
                }


            })
        } else if (PermissionUtil.isGran(arrayOf("android.permission.READ_EXTERNAL_STORAGE"), this)) {
            YSky.showYWallWgX1(this, false)
        } else {
            WmBZDialogWm(this).show()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_NOTIFA) {
                getStatu()
            } else if (requestCode == REQUEST_BACKRUN) {
            } else if (requestCode == REQUEST_CODE_SET_WALLPAPER) {
            } else if (requestCode == RESULT_ACTION_USAGE_ACCESS_SETTINGS) {
                getUsage()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Drops the pending 500 ms launches on mHandler; mHandler2 is a separate handler and is not
     * cleared here.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Runs on the main thread for YWallMsg events. For code 111, if the feature is now enabled the
     * bz row turns done and the "yy" event is logged through MobclickAgent; otherwise only "fh" is
     * logged and the row is left as it was. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(wallMsg: YWallMsg) {
        if (wallMsg.getCode() == 111) {
            if (AppRomutils.isBzEnabled(this)) {
                tv_bz.setText("已开启")
                pro_bz.setEnabled(false)
                tv_bz.setSelected(true)
                MobclickAgent.onEvent(this, "yy")
            } else {
                MobclickAgent.onEvent(this, "fh")
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()

        // tv_num is 6 when pro_sp and pro_nitifa are visible and 4 when both are hidden. The third
        // named maker gets the same outcome as the default branch.
        if ("Xiaomi" == manufacturer || "vivo" == manufacturer) {
            tv_num.setText("6")
            pro_sp.setVisibility(View.VISIBLE)
            pro_nitifa.setVisibility(View.VISIBLE)
        } else if ("OPPO" == manufacturer) {
            tv_num.setText("4")
            pro_nitifa.setVisibility(View.GONE)
            pro_sp.setVisibility(View.GONE)
        } else {
            tv_num.setText("4")
            pro_sp.setVisibility(View.GONE)
            pro_nitifa.setVisibility(View.GONE)
        }

        // Notifications are rechecked on each resume, which also refreshes the flags that
        // getNotification reads.
        getStatu()
        // The float row uses the vendor status codes for one maker and the generic check for all
        // others.
        if ("vivo" == manufacturer) {
            getVivo()
        } else {
            getFloat()
        }
        if ("Xiaomi" == manufacturer) {
            getMiStatu()
            getMiSp()
        }
        if ("vivo" == manufacturer) {
            getVivoHt()
            getVivoSp()
        }
        // The bz row is repainted last, for every maker.
        getbz()

    }

    /**
     * Asks the platform to exempt this package from battery optimizations through a "package:"
     * URI. A failure to start the screen is printed, not rethrown, and the result arrives as
     * REQUEST_BACKRUN.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun requestIgnoreBatteryOptimizations() {
        try {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:" + getPackageName())
            startActivityForResult(intent, REQUEST_BACKRUN)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Second confirmation for account deletion. On agree it shows a toast and posts mGoUnlockTask
     * for 3000 ms on mHandler2, the same cleanup that consent withdrawal uses.
     */
    fun showUnRegistAccoutTwo() {
        if (unRegistAccountDialogTwo == null) {
            unRegistAccountDialogTwo = DeleteDialog(this, 1)
        }
        unRegistAccountDialogTwo?.setSurekListen(object : DeleteDialog.OnClickListen {
            override fun onClickAgree() {
                Toast.makeText(this@SettingActivity, "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                mHandler2.postDelayed(mGoUnlockTask, 3000)
            }
        })
        unRegistAccountDialogTwo?.show()

    }

    /**
     * Handles the update-check reply. The config value is parsed into WmUpdateInfoBean before the
     * status is checked. With status 1 and a versionId, AppSizeUtils.isUpdata compares the
     * installed version name with it: true opens WmNewVersionDialog, false shows the up-to-date
     * toast. Status 1 with no parsed bean or no versionId shows nothing, and any other status
     * shows the up-to-date toast.
     */
    override fun startObserve() {
        mViewModel?.updateLiveData?.observe(this) {
            val wmUpdate = Gson().fromJson(it.getConfigValue(), WmUpdateInfoBean::class.java)
            if (it.status == 1) {

                if (wmUpdate != null && wmUpdate.getVersionId() != null) {
                    if (AppSizeUtils.isUpdata(AppUtils.getAppVersionName(), wmUpdate.getVersionId()!!)) {
                        val versionId = wmUpdate.getVersionId()!!
                        val versionBody = wmUpdate.getVersionBody()!!
                        val downloadUrl = wmUpdate.getDownloadUrl()!!
                        val mustUpdate = wmUpdate.getMustUpdate()!!
                        // Each qualifying reply creates a new dialog and stores it in
                        // versionDialogWm, replacing the earlier reference.
                        versionDialogWm = WmNewVersionDialog(this, versionId, versionBody, downloadUrl, mustUpdate)
                        versionDialogWm?.show()
                    } else {
                        ToastUtils.showShort("您已是最新版本")
                    }

                }

            } else {
                ToastUtils.showShort("您已是最新版本")
            }
        }
    }
}
