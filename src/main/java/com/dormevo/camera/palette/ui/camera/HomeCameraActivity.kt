package com.dormevo.camera.palette.ui.camera

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.camera.analysis.HomeCameraAnalyzer
import com.dormevo.camera.palette.R
import com.dormevo.camera.palette.dialogutils.FirstTipDialog
import com.dormevo.camera.palette.dialogutils.WmPermissionsTipDialogWm
import com.dormevo.camera.palette.ui.base.BaseHomeCameraActivity
import com.dormevo.camera.palette.ui.home.MainActivity
import com.dormevo.camera.palette.util.DateUtil
import com.dormevo.camera.palette.util.MmkvUtil
import com.dormevo.camera.palette.util.ToastUtils
import com.talrevo.base.YSky
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.na_and_vi.LuckSource
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The camera home: live preview, a single shot (imagePT) or a countdown burst (imageLP) kept in
 * the shot cache until imageDownload puts the series into the album, and the entries to settings,
 * the collage picker, the effects and the effects home (MainActivity). Every entry runs its
 * action when its ad closes.
 */
class HomeCameraActivity : BaseHomeCameraActivity() {

    /** Shots the current series takes, one second apart in a burst (CountDownFinishTask). */
    var photographTimes = 1

    /** False while an interstitial is on screen, so the restart its closing causes shows no new one. */
    var isClose = true

    /** The shots of the current series, in the cache until they are saved to the album. */
    val imageCache = mutableListOf<File>()

    private val scope = MainScope()
    private lateinit var cameraExecutor: ExecutorService
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private var permissionsDialog: WmPermissionsTipDialogWm? = null

    override fun setLayoutId(): Int = R.layout.activity_home_camera

    override fun initV(bundle: Bundle?) {
        cameraExecutor = Executors.newSingleThreadExecutor()
        onClick(R.id.home_camera_setting) { gate(SettingCloseCallback(this)) }
        onClick(R.id.home_camera_collage) { gate(ChoosePictureCloseCallback(this)) }
        onClick(R.id.home_camera_pt) { gate(ImagePtCloseCallback(this)) }
        onClick(R.id.home_camera_lp) { gate(ImageLpCloseCallback(this)) }
        onClick(R.id.home_camera_download) { gate(ImageDownloadCloseCallback(this)) }
        EFFECT_BUTTONS.forEachIndexed { index, id ->
            val type = index + 1
            // An effect not unlocked today asks for the rewarded video first.
            onClick(id) { checkAndRequestPermission1(type, !isUnlockedToday(type)) }
        }
        // 更多特效 opens the effects home (MainActivity), whose cards are these same five effects.
        onClick(R.id.home_camera_more) {
            gate(InterstitialEmptyCallback())
            startActivity(Intent(this, MainActivity::class.java))
        }
        initContinuousModelView()
    }

    override fun initD() {
        checkAndRequestPermission1(0, false)
        gate(InterstitialCallback(0, this))
    }

    override fun onRestart() {
        super.onRestart()
        if (isClose) {
            gate(InterstitialCallback(1, this))
        } else {
            isClose = true
        }
    }

    override fun onDestroy() {
        scope.cancel()
        cameraProvider?.unbindAll()
        cameraExecutor.shutdown()
        super.onDestroy()
    }

    /**
     * Asks for the camera and storage. Granted: type 0 starts the preview, types 1 to 5 open that
     * effect (after the rewarded video when isShowVideo). Refused: the tip dialog asks again, or,
     * once the system no longer asks, opens the app's settings page.
     */
    fun checkAndRequestPermission1(type: Int, isShowVideo: Boolean) {
        RxPermissions(this).requestEachCombined(*PERMISSIONS).subscribe { permission ->
            if (permission.granted) {
                if (type == 0) {
                    startCamera()
                } else {
                    gate(ToComingCallback(type, this), if (isShowVideo) YSky.XT_REWARDVIDEO else YSky.XT_INTERSTITIAL)
                }
            } else if (permission.shouldShowRequestPermissionRationale) {
                showPermissionDialog(PermissionDialogListener(1, this, type, isShowVideo))
            } else {
                showPermissionDialog(PermissionDialogListener(2, this, type, isShowVideo))
            }
        }
    }

    /** One shot, saved in the cache as a new series. */
    fun imagePT() {
        if (!cameraReady()) return
        startSeries(1)
        takePictureAndSaveImage(0)
    }

    /** A countdown, then a burst of BURST_SHOTS shots one second apart. */
    fun imageLP() {
        if (!cameraReady()) return
        startSeries(BURST_SHOTS)
        val countdown = findViewById<TextView>(R.id.home_camera_countdown)
        scope.launch {
            countdown.visibility = View.VISIBLE
            for (second in COUNTDOWN_SECONDS downTo 1) {
                countdown.text = second.toString()
                delay(1000)
            }
            countdown.visibility = View.GONE
            CountDownFinishTask(this@HomeCameraActivity).run()
        }
    }

    /** Copies the series into the album and has the media scanner add it, then SaveAlbumTask. */
    fun imageDownload() {
        if (imageCache.isEmpty()) {
            ToastUtils.showShort("请先拍照")
            return
        }
        val album = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), getString(R.string.app_name))
        val saved = try {
            album.mkdirs()
            imageCache.map { shot -> shot.copyTo(File(album, shot.name), overwrite = true).path }
        } catch (e: IOException) {
            Log.e(TAG, "Saving to the album failed", e)
            ToastUtils.showShort("保存失败")
            return
        }
        MediaScannerConnection.scanFile(this, saved.toTypedArray(), null, null)
        scope.launch { SaveAlbumTask(this@HomeCameraActivity).run() }
    }

    /** Shot i of the series goes into the cache; the last one shows the series for saving. */
    fun takePictureAndSaveImage(i: Int) {
        val capture = imageCapture ?: return
        val dir = File(cacheDir, SHOT_DIR).apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}_$i.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        capture.takePicture(options, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                imageCache.add(file)
                if (imageCache.size >= photographTimes) showSeries(file)
            }

            override fun onError(exception: ImageCaptureException) {
                Log.e(TAG, "Photo capture failed", exception)
                ToastUtils.showShort("拍照失败")
                initContinuousModelView()
            }
        })
    }

    /** Deletes the cached shots of the series. */
    fun cleanImageCache() {
        imageCache.forEach { it.delete() }
        imageCache.clear()
    }

    /** Back to shooting: the preview shows, the shot view, countdown and save button hide. */
    fun initContinuousModelView() {
        findViewById<PreviewView>(R.id.home_camera_previewView).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.home_camera_shot).visibility = View.GONE
        findViewById<View>(R.id.home_camera_countdown).visibility = View.GONE
        findViewById<View>(R.id.home_camera_download).visibility = View.GONE
        setShootingEnabled(true)
    }

    fun showFirstTipDialog() {
        FirstTipDialog(this).show()
    }

    /** Without a bound camera (its permission refused) shooting asks for the camera again. */
    private fun cameraReady(): Boolean {
        if (imageCapture != null) return true
        checkAndRequestPermission1(0, false)
        return false
    }

    private fun startSeries(shots: Int) {
        cleanImageCache()
        photographTimes = shots
        setShootingEnabled(false)
    }

    private fun showSeries(last: File) {
        findViewById<PreviewView>(R.id.home_camera_previewView).visibility = View.GONE
        findViewById<ImageView>(R.id.home_camera_shot).apply {
            setImageBitmap(BitmapFactory.decodeFile(last.path))
            visibility = View.VISIBLE
        }
        findViewById<View>(R.id.home_camera_download).visibility = View.VISIBLE
        setShootingEnabled(true)
    }

    private fun setShootingEnabled(enabled: Boolean) {
        findViewById<View>(R.id.home_camera_pt).isEnabled = enabled
        findViewById<View>(R.id.home_camera_lp).isEnabled = enabled
    }

    private fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            val provider = providerFuture.get()
            cameraProvider = provider
            val preview = Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).build()
            val capture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .build()
            val analysis = ImageAnalysis.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).build()
            analysis.setAnalyzer(cameraExecutor, HomeCameraAnalyzer.instance)
            provider.unbindAll()
            try {
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture, analysis)
                preview.setSurfaceProvider(findViewById<PreviewView>(R.id.home_camera_previewView).surfaceProvider)
                imageCapture = capture
            } catch (e: Exception) {
                Log.e(TAG, "Failed to bind use cases", e)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun showPermissionDialog(listener: WmPermissionsTipDialogWm.OnSelectQuitListener) {
        val dialog = permissionsDialog ?: WmPermissionsTipDialogWm(this, 1).also { permissionsDialog = it }
        dialog.setOnSelectButtonListener(listener)
        dialog.show()
    }

    private fun isUnlockedToday(type: Int): Boolean =
        DateUtil.isToday(Date(MmkvUtil.getLong("home_func_unlock_$type")))

    /** Runs the callback's action when the ad closes; with ads off it runs at once. */
    private fun gate(callBack: YResultCallBack, adType: String = YSky.XT_INTERSTITIAL) {
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            LuckSource.Builder(this, YSky.findXBeanByPositionId(YSky.decode(adType)))
                .setPreload(true)
                .setYResultCallBack(callBack)
                .builder()
                .load()
        } else {
            callBack.onClose()
        }
    }

    private fun onClick(id: Int, action: () -> Unit) {
        findViewById<View>(id).setOnClickListener { action() }
    }

    companion object {
        private const val TAG = "HomeCameraActivity"
        private const val SHOT_DIR = "home_camera"
        const val BURST_SHOTS = 4
        const val COUNTDOWN_SECONDS = 3
        private val PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
        private val EFFECT_BUTTONS = intArrayOf(
            R.id.home_camera_effect_1, R.id.home_camera_effect_2, R.id.home_camera_effect_3,
            R.id.home_camera_effect_4, R.id.home_camera_effect_5,
        )

        /** The frame analyzer's body (HomeCameraAnalyzer): frames are not used here, only closed so the next one comes. */
        @JvmStatic
        fun analyzeFrame(image: ImageProxy) {
            image.close()
        }
    }
}
