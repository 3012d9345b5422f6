/*
 * Turns one picked photo into an effect result in three steps. initV reads the type and path
 * extras and previews the photo, and initD relies on that imageUri. initD runs process on the IO
 * dispatcher, which gets a token, sends the Base64 photo to the endpoint chosen by call and writes
 * the returned image to a png. A null path or any non-cancellation exception goes to fail. Success
 * posts the event and moves on to the next screen.
 */
package com.dormevo.camera.palette.ui.camera

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.dormevo.camera.palette.R
import com.dormevo.camera.palette.bean.ComicBean
import com.dormevo.camera.palette.net.ApiConfigKt
import com.dormevo.camera.palette.net.ApiService
import com.dormevo.camera.palette.net.RetrofitClient
import com.dormevo.camera.palette.ui.base.BaseActivity
import com.dormevo.camera.palette.util.AuthService
import com.dormevo.camera.palette.util.FileUtils
import com.dormevo.camera.palette.util.StatusBarUtil
import com.dormevo.camera.palette.util.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Applies the effect of the given type to the photo at imageUri through the image-process
 * service, writes the result beside the app's photos, closes the camera ("111") and opens the
 * result screen: the compare screen for the enhancing types 4 to 6, the save screen otherwise.
 */
class PictureHcActivity : BaseActivity() {
    /**
     * Main dispatcher, so everything after withContext returns runs on the UI thread; onDestroy
     * cancels this scope, and that is the only thing tying it to this screen's life.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Defaults to 1 when the extra is absent; it picks the endpoint in call and is also part of
     * the output file name.
     */
    var intentType = 1
    var imageUri: String? = null

    override fun setLayoutId() = R.layout.activity_picture_hc

    override fun initV(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_picture_hc))
        intentType = intent.getIntExtra("type", 1)
        imageUri = intent.getStringExtra("imageUri")
        findViewById<ImageView>(R.id.iv_picture_hc_close).setOnClickListener { finish() }
        Glide.with(this).load(imageUri).into(findViewById(R.id.iv_picture_hc))
    }

    override fun initD() {
        // fail returns Unit, so this line shows the toast and leaves initD before any coroutine
        // starts.
        val source = imageUri ?: return fail()
        scope.launch {
            val savePath = try {
                withContext(Dispatchers.IO) { process(source) }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling in onDestroy ends the coroutine instead of becoming
                // null, which would reach fail on a destroyed screen.
                throw e
            } catch (e: Exception) {
                // Network errors, an unreadable source file or a failed write all end here and
                // share the null path with an empty reply.
                null
            }
            if (savePath == null) return@launch fail()
            EventBus.getDefault().post("111")
            // For example, type 5 opens ImgEnhanceActivity with savePath and firstImage=source,
            // while type 2 opens ResultCameraActivity with savePath alone.
            val enhance = intentType in 4..6
            val intent = Intent(this@PictureHcActivity,
                if (enhance) ImgEnhanceActivity::class.java else ResultCameraActivity::class.java)
            intent.putExtra("savePath", savePath)
            if (enhance) intent.putExtra("firstImage", source)
            startActivity(intent)
            // Finished so that going back from the result screen skips this one.
            finish()
        }
    }

    /** The processed picture's path, or null when the service gave no picture. */
    private suspend fun process(source: String): String? {
        // Without a token no request is made and the caller treats the null as failure.
        val token = AuthService.getAuth() ?: return null
        val map = mapOf<String, Any>(
            "access_token" to token,
            "image" to Base64.encodeToString(File(source).readBytes(), Base64.NO_WRAP)
        )
        // NO_WRAP above keeps the encoded photo as a single line with no inserted line breaks; the
        // whole file is read into memory first.
        val service = RetrofitClient(ApiConfigKt.OTHER_URL).getService()
        val bean = call(service, map)
        // A reply without an image field counts as failure.
        val image = bean.image ?: return null
        val dir = File(FileUtils.getRootPath(), getString(R.string.app_name))
        // The mkdirs result is ignored; if the folder can't be made, writeBytes throws and initD's
        // catch turns that into failure.
        dir.mkdirs()
        // Named as "<millis>_<type>.png", for example "…_3.png" for colourize.
        val out = File(dir, "${System.currentTimeMillis()}_${intentType}.png")
        // A malformed Base64 reply throws here and is handled as failure in initD.
        out.writeBytes(Base64.decode(image, Base64.DEFAULT))
        return out.path
    }

    /** The endpoint of each effect type, as the home cards number them. */
    private suspend fun call(service: ApiService, map: Map<String, Any>): ComicBean = when (intentType) {
        1 -> service.getStyleTranse(map)
        2 -> service.getSelfieAnime(map)
        3 -> service.getColourize(map)
        4 -> service.getDehaze(map)
        // Every value outside 1 to 5, including 6 and any unexpected extra, takes the else branch.
        5 -> service.getContrastEnhance(map)
        else -> service.getTXWSFD(map)
    }

    /**
     * Called both before the coroutine and from inside it on the main thread, so the toast and
     * finish always run on the UI thread.
     */
    private fun fail() {
        ToastUtils.showShort("处理失败，请重试")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, a pending withContext resumes with CancellationException, so no result
        // screen is started for a destroyed activity.
        scope.cancel()
    }
}
