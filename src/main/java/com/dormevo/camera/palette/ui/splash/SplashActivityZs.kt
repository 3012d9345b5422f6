/*
 * Runs the launch screen: it gets the user to accept an agreement, asks for runtime permissions,
 * then opens HomeCameraActivity after a fixed delay. initZMView starts the agreement URL fetch and
 * either shows AgreementDialog or goes straight to checkAndRequestPermission. The permission chain
 * goes from phone state to storage and ends in next(), which schedules mGoMainTask. MMKV keys
 * carry state between launches: the last permission prompt time and whether each explanation
 * dialog has been shown. The server config request is split by channel prefix between
 * getZMAllConfig and getZMAllConfig1.
 */
package com.dormevo.camera.palette.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import com.dormevo.camera.palette.R
import com.dormevo.camera.palette.dialogutils.PermissionDialog
import com.dormevo.camera.palette.global.MApplication
import com.dormevo.camera.palette.net.ApiService
import com.dormevo.camera.palette.net.RetrofitClient
import com.dormevo.camera.palette.ui.camera.HomeCameraActivity
import com.dormevo.camera.palette.util.ChannelUtil
import com.dormevo.camera.palette.util.MmkvUtil
import com.dormevo.camera.palette.util.SPUtils
import com.talrevo.base.YSky
import com.talrevo.base.yok.YOkCallBack
import com.talrevo.dst.aty.base.ZMSplashActivity
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivityZs : ZMSplashActivity() {
    /**
     * Holds the permission explanation dialog created most recently; each permission step replaces
     * it, dismisses it when the system result arrives, and next() dismisses it again.
     */
    var premissDia: PermissionDialog? = null

    override fun setZMLayoutId(): Int {
        return R.layout.act_splash
    }

    override fun initZMData() {

    }
    /**
     * Handles only channels starting with "lm"; getZMAllConfig1 uses the opposite prefix test, and
     * both call initZMSplsh when the request's finish callback fires.
     */
    override fun getZMAllConfig() {
        //闪屏初始化 请求广告所有配置
        if (ChannelUtil.getChannel(this).startsWith("lm")) {
            YSky.reqYFirstSerConfig(object : YOkCallBack() {
                override fun finish() {
                    initZMSplsh()
                }
            }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)

        }
    }
    override fun initZMView(savedInstanceState: Bundle?) {
        getAgreementList()
        // The saved flag skips the dialog on later launches; getAgreementList has already been
        // launched in either case and runs alongside.
        if (SPUtils.getInstance("app_config").getBoolean("agreement_status", false)) {
            checkAndRequestPermission()
        } else {
            AgreementDialog.showAgreementDialog(this, object : AgreementDialog.AgreementCallBack {
                override fun onAgree() {
                    // The flag is saved before any other step, so the next launch goes straight to
                    // checkAndRequestPermission.
                    SPUtils.getInstance("app_config").put("agreement_status", true)
                    //闪屏初始化 请求广告所有配置
                    if (!ChannelUtil.getChannel(
                            this@SplashActivityZs).startsWith("lm")
                    ) {
                        // The click report and initSdks run only for channels that do not start
                        // with "lm", and only when the user accepts here.
                        if (MmkvUtil.getBoolean("agreementDialogIsClick")) {
                            YSky.reportAgreementClick()
                        }
                        //初始化广告等SDK
                        (MApplication.instance() as MApplication).initSdks()
                    }
                    checkAndRequestPermission()
                }

                // Declining closes the screen and leaves the flag unset, so the dialog appears
                // again on the next launch.
                override fun onDelay() {
                    finish() //关闭当前页面
                }
            })
        }
    }



    /**
     * 初始化权限
     */
    val phoneStatePermissions =
        arrayOf("android.permission.READ_PHONE_STATE")
    val storagePermissions = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {
        // The config request is sent each time this runs, even when the vivo check below skips the
        // permission prompts.
        getZMAllConfig1()
        if (ChannelUtil.getChannel(this).contains("vivo")) {
            next()
            return
        }
        // 1000*60*60*48 = 172,800,000 ms, which is 48 hours. If the last stored prompt was 10
        // hours ago (36,000,000 ms), no prompt is shown and the flow goes straight to next().
        if (Date().time - MmkvUtil.getLong("permission") > 1000 * 60 * 60 * 48) {
            MmkvUtil.set("permission", Date().time)
            // Each explanation dialog appears at most once while its MMKV flag stays set, and it
            // shows 500 ms after the system permission request starts.
            if (!MmkvUtil.getBoolean("permissdialog_isShow")) {
                premissDia = PermissionDialog(this, "0")
                Handler(Looper.getMainLooper()).postDelayed(
                    { premissDia?.show() },
                    500L
                )
                MmkvUtil.set("permissdialog_isShow", true)
            }

            val rxPermissions = RxPermissions(this)
            // Only one permission is requested, so requestEach emits once and
            // checkAndRequestPermission2 runs once.
            rxPermissions.requestEach(*phoneStatePermissions)
                .subscribe { _: Permission ->
                    premissDia?.dismiss()
                    checkAndRequestPermission2()
                }
        } else {
            next()
        }
    }



    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission2() {
        if (!MmkvUtil.getBoolean("permissdialog_isShow1")) {
            premissDia = PermissionDialog(this, "1")
            Handler(Looper.getMainLooper()).postDelayed(
                { premissDia?.show() },
                500L
            )
            MmkvUtil.set("permissdialog_isShow1", true)
        }
        val rxPermissions = RxPermissions(this)
        // requestEachCombined emits a single merged result; both branches call next(), so a denial
        // does not stop the app from launching.
        rxPermissions.requestEachCombined(*storagePermissions)
            .subscribe { permission: Permission ->
                premissDia?.dismiss()
                if (permission.granted) {
                    //已经授权
                    next()
                } else {
                    next()
                }
            }
    }

    /**
     * Handler() with no argument binds to the looper of the thread that creates it, here the
     * thread constructing the activity.
     */
    val mHandler: Handler = Handler()
    val mGoMainTask: Runnable = Runnable {
        val intent = Intent(
            this@SplashActivityZs,
            HomeCameraActivity::class.java
        )
        // CLEAR_TOP together with finish() leaves no splash screen in the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
    private fun getZMAllConfig1() {
        //闪屏初始化 请求广告所有配置
        if (!ChannelUtil.getChannel(
                    this
                ).startsWith("lm")
        ) {
            YSky.reqYFirstSerConfig(object : YOkCallBack() {
                override fun finish() {
                    initZMSplsh()
                }
            }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)

        }
    }
     fun next() {
        premissDia?.dismiss()
        setReportAndBj()
        // Home opens 4 seconds after the permission flow ends, unless onDestroy removes the task
        // first.
        mHandler.postDelayed(mGoMainTask, 4000L)
        YSky.deviceYActive()
    }
    val handler= Handler(Looper.getMainLooper())

    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacks(mGoMainTask)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the user cannot leave the splash screen with
        // it.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁用返回键
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun getAgreementList() {
        // The request is fire-and-forget: failures are caught and ignored, so any URLs saved
        // earlier in MMKV stay in place.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val apiService: ApiService = RetrofitClient(2).getService()
                val commonResult = apiService.getAgreementConfig()
                // Protocol types 1, 2, 7 and 8 map to four MMKV keys; any other type is skipped.
                if (commonResult.code == 200 && commonResult.data != null) { // 获取详情成功
                    for (xcAgreementConfig in commonResult.data) {
                        if (xcAgreementConfig?.protocolType == 1) {
                            MmkvUtil.set("privacy_agreement", xcAgreementConfig.protocolUrl)
                        }
                        if (xcAgreementConfig?.protocolType == 2) {
                            MmkvUtil.set("user_agreement", xcAgreementConfig.protocolUrl)
                        }
                        if (xcAgreementConfig?.protocolType == 7) {
                            MmkvUtil.set("sdk_list_agreement", xcAgreementConfig.protocolUrl)
                        }
                        if (xcAgreementConfig?.protocolType == 8) {
                            MmkvUtil.set("detailed_list_agreement", xcAgreementConfig.protocolUrl)
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    private fun setReportAndBj() {
        //创建本地初次激活文件
        if (!YSky.isYBjFileExistx()) {
            if (YSky.isYMarker()) {
                YSky.writeYBjFilex(this)
            }
        }
    }
}
