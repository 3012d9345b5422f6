/*
 * Runs a CameraX capture screen that previews the chosen lens, shoots a timestamped PNG, shows the
 * shot for review, then post-processes the file and hands its path on. initV wires the views and
 * starts the camera once the preview view is attached to a display. startCamera binds preview,
 * capture and analysis use cases, and toggleCamera and the display listener later change that
 * setup. A shutter tap goes through checkAndRequestPermission to takePicture, whose callback
 * stores savedUri and switches the layout to review mode; the use button then passes savedUri to
 * saveImage, which may mirror the file, registers it and either opens the next screen or returns
 * the path. lensFacing, flashMode and imageCapture are shared by these steps, and cameraExecutor
 * serves analysis and capture callbacks until onDestroy shuts it down.
 */
package com.dormevo.camera.palette.ui.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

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

import app.camera.analysis.TakeCamAnalyzer

import com.bumptech.glide.Glide
import com.dormevo.camera.palette.R
import com.dormevo.camera.palette.dialogutils.WmPermissionsTipDialogWm
import com.dormevo.camera.palette.dialogutils.WmTakeCameraUseDialogWm
import com.dormevo.camera.palette.ui.base.BaseActivity
import com.dormevo.camera.palette.util.CornerTransform
import com.dormevo.camera.palette.util.FileUtils
import com.dormevo.camera.palette.util.MmkvUtil
import com.dormevo.camera.palette.util.PermissionUtil
import com.dormevo.camera.palette.util.RxUtils
import com.dormevo.camera.palette.util.SPUtils
import com.dormevo.camera.palette.util.SharedPreUtils
import com.dormevo.camera.palette.util.UploadingImageUtils

import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Camera screen with a full-screen preview, a shutter button, a camera switch button and a gallery button.
 */
class TakeCamActivity : BaseActivity() {

    /**
     * Set only in onImageSaved and read by the use button, which passes it to saveImage as is; it
     * stays null until a picture has been saved.
     */
    var savedUri: Uri? = null

    private var wmPermissionsDialog: WmPermissionsTipDialogWm? = null
    private var wmTakeCameraUseDialog: WmTakeCameraUseDialogWm? = null
    /**
     * Read from the "isTake" extra: true makes saveImage open PictureHcActivity, false makes it
     * return the path to the caller with RESULT_OK.
     */
    var isTake = false
    /**
     * Read from the "type" extra with default 1 and forwarded unchanged to SelectPictureActivity
     * and PictureHcActivity.
     */
    var intentType = 1
    // Selector open -> lens facing front or back
    private var lensFacing: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

    /**
     * Stays -1 until the preview's post block records the real display id; the display listener
     * ignores changes to any other display.
     */
    private var displayId: Int = -1
    /**
     * Filled on the main thread each time the provider future in startCamera completes.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    private var preview: Preview? = null
    /**
     * Rebuilt on every startCamera call. While it is null, takePicture throws
     * IllegalStateException and the flash toggle changes only the stored mode.
     */
    private var imageCapture: ImageCapture? = null

    // Blocking camera operations are performed using this executor
    private lateinit var cameraExecutor: ExecutorService
    val permissions = arrayOf(

        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    /**
     * Filled by getSystemPhotoList in reversed query order; only its first entry is used, as the
     * gallery button thumbnail.
     */
    private val dataList = ArrayList<String>()

    /**
     * The observable callback runs only on assignment and not for the initial value, so the
     * assignment in initV is what first sets the icon; because the callback calls findViewById,
     * every assignment must happen once the layout's views exist.
     */
    private var flashMode by Delegates.observable(ImageCapture.FLASH_MODE_OFF) { _, _, newValue ->
        val iv = findViewById<ImageView>(R.id.iv_light)
        iv.setImageResource(if (newValue == ImageCapture.FLASH_MODE_ON) R.drawable.iv_open_light_icon else R.drawable.iv_close_light_icon)
    }

    /**
     * Picks the ratio closer to the longer-over-shorter side ratio, with ties going to 4:3.
     * Example: 1080x2340 gives 2.167, which is 0.389 from 16:9 and 0.833 from 4:3, so RATIO_16_9;
     * 1200x1600 gives exactly 1.333, so RATIO_4_3.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    /**
     * Lazy so that resources are read only after the activity exists; takePicture creates this
     * directory on demand.
     */
    val outputDirectory by lazy { FileUtils.getRootPath().path + "/" + resources.getString(R.string.app_name) }

    private val displayManager by lazy { getSystemService(DISPLAY_SERVICE) as DisplayManager }

    /**
     * Order matters here: the executor and display listener are set up before the posted
     * startCamera runs, and flashMode is assigned so its icon shows the off state.
     */
    override fun initV(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        MmkvUtil.set("isFirst", true)

        // Without read permission at this point, dataList stays empty and the gallery thumbnail is
        // not loaded during this launch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            getSystemPhotoList(this)
        }
        isTake = intent.getBooleanExtra("isTake", false)
        intentType = intent.getIntExtra("type", 1)

        // Limits the usage dialog to the first ten launches: a stored count of 9 shows it and
        // saves 10, after which it only opens from the help button.
        val dialogCount = SharedPreUtils.getInstance().getParam("comera_dialog_count", 0) as Int
        if (dialogCount < 10) {
            if (wmTakeCameraUseDialog == null) {
                wmTakeCameraUseDialog = WmTakeCameraUseDialogWm(this)
            }
            wmTakeCameraUseDialog!!.show()
            SharedPreUtils.getInstance().setParam(
                "comera_dialog_count",
                dialogCount + 1
            )
        }

        // Single thread, so analyzer frames and capture callbacks run one at a time and off the
        // main thread.
        cameraExecutor = Executors.newSingleThreadExecutor()
        // With a null handler the callbacks arrive on the calling thread's looper, which is the
        // main thread here, so onDisplayChanged may touch views.
        displayManager.registerDisplayListener(displayListener, null)
        flashMode = ImageCapture.FLASH_MODE_OFF

        // Wait until the preview is attached to a display before starting the camera
        findViewById<PreviewView>(R.id.previewView).post {
            // The preview's display is non-null only after attachment, which is why this read sits
            // inside post.
            findViewById<PreviewView>(R.id.previewView).display.displayId.also { displayId = it }
            // Set up the camera and its use cases

            startCamera()
        }
        // Loads the first path that getSystemPhotoList kept, with 10 dp rounded corners; an empty
        // list leaves the button's default image.
        if (dataList.size > 0) {
            // 加载圆角图片
            val path = dataList[0]

            val transform = CornerTransform(
                this,
                dip2px(
                    this,
                    10
                )
            )
            //圆角通常设计当一张图片的左上、右上、左下、右下的切角一致时，ExceptCorner设为false，需要设置不需要的切角为true
            transform.setExceptCorner(false, false, false, false)
            Glide.with(this)
                .load(path)
                .transform(transform)
                .into(findViewById<ImageView>(R.id.iv_gallery))
        }
        // Changes the live capture use case directly, so no rebinding is needed; before the camera
        // is bound only the stored mode changes, and startCamera applies it when it builds
        // imageCapture.
        findViewById<ImageView>(R.id.iv_light).setOnClickListener {
            flashMode = if (flashMode == ImageCapture.FLASH_MODE_OFF) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
            imageCapture?.flashMode = flashMode
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }


        //设置延时操作
        RxUtils.doubleClick(findViewById<ImageView>(R.id.tv_switch_camera), object : RxUtils.OnEvent {
            override fun onEventClick() {
                toggleCamera()
            }
        })
        RxUtils.doubleClick(findViewById<ImageView>(R.id.iv_take_picture), object : RxUtils.OnEvent {
            override fun onEventClick() {
                checkAndRequestPermission()
            }
        })
        // Undoes the visibility switch made in onImageSaved; the camera stays bound throughout, so
        // the preview resumes without calling startCamera.
        RxUtils.doubleClick(findViewById<TextView>(R.id.tv_agein_take_camera), object : RxUtils.OnEvent {
            override fun onEventClick() {
                findViewById<PreviewView>(R.id.previewView).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_take_picture).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_take_image_show).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_take).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_setting_take_camera).visibility = View.VISIBLE
            }
        })

        // Passes on whatever takePicture last stored, so after several retakes only the latest
        // shot is saved.
        RxUtils.doubleClick(findViewById<TextView>(R.id.tv_take_camera_use), object : RxUtils.OnEvent {
            override fun onEventClick() {
                saveImage(savedUri)
            }
        })
        findViewById<ImageView>(R.id.iv_use_what).setOnClickListener {
            if (wmTakeCameraUseDialog == null) {
                wmTakeCameraUseDialog = WmTakeCameraUseDialogWm(this)
            }
            wmTakeCameraUseDialog!!.show()
        }
        // Opens the picture picker with the same type and a flag saying it came from the camera;
        // this screen stays open behind it.
        RxUtils.doubleClick(findViewById<ImageView>(R.id.iv_gallery), object : RxUtils.OnEvent {
            override fun onEventClick() {
                val intent = Intent(
                    this@TakeCamActivity,
                    SelectPictureActivity::class.java
                )
                intent.putExtra("type", intentType)
                intent.putExtra("isCameraToGallery", true)
                startActivity(intent)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun checkAndRequestPermission() {
        val rxPermissions = RxPermissions(this)

        // requestEachCombined emits a single Permission for both entries, granted only when every
        // one is granted, so a photo is taken only once both storage permissions are held.
        rxPermissions.requestEachCombined(*permissions)
            .subscribe { granted: Permission ->
                if (granted.granted) { // all permissions granted
                    takePicture()
                } else {
                    // A denial that can still be asked again re-requests through the dialog; a
                    // permanent denial sends the user to the app settings instead.
                    if (granted.shouldShowRequestPermissionRationale) { // denied, the request may be shown again
                        showPermissionDialog(1)
                    } else { // denied for good, the user has to enable it in the settings
                        showPermissionDialog(2)
                    }
                }
            }
    }

    /**
     * Resolves the saved URI to a file path, optionally rewrites that file in place, then either
     * forwards it or returns it; the activity finishes at the end in every case.
     */
    private fun saveImage(saveUri: Uri?) {
        val path = FileUtils.getPath(this, saveUri)
        // On Android 10 and later, three specific manufacturer strings get their own branches; the
        // first two leave the file exactly as the camera wrote it.
        if (android.os.Build.MANUFACTURER.uppercase(Locale.getDefault()) == "OPPO" && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

        } else if (android.os.Build.MANUFACTURER.uppercase(Locale.getDefault()) == "VIVO" && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

        } else if (android.os.Build.MANUFACTURER.uppercase(Locale.getDefault()) == "XIAOMI" && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            var b = BitmapFactory.decodeFile(path)

            // On this device branch only back-camera shots are rewritten; front-camera shots are
            // left as captured.
            if (lensFacing == CameraSelector.DEFAULT_BACK_CAMERA) {
                // Applies the rotation recorded in the image's EXIF data first, so the mirror
                // below acts on the upright image.
                val degree = UploadingImageUtils.readPictureDegree(path)

                if (degree != 0) b = UploadingImageUtils.rotateBitmap(b, degree)

                val m = Matrix()
                // A scale of -1 on x flips the image left to right around its origin, and
                // createBitmap then places the result back at the same size.
                m.postScale(-1f, 1f)   //镜像水平翻转


                var c = Bitmap.createBitmap(b, 0, 0, b.width, b.height, m, true)

                // 照片保存路径
                var fileDir = path

                var f = File(fileDir)
                if (!f.exists())
                    f.mkdirs()

                f = File(fileDir)
                try {
                    // Overwrites the captured file with the processed bitmap; PNG is lossless, so
                    // the quality value 90 has no effect.
                    FileOutputStream(f).use { fOut ->
                        if (c.compress(Bitmap.CompressFormat.PNG, 90, fOut)) {
                            fOut.flush()
                        }
                    }
                } catch (e: Exception) {

                }
            }
        } else if (lensFacing == CameraSelector.DEFAULT_FRONT_CAMERA) {

            // Runs for front-camera shots on every device not matched by the three branches above;
            // back-camera shots on those devices are kept as captured.
            val b = BitmapFactory.decodeFile(path)

            val m = Matrix()
            m.postScale(-1f, 1f)   //镜像水平翻转


            var c = Bitmap.createBitmap(b, 0, 0, b.width, b.height, m, true)

            // 照片保存路径
            var fileDir = path

            var f = File(fileDir)
            if (!f.exists())
                f.mkdirs()

            f = File(fileDir)
            try {
                FileOutputStream(f).use { fOut ->
                    if (c.compress(Bitmap.CompressFormat.PNG, 90, fOut)) {
                        fOut.flush()
                    }
                }
            } catch (e: Exception) {

            }

        }

        // true hands the photo on to PictureHcActivity, false ends the flow with a result for the
        // activity that started this one.
        if (isTake) {
            // The MediaStore insert is skipped for two of the three manufacturer strings on
            // Android 10 and later; the scan broadcast below still runs for every device.
            if (!(android.os.Build.MANUFACTURER.uppercase(Locale.getDefault()) == "OPPO" && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && !(android.os.Build.MANUFACTURER.uppercase(
                    Locale.getDefault()
                ) == "XIAOMI" && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, path)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                val uri: Uri = this.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )!!
            }
            this.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://$path")
                )
            )

            // Forwards the same type value and the file path under "imageUri" to the next screen.
            val intent = Intent(
                this@TakeCamActivity,
                PictureHcActivity::class.java
            )
            intent.putExtra("type", intentType)
            intent.putExtra("imageUri", path)
            startActivity(intent)
        } else {
            // The caller receives the file path, not a content URI, under the same "imageUri" key
            // that PictureHcActivity gets.
            setResult(Activity.RESULT_OK, Intent().putExtra("imageUri", path))
        }

        finish()
    }

    /**
     * Shows the permission tip dialog.
     * @param type        1 requests the permissions again, anything else opens the app settings
     */
    private fun showPermissionDialog(type: Int) {
        // The dialog is created once and reused, so a later call does not stack a second dialog.
        if (wmPermissionsDialog == null) {
            wmPermissionsDialog = WmPermissionsTipDialogWm(this, 2)
        }
        // The listener is replaced on each call, so the confirm button always follows the type
        // from the most recent denial.
        wmPermissionsDialog!!.setOnSelectButtonListener(object :
            WmPermissionsTipDialogWm.OnSelectQuitListener {
            override fun sure() {
                if (type == 1) {
                    checkAndRequestPermission()
                } else {
                    PermissionUtil.GoToSetting(this@TakeCamActivity)
                }
            }
        })
        wmPermissionsDialog!!.show()
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun startCamera() {
        // Called at start and on every lens switch; each call builds new use cases and rebinds
        // them all to this activity's lifecycle.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener({

            // CameraProvider
            cameraProvider = try {
                // The listener runs on the main executor after the future has completed, so get()
                // returns at once or throws the stored failure.
                cameraProviderFuture.get()
            } catch (e: InterruptedException) {
                Toast.makeText(this, "Error starting camera", Toast.LENGTH_SHORT).show()
                return@addListener
            } catch (e: ExecutionException) {
                Toast.makeText(this, "Error starting camera", Toast.LENGTH_SHORT).show()
                return@addListener
            }

            val realMetrics = DisplayMetrics()
            findViewById<PreviewView>(R.id.previewView).display.getRealMetrics(realMetrics)

            val screenAspectRatio = aspectRatio(realMetrics.widthPixels, realMetrics.heightPixels)

            // The display's current rotation is given to all three use cases so captured images
            // and frames match the screen orientation.
            val rotation = findViewById<PreviewView>(R.id.previewView).display.rotation

            // CameraProvider
            val cameraProvider = cameraProvider
                ?: throw IllegalStateException("Camera initialization failed.")

            // Preview
            preview = Preview.Builder()
                .setTargetRotation(rotation)
                .setTargetResolution(Size(1080, 1920))
                .build()

            // ImageCapture
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setFlashMode(flashMode)
                .setTargetRotation(rotation)
                .setTargetResolution(Size(1080, 1920))
                .build()


            // ImageAnalysis
            val imageAnalyzer = ImageAnalysis.Builder()
                .setTargetResolution(Size(1080, 1920))
                .setTargetRotation(rotation)
                .build()
                // The analyzer can then be assigned to the instance
                .also {
                    // Frames are delivered on cameraExecutor, the same thread that later receives
                    // capture callbacks.
                    it.setAnalyzer(cameraExecutor, TakeCamAnalyzer.instance)
                }

            // Must unbind the use-cases before rebinding them
            cameraProvider.unbindAll()
            // A binding failure, for example when the selected lens is unavailable, is only
            // logged; the preview then stays blank and takePicture still uses the unbound
            // imageCapture.
            try {
                // A variable number of use-cases can be passed here
                cameraProvider.bindToLifecycle(
                    this, lensFacing, preview, imageCapture, imageAnalyzer
                )

                // Attach the viewfinder's surface provider to preview use case
                preview?.setSurfaceProvider(findViewById<PreviewView>(R.id.previewView).surfaceProvider)
            } catch (exc: Exception) {
                Log.e("ComicCameraActivity", "Failed to bind use cases", exc)
            }

        }, ContextCompat.getMainExecutor(this))
    }

    /** Updates the capture rotation when the preview's display changes */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
        // Returns Unit whether or not the preview view or the display id matches, as the interface
        // requires.
        override fun onDisplayChanged(displayId: Int) = findViewById<PreviewView>(R.id.previewView)?.let { view ->
            if (displayId == this@TakeCamActivity.displayId) {
                Log.d("ComicCameraActivity", "Rotation changed: ${view.display.rotation}")
                // Only the capture rotation follows display changes; preview and analysis keep the
                // rotation set in startCamera until the next rebind.
                imageCapture?.targetRotation = view.display.rotation
            }
        } ?: Unit
    }

    /**
     * Takes a photo into the output directory and shows it for review.
     */
    private fun takePicture() {
        // Get a stable reference of the modifiable image capture use case
        (imageCapture ?: throw IllegalStateException("Camera initialization failed.")).let {
            // The "camera_mirror" preference is inverted into the reversal flag: with defaults,
            // back-camera shots are not reversed and front-camera shots are.
            val metadata = ImageCapture.Metadata()
            if (lensFacing == CameraSelector.DEFAULT_BACK_CAMERA) {
                metadata.isReversedHorizontal = !SPUtils.getInstance()
                    .getBoolean("camera_mirror", true)
            } else {
                metadata.isReversedHorizontal = !SPUtils.getInstance()
                    .getBoolean("camera_mirror", false)
            }

            // Create output directory if it doesn't exist
            if (!File(outputDirectory).exists())
                File(outputDirectory).mkdirs()
            // Names the file after the current time in milliseconds, for example 1700000000000.png
            // inside outputDirectory.
            val file = File(
                outputDirectory, "${System.currentTimeMillis()}.png"
            )
            // Create output options object which contains file + metadata
            val outputOption = ImageCapture.OutputFileOptions.Builder(file)
                .setMetadata(metadata)
                .build()

            // Setup image capture listener which is triggered after photo has
            // been taken
            it.takePicture(
                outputOption, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exc: ImageCaptureException) {
                        Log.e("ComicCameraActivity", "Photo capture failed: ${exc.message}")
                        exc.printStackTrace()
                    }

                    // Runs on cameraExecutor, which is why the view changes below are posted to
                    // the UI thread.
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // Falls back to a file URI built from the target file when the result
                        // carries no URI.
                        savedUri = output.savedUri ?: Uri.fromFile(file)

                        runOnUiThread {
                            // Switches to review mode: the preview and shooting controls are
                            // hidden, and the captured image with the retake and use buttons is
                            // shown.
                            findViewById<PreviewView>(R.id.previewView).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.rl_take_picture).visibility = View.GONE
                            findViewById<ImageView>(R.id.iv_take_image_show).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.ll_take).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.rl_setting_take_camera).visibility = View.GONE
                            Glide.with(this@TakeCamActivity).load(savedUri).into(findViewById<ImageView>(R.id.iv_take_image_show))
                        }
                    }
                })
        }
    }

    // Switch between back and front lenses
    fun toggleCamera() {
        // Flips between the two default selectors; any selector other than the back one counts as
        // front.
        lensFacing = if (lensFacing == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }

        // Rebinding rebuilds imageCapture with the current flashMode, so the flash choice carries
        // across lens switches.
        startCamera()
    }

    override fun setLayoutId() = R.layout.activity_take_camera

    override fun initD() {

    }


    /**
     * Releases what initV set up: the camera thread, the display listener and the EventBus
     * registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Converts a dp value to pixels.
     */
    fun dip2px(context: Context, dpValue: Int): Float {
        // Adds 0.5 so that a caller truncating to an integer gets the rounded value; at density
        // 3.0, 10 dp gives 30.5.
        val scale: Float = context.resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }

    /**
     *   获取系统相册列表
     */
    fun getSystemPhotoList(context: Context): List<String>? {
        // Scans every external image row with no projection, filter or sort, keeps paths with a
        // jpg, png, jpeg or bmp extension whose file exists, and stores them in dataList in
        // reversed cursor order.
        dataList.clear()
        val photoList = ArrayList<String>()
        val contentResolver = context.contentResolver
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val cursor = contentResolver.query(uri, null, null, null, null)
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                val data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                // Takes the text after the last dot and lowercases it, so "/x/IMG.JPG" yields
                // "jpg"; a path with no dot yields the whole path, which never matches.
                var imgFormat = data.substring(data.lastIndexOf(".") + 1, data.length).lowercase(Locale.getDefault())
                if ((imgFormat == "jpg" || imgFormat == "png" || imgFormat == "jpeg" || imgFormat == "bmp") && File(
                        data
                    ).exists()
                ) photoList.add(data)
            }
            // After reversing, dataList[0] is the last matching row in the order the cursor
            // returned.
            photoList.reversed().forEach {
                dataList.add(it)
            }
            cursor.close()
            return dataList
        }
        cursor?.close()
        // Returns null both when the query yields no cursor and when it has no rows; dataList was
        // already cleared, so it stays empty.
        return null
    }

    companion object {
        /** Each preview frame: its rotation is read, then the frame is closed so the next comes. */
        @JvmStatic
        fun analyzeFrame(image: ImageProxy) {
            image.imageInfo.rotationDegrees
            image.close()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(fromMsg: String) {
        // Any component posting the string "111" on the default EventBus closes this screen,
        // unless it is already finishing.
        if (fromMsg == "111") {
            //销毁当前activity
            if (!this.isFinishing) {
                finish()
            }
        }
    }
}
