/*
 * Shows the picked images in a list and, on request, stitches them into one bitmap and saves it to
 * the shared DCIM album named after the app label. Image paths come from the launching intent,
 * feed the adapter in initD and are turned into file Uris in save. The close, save and back
 * actions all open a PuzzleDialog whose agree choice goes through toLoadVideo, which either saves
 * at once or waits for a LuckSource close callback. save runs the stitching in Future.runAsync and
 * picks a direct-file writer below Android Q or a MediaStore insert from Q on.
 */
package com.dormevo.camera.palette.ui.camera

import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.camera.palette.R
import com.dormevo.camera.palette.adapter.PuzzleAdapter
import com.dormevo.camera.palette.dialogutils.PuzzleDialog
import com.dormevo.camera.palette.ui.base.BaseActivity
import com.dormevo.camera.palette.util.Future
import com.dormevo.camera.palette.util.MediaScannerConnectionUtils
import com.dormevo.camera.palette.util.RxUtils
import com.dormevo.camera.palette.util.StatusBarUtil
import com.dormevo.camera.palette.util.ToastUtils
import com.dormevo.camera.palette.util.puzzle.BitmapUtils
import com.dormevo.camera.palette.util.puzzle.PuzzleCallback
import com.talrevo.base.YSky
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.na_and_vi.LuckSource
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PuzzleActivity : BaseActivity() {
    /**
     * List adapter that receives imageUrisList in initD.
     */
    private var puzzleAdapter = PuzzleAdapter()

    /**
     * Plain file paths, not Uri strings, since save wraps each in File. Stays null when the extra
     * is absent, so save then stitches an empty list and the adapter receives null.
     */
    private var imageUrisList: ArrayList<String>? = null

    /**
     * Holds only the most recently created dialog; each close, save or back action replaces it
     * with a new one.
     */
    private var puzzleDialog: PuzzleDialog? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_puzzle
    }

    override fun initV(savedInstanceState: Bundle?) {
        imageUrisList = intent?.getStringArrayListExtra("imageUriList")
        val layout = findViewById<LinearLayout>(R.id.puzzle_rl)
        StatusBarUtil.setPaddingSmart(this, layout)
        StatusBarUtil.darkMode(this)
        // Close button: dialog mode 1, where cancelling finishes the activity without saving.
        RxUtils.doubleClick(findViewById<ImageView>(R.id.puzzle_close), object : RxUtils.OnEvent {
            override fun onEventClick() {
                puzzleDialog = PuzzleDialog(this@PuzzleActivity, 1)
                puzzleDialog?.setOnSureListener(object : PuzzleDialog.OnClickListener {
                    override fun onClickAgree() {
                        toLoadVideo()
                    }

                    override fun onClickCancel() {
                        finish()
                    }

                })
                puzzleDialog?.show()
            }

        })
        // Save button: dialog mode 0, where cancelling leaves the activity open.
        RxUtils.doubleClick(findViewById<TextView>(R.id.puzzle_save), object : RxUtils.OnEvent {
            override fun onEventClick() {
                puzzleDialog = PuzzleDialog(this@PuzzleActivity, 0)
                puzzleDialog?.setOnSureListener(object : PuzzleDialog.OnClickListener{
                    override fun onClickAgree() {
                        toLoadVideo()
                    }

                    override fun onClickCancel() {

                    }

                })
                puzzleDialog?.show()
            }

        })
    }

    /**
     * 开启展示时先加载全屏视频，关闭后再保存
     */
    private fun toLoadVideo() {
        // Saving is delayed only when both YSky checks pass; otherwise save runs at once.
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            val splashAd = LuckSource.Builder(
                this,
                YSky.findXBeanByPositionId(YSky.decode(YSky.XT_FULLVIDEO)))
                .setPreload(true)
                .setYResultCallBack(object : YResultCallBack {
                    override fun onSuccess() {

                    }

                    // save is reached only from onClose; onSuccess does nothing, so a load alone
                    // never saves.
                    override fun onClose() {
                        save()
                    }

                })
                .builder()
            splashAd.load()
        } else {
            save()
        }
    }

    private fun save() {
        // Every outcome path below dismisses this progress dialog, including the stitching
        // callback's own onFail.
        showProgressDialog(R.string.tip_save_processing)
        Future.runAsync {
            // Uris keep the intent's order, which is the order handed to BitmapUtils.puzzleUri.
            val uris = mutableListOf<Uri>()
            imageUrisList?.forEach {
                uris += Uri.fromFile(File(it))
            }
            BitmapUtils.puzzleUri(this, uris, object : PuzzleCallback() {
                override fun onSuccess(bitmap: Bitmap?) {
                    super.onSuccess(bitmap)
                    // A null bitmap skips saving silently, so the task still reaches onSuccess.
                    bitmap?.let { bp ->
                        val pm: PackageManager = packageManager
                        try {
                            val applicationInfo = pm.getApplicationInfo(packageName, 0)
                            // The app label becomes the album folder name on both paths. If the
                            // package lookup fails, nothing is saved and the save task fails.
                            val applicationName =
                                pm.getApplicationLabel(applicationInfo) as String
                            // Below Q the file is written straight into the public DCIM folder;
                            // from Q on the image goes through MediaStore with a relative path.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                saveBitmapBeforeAndroidQ(applicationName, bp)
                            } else {
                                saveBitmapAndroidQ(this@PuzzleActivity, applicationName, bp)
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            throw e
                        }
                    }
                }

                // Stitching failures are reported here, apart from the Future's own onFailure,
                // which handles exceptions thrown out of the task.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    dismissProgressDialog()
                    ToastUtils.showShort("图片过大，请重新选择图片")
                }
            })
        }.onSuccess {
            dismissProgressDialog()
            ToastUtils.showShort("图片保存成功")
            setResult(RESULT_OK)
            finish()
        }.onCompleted {
            dismissProgressDialog()
        }.onFailure {
            dismissProgressDialog()
            ToastUtils.showShort("图片过大，请重新选择图片")
        }
    }

    /**
     * Android Q ,将Bitmap存储到公共空间
     *
     * @param bitmap    bitmap
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveBitmapAndroidQ(activity: Activity, shotName: String, bitmap: Bitmap?) {
        // The name is IMG_ plus the current epoch milliseconds, and the format is JPEG, unlike the
        // PNG of the older path.
        val fileName = "IMG_" + System.currentTimeMillis() + ".jpg"
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // Places the image under DCIM/<app label>; for a label "Album" the row lands in
        // DCIM/Album.
        contentValues.put(
            MediaStore.Images.Media.RELATIVE_PATH,
            Environment.DIRECTORY_DCIM + "/" + shotName
        )
        val resolver = activity.contentResolver
        // The external collection is used when storage is mounted, otherwise the internal one. A
        // null insert result, a failed write or a failed compress fails the save.
        val uri = when {
            Environment.getExternalStorageState()
                    == Environment.MEDIA_MOUNTED -> resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            else -> resolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues)
        } ?: throw IOException("no media store row")
        try {
            val outputStream = resolver.openOutputStream(uri)
            // Quality 100 is the maximum JPEG quality. The !! turns a null bitmap into a
            // NullPointerException, which this catch does not handle.
            if (!bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) throw IOException("compress failed")
            outputStream?.flush()
            outputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // Logged, then rethrown so the calling task still fails.
            throw e
        }
    }

    /**
     * Android Q 之前，将Bitmap存储到公共空间
     *
     * @param bitmap    bitmap
     */
    private fun saveBitmapBeforeAndroidQ(shotName: String, bitmap: Bitmap) {
        // Builds <public DCIM>/<app label>, the same album the Q path targets.
        val storePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString() + File.separator + shotName
        val appDir = File(storePath)
        var success: Boolean = true
        // When the folder cannot be made, success stays false and the method returns without
        // writing and without an error, so the caller still reports success.
        if (!appDir.exists()) {
            success = appDir.mkdirs()
        } else {
            if (!appDir.isDirectory) {
                success = appDir.mkdirs()
            }
        }
        if (success) {
            try {
                // createTempFile puts a generated number between IMG_ and .png, so repeated saves
                // do not overwrite each other.
                val file = File.createTempFile("IMG_", ".png", appDir)
                val fos = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
                // Passes the finished file and the application context to
                // MediaScannerConnectionUtils.refresh.
                MediaScannerConnectionUtils.refresh(applicationContext, file)
            } catch (e: IOException) {
                throw e
            }
        }
    }


    override fun initD() {
        // Vertical list with item animations turned off.
        findViewById<RecyclerView>(R.id.puzzle_recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.puzzle_recycler).itemAnimator = null
        findViewById<RecyclerView>(R.id.puzzle_recycler).adapter = puzzleAdapter
        // Relies on imageUrisList having been read from the intent in initV.
        puzzleAdapter.setList(imageUrisList)
    }

    /**
     * super is not called, so back never closes the screen directly; it opens the same mode 1
     * dialog as the close button.
     */
    override fun onBackPressed() {
        puzzleDialog = PuzzleDialog(this, 1)
        puzzleDialog?.setOnSureListener(object : PuzzleDialog.OnClickListener{
            override fun onClickAgree() {
                toLoadVideo()
            }

            override fun onClickCancel() {
                finish()
            }

        })
        puzzleDialog?.show()
    }
}
