/*
 * Flows from a storage permission request to the gallery grid. initD asks for both storage
 * permissions as one combined request. A grant leads to showPictures, which reads MediaStore,
 * filters the paths and fills a three-column grid. A denial opens the tip dialog, whose button
 * either asks again or opens settings depending on the rationale flag. A tapped cell hands its
 * path and the effect type to PictureHcActivity.
 */
package com.dormevo.camera.palette.ui.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dormevo.camera.palette.R
import com.dormevo.camera.palette.dialogutils.WmPermissionsTipDialogWm
import com.dormevo.camera.palette.ui.base.BaseActivity
import com.dormevo.camera.palette.util.PermissionUtil
import com.dormevo.camera.palette.util.StatusBarUtil
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.util.Locale

/**
 * Picks one gallery picture for an effect: storage is asked first, the pictures show newest
 * first, and the tapped one goes on to PictureHcActivity with the effect type.
 */
class SelectPictureActivity : BaseActivity() {
    /**
     * Read in initV and forwarded unchanged to PictureHcActivity.
     */
    var intentType = 1
    /**
     * Built on the first denial and reused; each call to showPermissionDialog replaces its button
     * listener.
     */
    private var wmPermissionsDialog: WmPermissionsTipDialogWm? = null
    /**
     * Items are file path strings; centerCrop fills each cell, and files that fail to decode show
     * the error image.
     */
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_picture) {
        override fun convert(holder: BaseViewHolder, item: String) {
            Glide.with(context).load(item)
                .apply(RequestOptions().centerCrop().error(R.mipmap.glide_error_img))
                .into(holder.getView<ImageView>(R.id.iv_select_picture))
        }
    }
    /**
     * Both permissions are requested together, so one Permission result covers the pair.
     */
    val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override fun setLayoutId() = R.layout.activity_select_picture

    override fun initV(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_select_picture))
        StatusBarUtil.darkMode(this)
        intentType = intent.getIntExtra("type", 1)
        findViewById<ImageView>(R.id.iv_select_picture_close).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_select_picture)
        list.layoutManager = GridLayoutManager(this, 3)
        list.adapter = adapter
        // The position indexes adapter.data, which holds the reversed list, so it matches what the
        // cell shows.
        adapter.setOnItemClickListener { _, _, position -> usePicture(adapter.data[position]) }
    }

    override fun initD() {
        // Pictures are listed only from the permission callback, never directly here.
        checkAndRequestPermission()
    }

    @SuppressLint("CheckResult")
    fun checkAndRequestPermission() {
        // In the combined result, granted is true only if both permissions are granted, and the
        // rationale flag is true if either may still be asked. That gives 1 (ask again) after a
        // plain denial and 2 (settings) once no denied permission can be asked again.
        RxPermissions(this).requestEachCombined(*permissions).subscribe { permission: Permission ->
            if (permission.granted) {
                showPictures()
            } else {
                showPermissionDialog(if (permission.shouldShowRequestPermissionRationale) 1 else 2)
            }
        }
    }

    /** The gallery's jpg, jpeg, png and bmp files that exist, newest first; a note when none. */
    private fun showPictures() {
        val pictures = ArrayList<String>()
        // Null projection and no sort order, so rows come in the provider's order; the list is
        // reversed before display.
        contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)?.use {
            while (it.moveToNext()) {
                // Rows with no DATA value are skipped.
                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: continue
                // Text after the last dot, lowercased: "a/IMG.JPG" gives "jpg". A path with no dot
                // gives lastIndexOf -1, so the whole path is used and fails the filter.
                val type = path.substring(path.lastIndexOf(".") + 1).lowercase(Locale.getDefault())
                // The exists check drops entries still indexed after their file was deleted.
                if (type in setOf("jpg", "jpeg", "png", "bmp") && File(path).exists()) pictures.add(path)
            }
        }
        // setList replaces the old items, so listing again after a later grant does not duplicate
        // cells.
        adapter.setList(pictures.reversed())
        // The note shows only when no row passed the filter.
        findViewById<TextView>(R.id.tv_select_picture_empty).visibility =
            if (pictures.isEmpty()) View.VISIBLE else View.GONE
    }

    /** 1 asks again; anything else opens the app's settings page. */
    private fun showPermissionDialog(type: Int) {
        if (wmPermissionsDialog == null) wmPermissionsDialog = WmPermissionsTipDialogWm(this, 2)
        wmPermissionsDialog!!.setOnSelectButtonListener(object :
            WmPermissionsTipDialogWm.OnSelectQuitListener {
            override fun sure() {
                // type is captured per call, so the reused dialog acts on the latest denial.
                if (type == 1) checkAndRequestPermission() else PermissionUtil.GoToSetting(this@SelectPictureActivity)
            }
        })
        wmPermissionsDialog!!.show()
    }

    private fun usePicture(path: String) {
        val intent = Intent(this, PictureHcActivity::class.java)
        intent.putExtra("type", intentType)
        intent.putExtra("imageUri", path)
        startActivity(intent)
        // This screen finishes so back from processing returns to the screen before selection.
        finish()
    }
}
